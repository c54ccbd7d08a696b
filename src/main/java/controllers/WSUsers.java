package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.inject.Inject;
import com.drarotro.common.SharedVariables;
import com.drarotro.easycapture.core.dao.user.UserDAO;
import com.drarotro.easycapture.core.model.users.OBUser;

import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;

public class WSUsers extends Controller {

	private final UserDAO userDAO;

	@Inject
	public WSUsers(UserDAO pUserDAO) {
		this.userDAO = pUserDAO;
	}

	/**
	 * Signs a user in with the "login" and "password" of the JSON body: the client is registered with
	 * the request's "consoleID" header.
	 *
	 * @return 200 with the client ID, 400 without JSON data, 401 on bad credentials
	 */
	public Result login(Http.Request request) {
		JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		}
		OBUser user = this.userDAO.getUserByCredentials(json.path("login").asText(), json.path("password").asText());
		if (user == null) {
			return unauthorized("Bad login or password");
		}
		return ok(SharedVariables.getInstance().registerClient(user, request.header("consoleID").orElse("")));
	}
}
