package com.drarotro.easycapture.core.model.part;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.drarotro.easycapture.core.accounting.accounts.personal.PersonalAccount;
import com.drarotro.easycapture.core.accounting.entries.TemplateAccountEntry;

import java.util.ArrayList;
import java.util.List;

import org.bson.types.ObjectId;

/**
 * A supplier or customer of a buyer: its account, its template account entries and which of them
 * is the default one. A deleted third part is kept but marked.
 */
public class ThirdPart {

	private String id;

	private String buyerID;

	private String name;

	private PersonalAccount account;

	private List<TemplateAccountEntry> templateAccountEntry = new ArrayList<>();

	private String defaultTemplateAccountEntryID;

	private boolean deleted;

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getBuyerID() {
		return this.buyerID;
	}

	public void setBuyerID(String pBuyerID) {
		this.buyerID = pBuyerID;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String pName) {
		this.name = pName;
	}

	public PersonalAccount getAccount() {
		return this.account;
	}

	public void setAccount(PersonalAccount pAccount) {
		this.account = pAccount;
	}

	public List<TemplateAccountEntry> getTemplateAccountEntry() {
		return this.templateAccountEntry;
	}

	public void setTemplateAccountEntry(List<TemplateAccountEntry> pTemplateAccountEntry) {
		this.templateAccountEntry = pTemplateAccountEntry;
	}

	public String getDefaultTemplateAccountEntryID() {
		return this.defaultTemplateAccountEntryID;
	}

	public void setDefaultTemplateAccountEntryID(String pDefaultTemplateAccountEntryID) {
		this.defaultTemplateAccountEntryID = pDefaultTemplateAccountEntryID;
	}

	public boolean isDeleted() {
		return this.deleted;
	}

	public void setDeleted(boolean pDeleted) {
		this.deleted = pDeleted;
	}

	/**
	 * @return the default template account entry, null when the third part's templates do not hold
	 *         it
	 */
	@JsonIgnore
	public TemplateAccountEntry getDefaultAccountTemplate() {
		if (this.templateAccountEntry == null || this.defaultTemplateAccountEntryID == null) {
			return null;
		}
		return this.templateAccountEntry.stream().filter(t -> this.defaultTemplateAccountEntryID.equals(t.getId())).findFirst().orElse(null);
	}

	/**
	 * Adds the template, giving it an id when it has none; it becomes the default one when the
	 * third part has no default template.
	 */
	public void addTemplateAccountEntry(TemplateAccountEntry pTemplateAccountEntry) {
		if (pTemplateAccountEntry.getId() == null) {
			pTemplateAccountEntry.setId(ObjectId.get().toHexString());
		}
		if (getDefaultAccountTemplate() == null) {
			this.defaultTemplateAccountEntryID = pTemplateAccountEntry.getId();
		}
		this.templateAccountEntry.add(pTemplateAccountEntry);
	}
}
