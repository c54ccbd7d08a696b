package com.drarotro.easycapture.core.accounting.entries;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of a third party's account entries for one document type: its parts say on which
 * account and side each line goes and which document index gives its amount.
 */
public class TemplateAccountEntry {

	private String id;

	private String buyerID;

	private String documentTypeID;

	private List<TemplateAEPart> templateAEParts = new ArrayList<>();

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

	public String getDocumentTypeID() {
		return this.documentTypeID;
	}

	public void setDocumentTypeID(String pDocumentTypeID) {
		this.documentTypeID = pDocumentTypeID;
	}

	public List<TemplateAEPart> getTemplateAEParts() {
		return this.templateAEParts;
	}

	public void setTemplateAEParts(List<TemplateAEPart> pTemplateAEParts) {
		this.templateAEParts = pTemplateAEParts;
	}

	/**
	 * @return true when at least one part is bound to an index, so that the template can give an
	 *         amount
	 */
	public boolean containMinimalBinding() {
		return this.templateAEParts.stream().anyMatch(p -> p.getIndexID() != null);
	}

	/**
	 * Keeps the accounts and sides of the parts but unbinds them from every index.
	 */
	public void removeAllIndexBinding() {
		for (TemplateAEPart part : this.templateAEParts) {
			part.setIndexID(null);
			part.setIdUnit(1);
		}
	}
}
