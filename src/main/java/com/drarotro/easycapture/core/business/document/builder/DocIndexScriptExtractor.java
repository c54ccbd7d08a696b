package com.drarotro.easycapture.core.business.document.builder;

/**
 * An index whose value a JavaScript computes from the other indexes of its unit and group. When
 * locks are allowed, a value the user locked is kept rather than computed again.
 */
public class DocIndexScriptExtractor extends DocIndexExtractor {

	private String script;

	private boolean isActivated = true;

	private boolean allowLock;

	public String getScript() {
		return this.script;
	}

	public void setScript(String pScript) {
		this.script = pScript;
	}

	public boolean getIsActivated() {
		return this.isActivated;
	}

	public void setIsActivated(boolean pIsActivated) {
		this.isActivated = pIsActivated;
	}

	public boolean getAllowLock() {
		return this.allowLock;
	}

	public void setAllowLock(boolean pAllowLock) {
		this.allowLock = pAllowLock;
	}
}
