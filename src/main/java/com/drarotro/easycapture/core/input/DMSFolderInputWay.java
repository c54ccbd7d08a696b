package com.drarotro.easycapture.core.input;

import com.drarotro.easycapture.core.model.output.dms.DMSFolder;

/**
 * A way documents come in for a buyer: the documents put in a folder of the DMS.
 */
public class DMSFolderInputWay {

	private DMSFolder dmsFolder;

	public DMSFolder getDmsFolder() {
		return this.dmsFolder;
	}

	public void setDmsFolder(DMSFolder pDmsFolder) {
		this.dmsFolder = pDmsFolder;
	}
}
