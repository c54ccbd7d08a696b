/*
 * Describes a DMS document type by its id and display name, with the metadata its documents carry.
 */
package com.drarotro.easycapture.core.model.output.dms.type;

import com.drarotro.easycapture.core.model.output.dms.metadatas.DMSMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * A type of document of the DMS, with its metadata.
 */
public class DMSType {

	private String id;

	private String nameType;

	/**
	 * Starts as an empty list rather than null, but setMetadatas can replace it with any list,
	 * null included.
	 */
	private List<DMSMetadata> metadatas = new ArrayList<>();

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getNameType() {
		return this.nameType;
	}

	public void setNameType(String pNameType) {
		this.nameType = pNameType;
	}

	public List<DMSMetadata> getMetadatas() {
		return this.metadatas;
	}

	public void setMetadatas(List<DMSMetadata> pMetadatas) {
		this.metadatas = pMetadatas;
	}
}
