package com.drarotro.easycapture.core.model.bean;

import com.drarotro.easycapture.core.business.flatDetections.FlatDocumentIndexes;
import com.drarotro.easycapture.core.model.bean.output.DocumentOutput;
import com.drarotro.easycapture.core.model.part.Buyer;

import java.util.GregorianCalendar;

/**
 * A captured document of a buyer.
 */
public class DocumentBean {

	private String id;

	private String buyerID;

	private DocumentOutput documentOutputs = new DocumentOutput();

	private String filePath;

	private int nbPages;

	private int firstPage;

	private FlatDocumentIndexes flatDocumentIndexes;

	private GregorianCalendar creationDate = new GregorianCalendar();

	/** Login of the user who locked the document, null when it is not locked */
	private String lockedBy;

	/** Console the lock was taken from */
	private String lockConsoleID;

	public DocumentBean() {
	}

	/**
	 * A document of pNbPages pages, from the page after pFirstPage (0 for the first) of its source.
	 */
	public DocumentBean(int pNbPages, int pFirstPage) {
		this.nbPages = pNbPages;
		this.firstPage = pFirstPage;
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

	/**
	 * The document belongs to this buyer.
	 */
	public void setBuyer(Buyer pBuyer) {
		this.buyerID = pBuyer == null ? null : pBuyer.getId();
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

	public int getNbPages() {
		return this.nbPages;
	}

	public void setNbPages(int pNbPages) {
		this.nbPages = pNbPages;
	}

	/**
	 * @return the number of pages of the source before the document's first one
	 */
	public int getFirstPage() {
		return this.firstPage;
	}

	public void setFirstPage(int pFirstPage) {
		this.firstPage = pFirstPage;
	}

	/**
	 * @return the document's indexes as last stored, null when none was found yet
	 */
	public FlatDocumentIndexes getFlatDocumentIndexes() {
		return this.flatDocumentIndexes;
	}

	public void setFlatDocumentIndexes(FlatDocumentIndexes pFlatDocumentIndexes) {
		this.flatDocumentIndexes = pFlatDocumentIndexes;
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
