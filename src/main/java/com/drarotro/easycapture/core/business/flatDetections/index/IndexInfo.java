package com.drarotro.easycapture.core.business.flatDetections.index;

/**
 * A value found for an extractor (its id) in one unit of one group; no group for a standalone
 * index, the group extractor's id in a group, the line's id in an article line.
 */
public class IndexInfo extends AIndexInfo {

	private String id;

	private String value;

	private String groupID;

	public IndexInfo() {
	}

	public IndexInfo(String pID, String pValue, int pIdUnit, String pGroupID) {
		this.id = pID;
		this.value = pValue;
		this.groupID = pGroupID;
		setIdUnit(pIdUnit);
	}

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String pValue) {
		this.value = pValue;
	}

	public String getGroupID() {
		return this.groupID;
	}

	public void setGroupID(String pGroupID) {
		this.groupID = pGroupID;
	}
}
