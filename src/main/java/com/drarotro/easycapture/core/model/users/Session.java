package com.drarotro.easycapture.core.model.users;

import java.util.GregorianCalendar;

/**
 * A user's session as the session web services show it: the user's login, when the client
 * registered and the console it came from.
 */
public class Session {

	private String login;

	private GregorianCalendar registerDate;

	private String consoleID;

	public Session() {
	}

	public Session(String pLogin, GregorianCalendar pRegisterDate, String pConsoleID) {
		this.login = pLogin;
		this.registerDate = pRegisterDate;
		this.consoleID = pConsoleID;
	}

	public String getLogin() {
		return this.login;
	}

	public void setLogin(String pLogin) {
		this.login = pLogin;
	}

	public GregorianCalendar getRegisterDate() {
		return this.registerDate;
	}

	public void setRegisterDate(GregorianCalendar pRegisterDate) {
		this.registerDate = pRegisterDate;
	}

	public String getConsoleID() {
		return this.consoleID;
	}

	public void setConsoleID(String pConsoleID) {
		this.consoleID = pConsoleID;
	}
}
