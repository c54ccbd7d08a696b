package com.drarotro.easycapture.core.model.users;

/**
 * A user known to the DMS, matched with the DMS's users by full name.
 */
public class DMSUser extends OBUser {

	private String fullName;

	private String idDMS;

	public String getFullName() {
		return this.fullName;
	}

	public void setFullName(String pFullName) {
		this.fullName = pFullName;
	}

	public String getIdDMS() {
		return this.idDMS;
	}

	public void setIdDMS(String pIdDMS) {
		this.idDMS = pIdDMS;
	}
}
