package com.drarotro.easycapture.core.model.users;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.drarotro.easycapture.core.model.users.Rights.PageRight;

/**
 * A user of the application. The "userType" property keeps the kind of user, so that a DMSUser is
 * read back as a DMSUser.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "userType", defaultImpl = OBUser.class)
@JsonSubTypes({ @JsonSubTypes.Type(value = OBUser.class, name = "OB"), @JsonSubTypes.Type(value = DMSUser.class, name = "DMS") })
public class OBUser {

	private String id;

	private String login;

	private String password;

	private Rights rights = new Rights();

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getLogin() {
		return this.login;
	}

	public void setLogin(String pLogin) {
		this.login = pLogin;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String pPassword) {
		this.password = pPassword;
	}

	public Rights getRights() {
		return this.rights;
	}

	public void setRights(Rights pRights) {
		this.rights = pRights;
	}

	/**
	 * @return true when the user's rights hold this page
	 */
	public boolean canAccessPage(PageRight.PAGE_RIGHT pPage) {
		return this.rights != null && this.rights.getPageRights() != null && this.rights.getPageRights().contains(pPage);
	}

	/**
	 * @return true when the user's rights hold this buyer
	 */
	public boolean canAccessBuyer(String pBuyerID) {
		return this.rights != null && this.rights.getBuyerIDs() != null && this.rights.getBuyerIDs().contains(pBuyerID);
	}
}
