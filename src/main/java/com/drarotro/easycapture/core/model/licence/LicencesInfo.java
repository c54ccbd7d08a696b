/*
 * Holds the stored licences as one list, kept exactly as handed to the constructor and never
 * replaced.
 */
package com.drarotro.easycapture.core.model.licence;

import java.util.List;

/**
 * The licences stored for the application.
 */
public class LicencesInfo {

	private final List<LicenceInfo> licences;

	public LicencesInfo(List<LicenceInfo> pLicences) {
		this.licences = pLicences;
	}

	public List<LicenceInfo> getLicences() {
		return this.licences;
	}
}
