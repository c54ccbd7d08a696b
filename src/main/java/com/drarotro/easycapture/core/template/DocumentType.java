package com.drarotro.easycapture.core.template;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of document (purchase invoice, ...): the ledger type its entries go to, its generic
 * template and the buyers it is for (every buyer when it names none).
 */
public class DocumentType {

	private String id;

	private String name;

	private String ledgerTypeID;

	private String genericTemplateID;

	private List<String> buyerIDs = new ArrayList<>();

	public DocumentType() {
	}

	public DocumentType(String pID, String pName, String pLedgerTypeID, String pGenericTemplateID, List<String> pBuyerIDs) {
		this.id = pID;
		this.name = pName;
		this.ledgerTypeID = pLedgerTypeID;
		this.genericTemplateID = pGenericTemplateID;
		this.buyerIDs = pBuyerIDs;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String pName) {
		this.name = pName;
	}

	public String getLedgerTypeID() {
		return this.ledgerTypeID;
	}

	public void setLedgerTypeID(String pLedgerTypeID) {
		this.ledgerTypeID = pLedgerTypeID;
	}

	public String getGenericTemplateID() {
		return this.genericTemplateID;
	}

	public void setGenericTemplateID(String pGenericTemplateID) {
		this.genericTemplateID = pGenericTemplateID;
	}

	public List<String> getBuyerIDs() {
		return this.buyerIDs;
	}

	public void setBuyerIDs(List<String> pBuyerIDs) {
		this.buyerIDs = pBuyerIDs;
	}
}
