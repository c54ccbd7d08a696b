package com.drarotro.easycapture.core.model.output.dms.metadatas;

/**
 * A metadata of a DMS type: a named value every document of that type carries.
 */
public class DMSMetadata {

	private String id;

	private String name;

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
}
