package controllers;

import static org.junit.Assert.assertEquals;

import com.drarotro.common.SharedVariables;

import org.junit.Test;

import play.mvc.Http;
import play.mvc.Result;
import play.test.Helpers;

public class WSUsersTest extends WithStandIns {

	@Test
	public void loginRegistersTheClientAndRefusesABadPassword() {
		String clientID = signIn("admin", "console-1");
		assertEquals("admin", SharedVariables.getInstance().decryptClientID(clientID).getLogin());

		Result refused = route(new Http.RequestBuilder().uri("/ws/users/login/admin/wrong"));
		assertEquals(Helpers.UNAUTHORIZED, refused.status());
	}
}
