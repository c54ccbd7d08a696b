package com.drarotro.easycapture.core.model.output.dms;

/**
 * A comment on a DMS document. A comment not yet in the DMS has no id (0).
 */
public class DMSComment {

	private int id;

	private String text;

	private String author;

	private String idAuthor;

	private String idTask;

	private String date;

	public int getId() {
		return this.id;
	}

	public void setId(int pID) {
		this.id = pID;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String pText) {
		this.text = pText;
	}

	/**
	 * @return the full name of the DMS user who wrote it
	 */
	public String getAuthor() {
		return this.author;
	}

	public void setAuthor(String pAuthor) {
		this.author = pAuthor;
	}

	/**
	 * @return the DMS id of the user who wrote it
	 */
	public String getIdAuthor() {
		return this.idAuthor;
	}

	public void setIdAuthor(String pIdAuthor) {
		this.idAuthor = pIdAuthor;
	}

	/**
	 * @return the workflow task it was written on, null for a comment on the document
	 */
	public String getIdTask() {
		return this.idTask;
	}

	public void setIdTask(String pIdTask) {
		this.idTask = pIdTask;
	}

	public String getDate() {
		return this.date;
	}

	public void setDate(String pDate) {
		this.date = pDate;
	}
}
