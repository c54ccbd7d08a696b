package com.drarotro.common;

import com.drarotro.easycapture.core.model.licence.ClientRegistred;
import com.drarotro.easycapture.core.model.users.OBUser;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bson.types.ObjectId;

/**
 * Server-wide state: the registered clients and the user each client ID was issued to. Observers
 * are told of server-wide events through {@link #notifyObserversByUs(Object)}.
 */
public final class SharedVariables extends Observable {

	private static final SharedVariables INSTANCE = new SharedVariables();

	private final List<ClientRegistred> clientsRegistered = new CopyOnWriteArrayList<>();

	private final Map<String, OBUser> usersByClientID = new ConcurrentHashMap<>();

	private SharedVariables() {
	}

	public static SharedVariables getInstance() {
		return INSTANCE;
	}

	public static List<ClientRegistred> getClientsRegistered() {
		return INSTANCE.clientsRegistered;
	}

	/**
	 * Registers a signed-in user coming from a console.
	 *
	 * @return the client ID issued to it
	 */
	public String registerClient(OBUser pUser, String pConsoleID) {
		String clientID = ObjectId.get().toHexString();
		this.usersByClientID.put(clientID, pUser);
		this.clientsRegistered.add(new ClientRegistred(clientID, new GregorianCalendar(), pConsoleID == null ? "" : pConsoleID));
		return clientID;
	}

	/**
	 * @return the user the client ID was issued to, null when the ID is unknown
	 */
	public OBUser decryptClientID(String pClientID) {
		return pClientID == null ? null : this.usersByClientID.get(pClientID);
	}

	/**
	 * @return true when the client was registered and is not any more
	 */
	public boolean unregistredClient(String pClientID) {
		if (pClientID == null || this.usersByClientID.remove(pClientID) == null) {
			return false;
		}
		this.clientsRegistered.removeIf(c -> c.getID().equals(pClientID));
		return true;
	}

	public void notifyObserversByUs(Object pArg) {
		setChanged();
		notifyObservers(pArg);
	}
}
