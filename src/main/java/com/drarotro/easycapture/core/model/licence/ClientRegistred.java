package com.drarotro.easycapture.core.model.licence;

import java.util.GregorianCalendar;

/**
 * A client signed in to the server: the ID issued at registration, when it registered and the
 * console it came from.
 */
public class ClientRegistred {

	private final String ID;

	private final GregorianCalendar registerDate;

	private final String consoleID;

	public ClientRegistred(String pID, GregorianCalendar pRegisterDate, String pConsoleID) {
		this.ID = pID;
		this.registerDate = pRegisterDate;
		this.consoleID = pConsoleID;
	}

	public String getID() {
		return this.ID;
	}

	public GregorianCalendar getRegisterDate() {
		return this.registerDate;
	}

	public String getConsoleID() {
		return this.consoleID;
	}
}
