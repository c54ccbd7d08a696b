package com.drarotro.easycapture.core.accounting.entries;

import com.drarotro.easycapture.core.accounting.accounts.Account;

/**
 * One line of a template account entry: its account and side, and the document index (extractor
 * id and unit) whose value gives its amount; no index when the part is not bound.
 */
public class TemplateAEPart {

	private Account account;

	private Meaning meaning;

	private String indexID;

	private int idUnit = 1;

	public TemplateAEPart() {
	}

	public TemplateAEPart(Account pAccount, Meaning pMeaning, String pIndexID, int pIdUnit) {
		this.account = pAccount;
		this.meaning = pMeaning;
		this.indexID = pIndexID;
		this.idUnit = pIdUnit;
	}

	public Account getAccount() {
		return this.account;
	}

	public void setAccount(Account pAccount) {
		this.account = pAccount;
	}

	public Meaning getMeaning() {
		return this.meaning;
	}

	public void setMeaning(Meaning pMeaning) {
		this.meaning = pMeaning;
	}

	public String getIndexID() {
		return this.indexID;
	}

	public void setIndexID(String pIndexID) {
		this.indexID = pIndexID;
	}

	public int getIdUnit() {
		return this.idUnit;
	}

	public void setIdUnit(int pIdUnit) {
		this.idUnit = pIdUnit;
	}
}
