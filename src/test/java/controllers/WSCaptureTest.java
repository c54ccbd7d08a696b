/*
 * Drives the capture and general web services through routed requests. Each request is signed
 * either with the "clientID" header of a client registered by signIn or with basic authentication.
 * The tests cover server information, listing and ending sessions, the background database export,
 * forbidden characters, standard outputs and application information, licences, output methods and
 * progression indicators. Registered clients live in the SharedVariables singleton, so each test
 * starts by unregistering them. The progression indicators belong to injected services; they are
 * read back through getProgressionState and reset through forceResetProgression.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.BAD_REQUEST;
import static play.test.Helpers.GET;
import static play.test.Helpers.INTERNAL_SERVER_ERROR;
import static play.test.Helpers.OK;
import static play.test.Helpers.POST;
import static play.test.Helpers.PUT;
import static play.test.Helpers.UNAUTHORIZED;
import static play.test.Helpers.contentAsString;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.drarotro.common.SharedVariables;
import com.drarotro.common.request.OBAttrs;
import com.drarotro.common.services.ProgressionIndicatorService;
import com.drarotro.common.utils.PROGRESSION_STATUS;
import com.drarotro.common.utils.ProgressionIndicator;
import com.drarotro.easycapture.core.dao.bean.DMSConfigDAO;
import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.dao.user.UserDAO;
import com.drarotro.easycapture.core.model.connectors.AConnector;
import com.drarotro.easycapture.core.model.logs.Log;
import com.drarotro.easycapture.core.services.connectors.ConnectorService;
import com.drarotro.easycapture.core.services.corporate.ThirdPartTypeService;
import com.drarotro.easycapture.core.services.document.DocumentTypeService;
import com.drarotro.easycapture.core.services.logs.LogService;
import com.drarotro.easycapture.core.template.TemplateLoader;
import com.drarotro.easycapture.observices.TemplateAEBuilderService;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bson.Document;
import org.bson.types.ObjectId;
import org.junit.Before;
import org.junit.Test;

import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class WSCaptureTest extends WithStandIns {

	/**
	 * SharedVariables is reached through a static instance. Without this cleanup, clients signed
	 * in by an earlier test would still be listed by getSessions and would still count as
	 * registered consoles in forceResetProgression.
	 */
	@Before
	public void forgetClients() {
		SharedVariables.getClientsRegistered().forEach(c -> SharedVariables.getInstance().unregistredClient(c.getID()));
	}

	/**
	 * Builds a request that carries only the clientID header and no basic credentials, for the
	 * routes that identify the caller from that header.
	 */
	private static Http.RequestBuilder client(String pMethod, String pUri, String pClientID) {
		return new Http.RequestBuilder().method(pMethod).uri(pUri).header("clientID", pClientID);
	}

	/**
	 * Routes read their parameters from a named field, so a value such as a session must be sent
	 * as {"session": ...}.
	 */
	private static JsonNode wrap(String pKey, JsonNode pValue) {
		ObjectNode node = Json.newObject();
		node.set(pKey, pValue);
		return node;
	}

	/**
	 * Asserts a 200 answer and passes the body as the failure message, so a refused call shows its
	 * error; then parses the body.
	 */
	private JsonNode json(Http.RequestBuilder pRequest) {
		Result result = route(pRequest);
		assertEquals(contentAsString(result), OK, result.status());
		return Json.parse(contentAsString(result));
	}

	@Test
	public void serverInformationModeAndIDsAndACheckActionRouteRefusesAnUnknownClient() {
		String clientID = signIn("jdoe", "console-2");
		JsonNode info = json(client(GET, "/ws/capture/getServerInformation", clientID));
		// Four fields are joined into one string so that a single assertion reports all of them
		// when any one differs.
		assertEquals("1.0.0 EasyCapture 100 2", info.get("Version").asText() + " " + info.get("Branding").asText() + " "
				+ info.get("PriorFileLimitation").asInt() + " " + info.get("NbDecimal").asInt());
		assertEquals("STANDARD", json(client(GET, "/ws/general/getApplicationMode", clientID)).asText());
		String machineID = contentAsString(route(client(GET, "/ws/general/getMachineID", clientID)));
		// The machine ID is 64 lowercase hexadecimal characters and stays the same on a second
		// call.
		assertTrue(machineID.matches("[0-9a-f]{64}"));
		assertEquals(machineID, contentAsString(route(client(GET, "/ws/general/getMachineID", clientID))));
		assertTrue(ObjectId.isValid(contentAsString(route(basic(GET, "/ws/capture/getObjectID", "jdoe")))));
		assertEquals(UNAUTHORIZED, route(client(GET, "/ws/capture/getServerInformation", "unknown")).status());
	}

	@Test
	public void sessionsAreListedAndRemovedOnLoginDateAndConsole() {
		String admin = signIn("admin", "console-1");
		// Despite its name, manager is the admin signed in from a second console; the admin's
		// console-1 session is the one this test ends.
		String manager = signIn("admin", "console-3");
		String jdoe = signIn("jdoe", "console-2");
		assertEquals(UNAUTHORIZED, route(client(GET, "/ws/capture/getSessions", jdoe)).status());
		// Without any clientID header, both routes answer 401, even when removeSession gets a
		// body.
		assertEquals(UNAUTHORIZED, route(new Http.RequestBuilder().method(GET).uri("/ws/capture/getSessions")).status());
		assertEquals(UNAUTHORIZED, route(new Http.RequestBuilder().method(POST).uri("/ws/capture/removeSession")
				.bodyJson(Json.parse("{\"session\": {}}"))).status());
		ObjectNode session = null;
		// Keeps the listed session from console-1; if none matched, session stays null and the
		// deepCopy calls below would throw.
		for (JsonNode s : json(client(GET, "/ws/capture/getSessions", manager))) {
			session = s.get("consoleID").asText().equals("console-1") ? (ObjectNode) s : session;
		}
		// Tags a run with the token of console-1 and admin, so ending that session is expected to
		// reset it to NOT_STARTED.
		ProgressionIndicator indicator = instanceOf(ThirdPartTypeService.class).getProgressionIndicator();
		indicator.start();
		indicator.setTokenUserID(ProgressionIndicator.generateTokenUserID("console-1", "admin"));

		// Each copy differs from the real session in exactly one field: login, console or register
		// date. Removing any copy must leave the admin's client registered, so removal needs all
		// three fields to match.
		for (ObjectNode other : List.of(session.deepCopy().put("login", "jdoe"), session.deepCopy().put("consoleID", "console-2"),
				session.deepCopy().put("registerDate", "2024-01-01T00:00:00.000+00:00"))) {
			route(client(POST, "/ws/capture/removeSession", manager).bodyJson(wrap("session", other)));
			assertNotNull(SharedVariables.getInstance().decryptClientID(admin));
		}
		// The exact session answers "session terminate". Afterwards its client ID no longer
		// decrypts, the start data document has no lock, and the indicator tagged for that console
		// is reset.
		assertEquals("session terminate", contentAsString(route(client(POST, "/ws/capture/removeSession", manager)
				.bodyJson(wrap("session", session)))));
		assertNull(SharedVariables.getInstance().decryptClientID(admin));
		assertNull(instanceOf(DocumentBeanDAO.class).getByID("65d000000000000000000001").getLockedBy());
		assertEquals(PROGRESSION_STATUS.NOT_STARTED, indicator.getStatus());
		assertEquals(BAD_REQUEST, route(client(POST, "/ws/capture/removeSession", manager)).status());

		assertEquals("OK", contentAsString(route(client("DELETE", "/ws/general/unRegisterClient", jdoe))));
		// Unregistering answers OK once; after that the same clientID is unknown and gets 401.
		assertEquals(UNAUTHORIZED, route(client("DELETE", "/ws/general/unRegisterClient", jdoe)).status());
	}

	@Test
	public void noSessionGives500() {
		// Calling the controller method directly skips routing. The request therefore has a USER
		// attribute but no registered client, and getSessions answers 500.
		Http.Request request = new Http.RequestBuilder().build().addAttr(OBAttrs.USER,
				instanceOf(UserDAO.class).getUserByID("65a000000000000000000001"));
		assertEquals(INTERNAL_SERVER_ERROR, instanceOf(WSCapture.class).getSessions(request).status());
	}

	@Test
	public void exportDbWritesTheCollectionsInTheBackground() throws Exception {
		Path folder = this.folder.newFolder().toPath();
		// The export answers 200 at once and writes in the background; with archiveBundles and
		// bundlesDateTo set, one start data bundle ends up archived.
		assertEquals(OK, route(basic(POST, "/ws/capture/exportDB", "admin").bodyJson(Json.newObject()
				.put("exportFolder", folder.toString()).put("archiveBundles", true).put("bundlesDateTo", "2024-03-01"))).status());
		JsonNode status = json(basic(GET, "/ws/capture/exportDBStatus", "admin"));
		// Polls at most 100 times, 50 ms apart, so about 5 seconds in all; if the status is still
		// not TERMINATED, the checks below run on the last answer.
		for (int i = 0; i < 100 && !status.get("status").asText().equals("TERMINATED"); i++) {
			Thread.sleep(50);
			status = json(basic(GET, "/ws/capture/exportDBStatus", "admin"));
		}
		assertEquals(1, status.get("archived").get("bundles").asInt());
		assertTrue(Files.readString(folder.resolve("users.json")).contains("jdoe"));
		assertEquals(BAD_REQUEST, route(basic(POST, "/ws/capture/exportDB", "admin")).status());
	}

	@Test
	public void forbiddenCharsStandardOutputsAndAppInformationAreChanged() {
		String clientID = signIn("admin", "console-1");
		route(basic(PUT, "/ws/general/setForbiddenCharProcess", "admin")
				.bodyJson(Json.parse("{\"forbiddenCharProcess\": {\"forbiddenChars\": \"/\", \"replacement\": \"-\"}}")));
		assertEquals("-", json(basic(GET, "/ws/general/getForbiddenCharProcess", "admin")).get("replacement").asText());

		// Before any change there is one standard output, Default, writing to output.
		assertEquals("[{\"name\":\"Default\",\"folder\":\"output\"}]", contentAsString(route(client(GET, "/ws/general/getStandardOutput", clientID))));
		assertEquals("OK", contentAsString(route(basic(PUT, "/ws/general/setStandardOutput", "admin")
				.bodyJson(Json.parse("{\"output\": [{\"name\": \"Archive\", \"folder\": \"/srv/archive\"}]}")))));
		Log log = instanceOf(LogService.class).findOne(Filters.eq("topic", "APPLICATION"));
		assertEquals("Standard outputs changed UPDATE admin", log.getMessage() + " " + log.getAction() + " " + log.getUser());

		JsonNode appInformation = json(basic(GET, "/ws/general/appInformation", "admin"));
		((ObjectNode) appInformation.get("standardOutputs").get(0)).remove("folder");
		assertEquals(OK, route(basic(PUT, "/ws/general/appInformation", "admin").bodyJson(wrap("appInformation", appInformation))).status());
		assertEquals("[{\"name\":\"Archive\",\"folder\":\"output\"}]", contentAsString(route(client(GET, "/ws/general/getStandardOutput", clientID))));
		assertEquals("-", json(basic(GET, "/ws/general/getForbiddenCharProcess", "admin")).get("replacement").asText());

		// Each of the three setters answers 400 to an object that lacks its named field.
		for (String uri : List.of("/ws/general/setForbiddenCharProcess", "/ws/general/setStandardOutput", "/ws/general/appInformation")) {
			assertEquals(uri, BAD_REQUEST, route(basic(PUT, uri, "admin").bodyJson(Json.newObject())).status());
		}
	}

	@Test
	public void licencesAreStoredOnePerProductAndAnInvalidRecordIsRefused() {
		assertEquals("", contentAsString(route(basic(GET, "/ws/general/getLicencesInfos", "admin"))));
		String clientID = signIn("admin", "console-1");
		ObjectNode licence = Json.newObject().put("product", "capture").put("holder", "ACME").put("activationKey", "KEY-1");
		// The same ObjectNode is changed in place, so the two calls send KEY-1 and then KEY-2 for
		// one product. The second replaces the first, which leaves one licence.
		for (String key : List.of("KEY-1", "KEY-2")) {
			assertEquals("OK", contentAsString(route(client(PUT, "/ws/general/editLicence", clientID)
					.header("UserID", "65a000000000000000000001").bodyJson(licence.put("activationKey", key)))));
		}
		JsonNode licences = json(basic(GET, "/ws/general/getLicencesInfos", "admin")).get("licences");
		assertEquals("1 KEY-2", licences.size() + " " + licences.get(0).get("activationKey").asText());
		Log log = instanceOf(LogService.class).findOne(Filters.eq("message", "Licence added, activation key KEY-2"));
		assertEquals("admin", log.getUser());
		// This last edit also omits the UserID header; without holder it is refused with 500.
		licence.remove("holder");
		assertEquals(INTERNAL_SERVER_ERROR, route(client(PUT, "/ws/general/editLicence", clientID).bodyJson(licence)).status());
	}

	@Test
	public void outputMethodsAreTheStandardOutputsWithAFolderTheDMSConfigurationAndTheConnectors() {
		String clientID = signIn("admin", "console-1");
		// With the start data there is a standard output with a folder and a DMS configuration,
		// and canValidate answers OK.
		assertEquals("[\"STANDARD_OUTPUT\",\"DMS\"]", contentAsString(route(client(GET, "/ws/general/getOutputMethod", clientID))));
		assertEquals("OK", contentAsString(route(basic(GET, "/ws/general/canValidate", "admin"))));
		// Emptying the standard outputs and deleting the DMS configuration leaves no output
		// method: the list route answers 500 and canValidate answers KO.
		route(basic(PUT, "/ws/general/setStandardOutput", "admin").bodyJson(Json.parse("{\"output\": []}")));
		instanceOf(DMSConfigDAO.class).delete("660000000000000000000001");
		assertEquals(INTERNAL_SERVER_ERROR, route(client(GET, "/ws/general/getOutputMethod", clientID)).status());
		assertEquals("KO", contentAsString(route(basic(GET, "/ws/general/canValidate", "admin"))));
		AConnector connector = new AConnector();
		connector.setName("ERP");
		// Saving a single connector is enough to make CONNECTOR the only method.
		instanceOf(ConnectorService.class).saveConnector(connector, null);
		assertEquals("[\"CONNECTOR\"]", contentAsString(route(client(GET, "/ws/general/getOutputMethod", clientID))));
	}

	@Test
	public void eachIndicatorNameGivesItsOwnIndicatorAndAnUnknownOneGives500() {
		List<String> names = List.of("TEMPLATE", "DOCUMENT_TYPE", "THIRDPART_TYPE", "FEC_ANALYZER");
		List<ProgressionIndicatorService> services = List.of(instanceOf(TemplateLoader.class), instanceOf(DocumentTypeService.class),
				instanceOf(ThirdPartTypeService.class), instanceOf(TemplateAEBuilderService.class));
		for (int i = 0; i < names.size(); i++) {
			// Each indicator gets a distinct maxItems, 1 to 4, so reading each one back proves the
			// name reaches its own service's indicator; with a shared indicator every read would
			// give 4.
			services.get(i).getProgressionIndicator().setMaxItems(i + 1);
		}
		for (int i = 0; i < names.size(); i++) {
			assertEquals(i + 1, json(basic(GET, "/ws/capture/getProgressionState/" + names.get(i), "jdoe")).get("maxItems").asInt());
		}
		assertEquals(INTERNAL_SERVER_ERROR, route(basic(GET, "/ws/capture/getProgressionState/UNKNOWN", "jdoe")).status());
	}

	@Test
	public void forceResetProgressionResetsTheRunOfTheCallersConsoleOrOfAllWithoutClient() {
		ProgressionIndicator indicator = instanceOf(TemplateLoader.class).getProgressionIndicator();
		// Holds pending template index updates; a reset of the TEMPLATE run is expected to empty
		// it.
		MongoCollection<Document> ledger = instanceOf(MongoDatabase.class).getCollection("templateIndexUpdates");
		String uri = "/ws/capture/forceResetProgression/TEMPLATE";
		// No registered client: any run is reset, with the pending index updates
		runOf(indicator, "console-9", "jdoe");
		ledger.insertOne(new Document("templateID", "t1"));
		assertEquals(OK, route(basic(PUT, uri, "admin")).status());
		assertEquals("NOT_STARTED 0", indicator.getStatus() + " " + ledger.countDocuments());
		// A registered console: only the caller's run from it
		signIn("admin", "console-1");
		runOf(indicator, "console-9", "jdoe");
		ledger.insertOne(new Document("templateID", "t1"));
		route(basic(PUT, uri, "admin").header("consoleID", "console-1"));
		// The run belongs to console-9 and jdoe, not to the caller, so both the run and its
		// pending update stay.
		assertEquals("IN_PROGRESS 1", indicator.getStatus() + " " + ledger.countDocuments());
		runOf(indicator, "console-1", "admin");
		route(basic(PUT, uri, "admin").header("consoleID", "console-1"));
		assertEquals("NOT_STARTED 0", indicator.getStatus() + " " + ledger.countDocuments());
		// An unknown console: nothing is reset
		runOf(indicator, "console-7", "admin");
		// A console with no registered client still answers 200 but leaves the run going.
		assertEquals(OK, route(basic(PUT, uri, "admin").header("consoleID", "console-7")).status());
		assertEquals(PROGRESSION_STATUS.IN_PROGRESS, indicator.getStatus());
	}

	/**
	 * Resets first so that start begins from NOT_STARTED whatever an earlier step left. It then
	 * tags the run with the token of its console and login, which forceResetProgression matches
	 * against the caller.
	 */
	private static void runOf(ProgressionIndicator pIndicator, String pConsoleID, String pLogin) {
		pIndicator.reset();
		pIndicator.start();
		pIndicator.setTokenUserID(ProgressionIndicator.generateTokenUserID(pConsoleID, pLogin));
	}
}
