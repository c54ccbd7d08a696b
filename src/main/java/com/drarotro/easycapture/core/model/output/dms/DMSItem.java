package com.drarotro.easycapture.core.model.output.dms;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A folder or a document of the DMS. The "itemType" property tells which; an item without it is
 * read as a folder.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "itemType", defaultImpl = DMSFolder.class)
@JsonSubTypes({ @JsonSubTypes.Type(value = DMSFolder.class, name = "FOLDER"), @JsonSubTypes.Type(value = DMSDocument.class, name = "DOCUMENT") })
public abstract class DMSItem {

	private String idDMS;

	private String name;

	/**
	 * @return FOLDER or DOCUMENT
	 */
	public abstract String getItemType();

	/**
	 * @return the item's id in the DMS
	 */
	@JsonProperty("idDMS")
	public String getIDDMS() {
		return this.idDMS;
	}

	@JsonProperty("idDMS")
	public void setIDDMS(String pIDDMS) {
		this.idDMS = pIDDMS;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String pName) {
		this.name = pName;
	}
}
