package com.drarotro.easycapture.core.model.output.dms.metadatas;

/**
 * The value of one metadata, given when a document is sent to the DMS.
 */
public class DMSMetadataValue {

	private String idMetadata;

	private String value;

	public String getIdMetadata() {
		return this.idMetadata;
	}

	public void setIdMetadata(String pIdMetadata) {
		this.idMetadata = pIdMetadata;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String pValue) {
		this.value = pValue;
	}
}
