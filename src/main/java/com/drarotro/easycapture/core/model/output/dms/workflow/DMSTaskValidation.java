package com.drarotro.easycapture.core.model.output.dms.workflow;

/**
 * The approval or rejection of a DMS workflow task given from the application. The DMS answers it
 * with the date it took it and the task's new status.
 */
public class DMSTaskValidation {

	private String idTask;

	private boolean approved;

	private String comment;

	private String validatedBy;

	private String validationDate;

	private String status;

	public String getIdTask() {
		return this.idTask;
	}

	public void setIdTask(String pIdTask) {
		this.idTask = pIdTask;
	}

	public boolean isApproved() {
		return this.approved;
	}

	public void setApproved(boolean pApproved) {
		this.approved = pApproved;
	}

	public String getComment() {
		return this.comment;
	}

	public void setComment(String pComment) {
		this.comment = pComment;
	}

	public String getValidatedBy() {
		return this.validatedBy;
	}

	public void setValidatedBy(String pValidatedBy) {
		this.validatedBy = pValidatedBy;
	}

	public String getValidationDate() {
		return this.validationDate;
	}

	public void setValidationDate(String pValidationDate) {
		this.validationDate = pValidationDate;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String pStatus) {
		this.status = pStatus;
	}
}
