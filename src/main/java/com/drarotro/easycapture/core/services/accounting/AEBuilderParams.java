/*
 * Carries everything needed to generate account entries in one mutable bean: the document, its
 * flat indexes, the buyer id, the third part, the ledger and the template parts. Every field
 * starts null and is filled through its setter. Nothing here checks that all of them are set, so
 * whoever reads the object needs a complete one.
 */
package com.drarotro.easycapture.core.services.accounting;

import com.drarotro.easycapture.core.accounting.accountingEnvironment.Ledger;
import com.drarotro.easycapture.core.accounting.entries.TemplateAEPart;
import com.drarotro.easycapture.core.business.flatDetections.FlatDocumentIndexes;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.part.ThirdPart;

import java.util.List;

/**
 * What generating account entries needs, as AccountEntryBuilderService.build gathers it.
 */
public class AEBuilderParams {

	private DocumentBean documentBean;

	private FlatDocumentIndexes flatDocumentIndexes;

	private String buyerID;

	private ThirdPart thirdPart;

	/**
	 * Holds a single ledger, although a Buyer keeps a list of them, so the choice of ledger is
	 * made before this is set.
	 */
	private Ledger ledger;

	/**
	 * Kept by reference as given, so changes the caller makes to the list after setting it show
	 * through the getter.
	 */
	private List<TemplateAEPart> templateAEParts;

	public DocumentBean getDocumentBean() {
		return this.documentBean;
	}

	public void setDocumentBean(DocumentBean pDocumentBean) {
		this.documentBean = pDocumentBean;
	}

	public FlatDocumentIndexes getFlatDocumentIndexes() {
		return this.flatDocumentIndexes;
	}

	public void setFlatDocumentIndexes(FlatDocumentIndexes pFlatDocumentIndexes) {
		this.flatDocumentIndexes = pFlatDocumentIndexes;
	}

	public String getBuyerID() {
		return this.buyerID;
	}

	public void setBuyerID(String pBuyerID) {
		this.buyerID = pBuyerID;
	}

	public ThirdPart getThirdPart() {
		return this.thirdPart;
	}

	public void setThirdPart(ThirdPart pThirdPart) {
		this.thirdPart = pThirdPart;
	}

	public Ledger getLedger() {
		return this.ledger;
	}

	public void setLedger(Ledger pLedger) {
		this.ledger = pLedger;
	}

	public List<TemplateAEPart> getTemplateAEParts() {
		return this.templateAEParts;
	}

	public void setTemplateAEParts(List<TemplateAEPart> pTemplateAEParts) {
		this.templateAEParts = pTemplateAEParts;
	}
}
