/*
 * Checks the connector routes behind basic authentication. Wrong or missing credentials are
 * refused, and a saved connector is listed and logged. The export state of one output of a
 * document is set through a path made of the bean id, the output type and the state.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.model.bean.output.DocumentOutput;
import com.drarotro.easycapture.core.model.logs.Log;
import com.drarotro.easycapture.core.model.output.OutputType;
import com.drarotro.easycapture.core.services.logs.LogService;

import org.junit.Test;

import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.test.Helpers;

public class WSConnectorsTest extends WithStandIns {

	@Test
	public void basicAuthenticationRefusesUnknownCredentials() {
		// A Basic header with credentials the application does not accept gives 401, as does a
		// request with no header at all.
		Http.RequestBuilder badPassword = new Http.RequestBuilder().uri("/ws/connectors").header(Http.HeaderNames.AUTHORIZATION, "Basic YWRtaW46bm9wZQ==");
		assertEquals(Helpers.UNAUTHORIZED, route(badPassword).status());
		assertEquals(Helpers.UNAUTHORIZED, route(new Http.RequestBuilder().uri("/ws/connectors")).status());
	}

	@Test
	public void savedConnectorIsListedAndLogged() {
		Result saved = route(basic("POST", "/ws/connector", "admin").bodyJson(Json.parse("{\"name\":\"FTP export\"}")));
		// The save answers the connector with its generated id, and the listing then starts with
		// that id.
		String id = Json.parse(Helpers.contentAsString(saved)).get("id").asText();

		String listed = Helpers.contentAsString(route(basic("GET", "/ws/connectors", "admin")));
		assertEquals(id, Json.parse(listed).get(0).get("id").asText());
		// The log entry at index 0 is the ADD entry for this save, made by admin.
		Log log = instanceOf(LogService.class).getAll().get(0);
		assertEquals(Log.ACTION.ADD, log.getAction());
		assertEquals("admin", log.getUser());
		assertEquals(Helpers.BAD_REQUEST, route(basic("POST", "/ws/connector", "admin")).status());
	}

	@Test
	public void exportStatusIsSetOnTheDocument() {
		String beanID = "65c000000000000000000001";
		assertEquals(Helpers.OK, route(basic("PUT", "/ws/connector/outstatus/" + beanID + "/DMS/SUCCESS", "admin")).status());
		DocumentOutput output = instanceOf(DocumentBeanDAO.class).getByID(beanID).getDocumentOutputs();
		assertEquals(DocumentOutput.STATE.SUCCESS, output.getStates().get(OutputType.DMS));

		// An id that is not an ObjectId gives 400, while a state written in lowercase makes the
		// call throw IllegalArgumentException out of the route.
		assertEquals(Helpers.BAD_REQUEST, route(basic("PUT", "/ws/connector/outstatus/not-an-id/DMS/SUCCESS", "admin")).status());
		assertThrows(IllegalArgumentException.class, () -> route(basic("PUT", "/ws/connector/outstatus/" + beanID + "/DMS/error", "admin")));
	}
}
