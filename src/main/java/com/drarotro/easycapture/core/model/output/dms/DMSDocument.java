package com.drarotro.easycapture.core.model.output.dms;

/**
 * A document of the DMS, filed under one of its types.
 */
public class DMSDocument extends DMSItem {

	private String idType;

	@Override
	public String getItemType() {
		return "DOCUMENT";
	}

	public String getIdType() {
		return this.idType;
	}

	public void setIdType(String pIdType) {
		this.idType = pIdType;
	}
}
