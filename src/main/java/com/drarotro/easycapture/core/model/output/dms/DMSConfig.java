package com.drarotro.easycapture.core.model.output.dms;

import com.drarotro.easycapture.core.model.output.dms.type.DMSTypeBind;

import java.util.ArrayList;
import java.util.List;

/**
 * How to reach the DMS (its URL and the credentials of the application's account), whether its
 * input folders are scanned on their own, and how the DMS types are bound to the application's
 * extractors.
 */
public class DMSConfig {

	private String id;

	private String url;

	private String login;

	private String password;

	private boolean autoScan;

	private List<DMSTypeBind> dmsTypes = new ArrayList<>();

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String pUrl) {
		this.url = pUrl;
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

	public boolean getAutoScan() {
		return this.autoScan;
	}

	public void setAutoScan(boolean pAutoScan) {
		this.autoScan = pAutoScan;
	}

	public List<DMSTypeBind> getDmsTypes() {
		return this.dmsTypes;
	}

	public void setDmsTypes(List<DMSTypeBind> pDmsTypes) {
		this.dmsTypes = pDmsTypes;
	}

	/**
	 * Adds the binding, in place of the one of the same DMS type if there is one. A null binding is
	 * ignored.
	 */
	public void addDmsType(DMSTypeBind pDMSTypeBind) {
		if (pDMSTypeBind == null) {
			return;
		}
		if (this.dmsTypes == null) {
			this.dmsTypes = new ArrayList<>();
		}
		this.dmsTypes.removeIf(b -> b.getIdDMSType() != null && b.getIdDMSType().equals(pDMSTypeBind.getIdDMSType()));
		this.dmsTypes.add(pDMSTypeBind);
	}
}
