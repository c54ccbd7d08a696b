package com.drarotro.easycapture.core.model.output;

/**
 * How the characters that file names may not hold are processed when documents are output: each
 * of the forbidden characters is replaced by the replacement text.
 */
public class ForbiddenCharProcess {

	private String forbiddenChars = "\\/:*?\"<>|";

	private String replacement = "_";

	public String getForbiddenChars() {
		return this.forbiddenChars;
	}

	public void setForbiddenChars(String pForbiddenChars) {
		this.forbiddenChars = pForbiddenChars;
	}

	public String getReplacement() {
		return this.replacement;
	}

	public void setReplacement(String pReplacement) {
		this.replacement = pReplacement;
	}
}
