package com.drarotro.easycapture.core.model.general;

import com.drarotro.common.utils.IOBConfiguration;
import com.drarotro.easycapture.core.model.output.ForbiddenCharProcess;
import com.drarotro.easycapture.core.model.output.StandardOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's information: how forbidden characters are processed and the standard outputs.
 * One record of it is stored.
 */
public class AppInformation {

	/** Setting of the folder a standard output writes to when it names none */
	public static final String DEFAULT_FOLDER_SETTING = "app.output.standard.folder";

	/** Name of the standard output made when there is none */
	public static final String DEFAULT_OUTPUT_NAME = "Default";

	private String id;

	private ForbiddenCharProcess forbiddenCharProcess = new ForbiddenCharProcess();

	private List<StandardOutput> standardOutputs = new ArrayList<>();

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public ForbiddenCharProcess getForbiddenCharProcess() {
		return this.forbiddenCharProcess;
	}

	public void setForbiddenCharProcess(ForbiddenCharProcess pForbiddenCharProcess) {
		this.forbiddenCharProcess = pForbiddenCharProcess;
	}

	public List<StandardOutput> getStandardOutputs() {
		return this.standardOutputs;
	}

	public void setStandardOutputs(List<StandardOutput> pStandardOutputs) {
		this.standardOutputs = pStandardOutputs;
	}

	/**
	 * Gives the standard outputs the settings' defaults: with no standard output, the default one is
	 * made; an output without folder gets the default folder.
	 */
	public void reInitStandardOutput(IOBConfiguration pConfiguration) {
		String defaultFolder = pConfiguration.getString(DEFAULT_FOLDER_SETTING);
		if (this.standardOutputs == null || this.standardOutputs.isEmpty()) {
			this.standardOutputs = new ArrayList<>();
			this.standardOutputs.add(new StandardOutput(DEFAULT_OUTPUT_NAME, defaultFolder));
			return;
		}
		for (StandardOutput output : this.standardOutputs) {
			if (output.getFolder() == null || output.getFolder().isEmpty()) {
				output.setFolder(defaultFolder);
			}
		}
	}
}
