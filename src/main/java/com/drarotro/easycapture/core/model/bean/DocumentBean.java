package com.drarotro.easycapture.core.model.bean;

import com.drarotro.easycapture.core.model.bean.output.DocumentOutput;

/**
 * A captured document of a buyer.
 */
public class DocumentBean {

	private String id;

	private String buyerID;

	private DocumentOutput documentOutputs = new DocumentOutput();

	private String filePath;

	public DocumentBean() {
	}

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

	public DocumentOutput getDocumentOutputs() {
		return this.documentOutputs;
	}

	public void setDocumentOutputs(DocumentOutput pDocumentOutputs) {
		this.documentOutputs = pDocumentOutputs;
	}

	/**
	 * @return the path of the document's file
	 */
	public String getFilePath() {
		return this.filePath;
	}

	public void setFilePath(String pFilePath) {
		this.filePath = pFilePath;
	}
}
