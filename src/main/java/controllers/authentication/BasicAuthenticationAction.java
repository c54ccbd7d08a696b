/*
 * Checks an HTTP Basic Authorization header against the stored users and, on a match, passes the
 * request on with the user attached; every other case ends in a bare 401.
 */
package controllers.authentication;

import com.google.inject.Inject;
import com.drarotro.common.request.OBAttrs;
import com.drarotro.easycapture.core.dao.user.UserDAO;
import com.drarotro.easycapture.core.model.users.OBUser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;

/**
 * Lets the request on only with HTTP Basic credentials of a stored user, who is put under
 * OBAttrs.USER; else answers 401.
 */
public class BasicAuthenticationAction extends Action.Simple {

	private final UserDAO userDAO;

	@Inject
	public BasicAuthenticationAction(UserDAO pUserDAO) {
		this.userDAO = pUserDAO;
	}

	@Override
	public CompletionStage<Result> call(Http.Request request) {
		String authorization = request.header(Http.HeaderNames.AUTHORIZATION).orElse("");
		// The scheme is matched case-insensitively over six characters, the trailing space
		// included.
		if (authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
			String credentials;
			try {
				credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				// Malformed Base64 becomes empty credentials, which have no colon and fall through
				// to 401.
				credentials = "";
			}
			int separator = credentials.indexOf(':');
			// Splits at the first colon, so a password may hold colons: "admin:a:b" gives login
			// "admin" and password "a:b". A colon at index 0, an empty login, is refused.
			if (separator > 0) {
				OBUser user = this.userDAO.getUserByCredentials(credentials.substring(0, separator), credentials.substring(separator + 1));
				if (user != null) {
					return delegate.call(request.addAttr(OBAttrs.USER, user));
				}
			}
		}
		return CompletableFuture.completedFuture(unauthorized());
	}
}
