/*
 * Names a standard output and its target folder; both stay null after the no-argument constructor
 * until they are set.
 */
package com.drarotro.easycapture.core.model.output;

/**
 * A standard output: validated documents are written to its folder.
 */
public class StandardOutput {

	private String name;

	/**
	 * May be null or empty; AppInformation.reInitStandardOutput then puts the configured default
	 * folder here.
	 */
	private String folder;

	public StandardOutput() {
	}

	public StandardOutput(String pName, String pFolder) {
		this.name = pName;
		this.folder = pFolder;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String pName) {
		this.name = pName;
	}

	public String getFolder() {
		return this.folder;
	}

	public void setFolder(String pFolder) {
		this.folder = pFolder;
	}
}
