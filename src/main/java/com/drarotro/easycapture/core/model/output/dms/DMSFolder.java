/*
 * Models a DMS folder; its item type, FOLDER, matches the JSON subtype name DMSItem reads back.
 */
package com.drarotro.easycapture.core.model.output.dms;

/**
 * A folder of the DMS.
 */
public class DMSFolder extends DMSItem {

	public DMSFolder() {
	}

	public DMSFolder(String pIDDMS) {
		setIDDMS(pIDDMS);
	}

	@Override
	public String getItemType() {
		return "FOLDER";
	}
}
