package com.drarotro.easycapture.core.model.output.dms.workflow;

/**
 * A task of a DMS workflow on one document: OPEN until it is approved or rejected.
 */
public class DMSTask {

	private String id;

	private String name;

	private String idDocument;

	private String status;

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

	public String getIdDocument() {
		return this.idDocument;
	}

	public void setIdDocument(String pIdDocument) {
		this.idDocument = pIdDocument;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String pStatus) {
		this.status = pStatus;
	}
}
