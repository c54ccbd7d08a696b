/*
 * Checks the users login call: a start data user signed in with its login as password gets a
 * client ID that decrypts back to that login, and a wrong password gets 401.
 */
package controllers;

import static org.junit.Assert.assertEquals;

import com.drarotro.common.SharedVariables;

import org.junit.Test;

import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.test.Helpers;

public class WSUsersTest extends WithStandIns {

	@Test
	public void loginRegistersTheClientAndRefusesABadPassword() {
		String clientID = signIn("admin", "console-1");
		assertEquals("admin", SharedVariables.getInstance().decryptClientID(clientID).getLogin());

		Result refused = route(new Http.RequestBuilder().method("POST").uri("/ws/users/login").bodyJson(Json.newObject().put("login", "admin").put("password", "wrong")));
		assertEquals(Helpers.UNAUTHORIZED, refused.status());
	}
}
