/*
 * Stores OBUser objects in the "users" collection and looks them up by id, all together, or by
 * exact login and password.
 */
package com.drarotro.easycapture.core.dao.user;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import javax.inject.Singleton;

@Singleton
public class UserDAO extends ADAO<OBUser> {

	@Inject
	public UserDAO(MongoDatabase pDatabase) {
		super(pDatabase, "users", OBUser.class);
	}

	public OBUser getUserByID(String pUserID) {
		return getByID(pUserID);
	}

	public Iterable<OBUser> getUsers() {
		return getAll();
	}

	/**
	 * @return the user with this login and password, null when the credentials match no user
	 */
	public OBUser getUserByCredentials(String pLogin, String pPassword) {
		// MongoDB's eq on null also matches a missing field, so a null credential returns null
		// before any query runs.
		if (pLogin == null || pPassword == null) {
			return null;
		}
		// When several users match both fields, findOne returns the first one found.
		return findOne(Filters.and(Filters.eq("login", pLogin), Filters.eq("password", pPassword)));
	}
}
