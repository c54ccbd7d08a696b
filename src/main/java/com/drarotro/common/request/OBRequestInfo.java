package com.drarotro.common.request;

/**
 * Who made a request: the user's login and the console it came from.
 */
public class OBRequestInfo {

	private final String login;

	private final String consoleID;

	public OBRequestInfo(String pLogin, String pConsoleID) {
		this.login = pLogin;
		this.consoleID = pConsoleID;
	}

	public String getLogin() {
		return this.login;
	}

	public String getConsoleID() {
		return this.consoleID;
	}
}
