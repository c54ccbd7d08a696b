package com.drarotro.easycapture.core.model.bean;

import com.drarotro.easycapture.core.model.bean.output.DocumentOutput;

import java.util.GregorianCalendar;

/**
 * A captured document of a buyer.
 */
public class DocumentBean {

	private String id;

	private String buyerID;

	private DocumentOutput documentOutputs = new DocumentOutput();

	private GregorianCalendar creationDate = new GregorianCalendar();

	/** Login of the user who locked the document, null when it is not locked */
	private String lockedBy;

	/** Console the lock was taken from */
	private String lockConsoleID;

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

	public GregorianCalendar getCreationDate() {
		return this.creationDate;
	}

	public void setCreationDate(GregorianCalendar pCreationDate) {
		this.creationDate = pCreationDate;
	}

	public String getLockedBy() {
		return this.lockedBy;
	}

	public void setLockedBy(String pLockedBy) {
		this.lockedBy = pLockedBy;
	}

	public String getLockConsoleID() {
		return this.lockConsoleID;
	}

	public void setLockConsoleID(String pLockConsoleID) {
		this.lockConsoleID = pLockConsoleID;
	}
}
