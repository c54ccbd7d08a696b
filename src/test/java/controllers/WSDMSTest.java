/*
 * Tests the DMS web service against a local HTTP DMS server, started from stubs/dms-data.json
 * before each test and stopped after it. The stored DMS configuration is pointed at that server's
 * port. Routes are called either through checked, by the admin signed in from console-1, or
 * through as, by a start data user with basic credentials. The application gets a 200 ms auto-scan
 * interval and a temporary absorption folder. For the getDocuments test, the DMSAbsorption actor
 * is replaced by a recorder whose messages land in ABSORPTIONS. Background work such as scanning
 * is awaited with within, which polls a condition until a deadline.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;

import akka.actor.AbstractActor;
import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.Props;

import com.drarotro.common.SharedVariables;
import com.drarotro.easycapture.core.actors.messages.BuyerAbsorptionMessage;
import com.drarotro.easycapture.core.dao.bean.DMSConfigDAO;
import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.dao.corporate.BuyerDAO;
import com.drarotro.easycapture.core.dao.template.DocumentTypeDAO;
import com.drarotro.easycapture.core.dao.user.UserDAO;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.output.dms.DMSConfig;
import com.drarotro.easycapture.core.model.part.Buyer;
import com.drarotro.easycapture.core.model.users.DMSUser;
import com.drarotro.easycapture.core.services.dms.IDMSService;
import com.drarotro.easycapture.core.template.DocumentType;
import com.drarotro.easycapture.core.template.TemplateDao;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestName;

import play.inject.Bindings;
import play.inject.guice.GuiceApplicationBuilder;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

import stubs.DMSStandIn;

public class WSDMSTest extends WithStandIns {

	/**
	 * The buyer whose DMS input folders are counted and scanned.
	 */
	private static final String BUYER = "65b000000000000000000001";

	/**
	 * A document not yet sent to the DMS, so comments on it wait until it is sent.
	 */
	private static final String NEW_DOC = "65d000000000000000000001";

	private static final String DMS_DOC = "65d000000000000000000002";

	/** The absorption messages received in place of the absorption actor, by the test that asks for it */
	private static final List<Object> ABSORPTIONS = new CopyOnWriteArrayList<>();

	/**
	 * Read in configure to give only some tests the recording actor.
	 */
	@Rule
	public TestName testName = new TestName();

	/**
	 * Its root is the absorption folder, so absorbed files land in a folder made for each test.
	 */
	@Rule
	public TemporaryFolder files = new TemporaryFolder();

	private DMSStandIn dms;

	private String clientID;

	/**
	 * Keeps each message it receives in ABSORPTIONS instead of absorbing anything.
	 */
	public static class AbsorptionRecorder extends AbstractActor {
		@Override
		public Receive createReceive() {
			return receiveBuilder().matchAny(ABSORPTIONS::add).build();
		}
	}

	/**
	 * Guice fills system, and each call to get starts a new recorder actor on it.
	 */
	public static class AbsorptionRecorderProvider implements Provider<ActorRef> {
		@Inject
		ActorSystem system;

		@Override
		public ActorRef get() {
			return this.system.actorOf(Props.create(AbsorptionRecorder.class));
		}
	}

	@Override
	protected GuiceApplicationBuilder configure(GuiceApplicationBuilder pBuilder) {
		// A 200 ms scan interval lets the auto-scan test see new DMS documents within seconds.
		pBuilder = pBuilder.configure("dms.autoScan.interval", "200 millis").configure("dms.absorption.folder", this.files.getRoot().getPath());
		// Only the getDocuments test swaps the DMSAbsorption actor for the recorder. The auto-scan
		// test keeps the bound actor, since it expects absorbed documents to be stored.
		if (this.testName.getMethodName().startsWith("getDocuments")) {
			pBuilder = pBuilder.overrides(Bindings.bind(ActorRef.class).qualifiedWith("DMSAbsorption").toProvider(AbsorptionRecorderProvider.class));
		}
		return pBuilder;
	}

	@Before
	public void startDMS() throws Exception {
		// Port 0 leaves the choice of port to the server; getPort then gives the port in use, and
		// the stored configuration is pointed at it.
		this.dms = DMSStandIn.start(0, new File("stubs/dms-data.json"));
		changeConfig(c -> c.setUrl("http://127.0.0.1:" + this.dms.getPort()));
		this.clientID = signIn("admin", "console-1");
		// The list is static, so messages from an earlier test are dropped before this one runs.
		ABSORPTIONS.clear();
	}

	@After
	public void stopDMS() {
		this.dms.stop();
	}

	private interface Change {
		void apply(DMSConfig pConfig);
	}

	/**
	 * Loads, edits and saves the configuration, then returns the saved one. Tests that need the
	 * DMS service itself to use the new values pass that result to initDMSConfig.
	 */
	private DMSConfig changeConfig(Change pChange) {
		DMSConfig config = instanceOf(DMSConfigDAO.class).getDMSConfig();
		pChange.apply(config);
		return instanceOf(DMSConfigDAO.class).save(config);
	}

	/** A call of a CheckAction route by the signed in admin */
	private Result checked(String pMethod, String pUri, JsonNode pBody) {
		Http.RequestBuilder request = new Http.RequestBuilder().method(pMethod).uri(pUri).header("clientID", this.clientID);
		// A null body sends no JSON, as for GET routes.
		return route(pBody == null ? request : request.bodyJson(pBody));
	}

	/** A call of a BasicAuthenticationAction route by a start data user */
	private Result as(String pLogin, String pMethod, String pUri, JsonNode pBody) {
		Http.RequestBuilder request = basic(pMethod, pUri, pLogin);
		return route(pBody == null ? request : request.bodyJson(pBody));
	}

	/**
	 * Single quotes become double quotes so bodies can be written inline; no value may therefore
	 * contain an apostrophe.
	 */
	private static JsonNode json(String pSingleQuoted) {
		return Json.parse(pSingleQuoted.replace('\'', '"'));
	}

	/**
	 * Checks the status and a fragment of the body, passing the body as the failure message.
	 */
	private static void assertAnswer(int pStatus, String pContains, Result pResult) {
		assertEquals(contentAsString(pResult), pStatus, pResult.status());
		assertTrue(contentAsString(pResult), contentAsString(pResult).contains(pContains));
	}

	/**
	 * Polls every 100 ms until the condition holds or pMillis pass, then tests it once more, so a
	 * condition met during the last sleep still counts; 1500 ms gives about 15 checks.
	 */
	private static boolean within(long pMillis, BooleanSupplier pCondition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + pMillis; System.currentTimeMillis() < end; Thread.sleep(100)) {
			if (pCondition.getAsBoolean()) {
				return true;
			}
		}
		return pCondition.getAsBoolean();
	}

	/** Puts a document in a DMS folder, as a DMS user would */
	private void addToDMSFolder(String pFolderID, String pName) throws Exception {
		// The content is the file name in Base64, so the absorbed file holds its own name.
		String body = Json.newObject().put("folderId", pFolderID).put("name", pName).put("typeId", "t-1")
				.put("content", Base64.getEncoder().encodeToString(pName.getBytes())).toString();
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + this.dms.getPort() + "/api/documents"))
				.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("easycapture:dms-secret".getBytes()))
				.POST(HttpRequest.BodyPublishers.ofString(body)).build();
		// A 201 status means the DMS created the document.
		assertEquals(201, HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding()).statusCode());
	}

	@Test
	public void checkConnexionAnswersWhetherTheDMSTakesTheCredentials() {
		assertAnswer(200, "Connexion OK", checked("GET", "/ws/dms/checkConnexion", null));
		// After a wrong password is saved and loaded into the service, the same check fails with
		// 500.
		instanceOf(IDMSService.class).initDMSConfig(changeConfig(c -> c.setPassword("wrong")));
		assertAnswer(500, "Connexion Failed", checked("GET", "/ws/dms/checkConnexion", null));
	}

	@Test
	public void getDMSConfigAndTypes() {
		assertAnswer(200, "\"url\":\"http://127.0.0.1:" + this.dms.getPort(), checked("GET", "/ws/dms/getDMSConfig", null));
		assertAnswer(200, "\"nameType\":\"Credit note\"", checked("GET", "/ws/dms/getDMSTypes", null));
	}

	@Test
	public void getDMSMetadatasGivesTheTypeAndRefusesAnEmptyIdBeforeAskingTheDMS() {
		assertAnswer(200, "{\"id\":\"m-3\",\"name\":\"InvoiceDate\"}", checked("GET", "/ws/dms/getDMSMetadatas/t-1", null));
		// An unknown type id gives 500, with the id in the message.
		assertAnswer(500, "Can't find metadatas for id: t-9", checked("GET", "/ws/dms/getDMSMetadatas/t-9", null));
		instanceOf(DMSConfigDAO.class).delete(instanceOf(DMSConfigDAO.class).getDMSConfig().getId());
		// With no stored configuration, the controller called directly refuses an empty id with
		// 400. A real id sent through the route fails on the connection with 500.
		assertEquals(400, instanceOf(WSDMS.class).getDMSMetadatas("").status());
		assertAnswer(500, "Can't connect with DMS", checked("GET", "/ws/dms/getDMSMetadatas/t-1", null));
	}

	@Test
	public void saveTypeCreatesTheTypeInTheDMSAndKeepsTheConfigurationWhenItCreatesNothing() {
		JsonNode bind = json("{'nameType':'Delivery note','metadataBinds':[{'metadata':{'name':'Number'},'extractor':{'kind':'VALUE','name':'Number'}}]}");
		// The first save creates the type in the DMS, whose ids start with t-, and stores one
		// binding.
		assertAnswer(200, "\"idDMSType\":\"t-", checked("POST", "/ws/dms/saveType", bind));
		List<?> bindings = instanceOf(DMSConfigDAO.class).getDMSConfig().getDmsTypes();
		assertEquals(1, bindings.size());
		// The DMS refuses a second save under the same name, and the stored bindings still compare
		// equal as JSON to the ones before.
		assertAnswer(500, "Can't create type :Delivery note in DMS", checked("POST", "/ws/dms/saveType", bind));
		assertEquals(Json.toJson(bindings), Json.toJson(instanceOf(DMSConfigDAO.class).getDMSConfig().getDmsTypes()));
	}

	@Test
	public void buildNewDMSMappingBindsEachMetadataToAnExtractorIterationOrNone() {
		// The template holds e1 and a VAT group of 2 iterations that holds e2, TotalAmount. The
		// DMS type has two TotalAmount metadatas and one InvoiceDate.
		JsonNode body = json("{'Template':{'extractors':[{'kind':'VALUE','id':'e1','name':'InvoiceNumber'},"
				+ "{'kind':'GROUP','id':'g','name':'VAT','iterationCount':2,'docIndexExtractors':[{'kind':'VALUE','id':'e2','name':'TotalAmount'}]}]},"
				+ "'DMSType':{'id':'t-1','nameType':'Invoice','metadatas':[{'id':'m-2','name':'TotalAmount'},{'id':'m-2b','name':'TotalAmount'},{'id':'m-3','name':'InvoiceDate'}]},"
				+ "'DocumentType':{'id':'dt'},'ThirdPartType':{'id':'tp','name':'Supplier'}}");
		JsonNode binds = Json.parse(contentAsString(checked("POST", "/ws/dms/buildNewDMSMapping", body))).get("metadataBinds");
		// The two TotalAmount metadatas take e2 in iterations 1 and 2, while InvoiceDate matches
		// no extractor and gets none, with unit 0. The path calls with asText and asInt turn
		// missing fields into "null" and 0.
		assertEquals(List.of("e2/1", "e2/2", "null/0"), List.of(binds.get(0), binds.get(1), binds.get(2)).stream()
				.map(b -> b.path("extractor").path("id").asText("null") + "/" + b.path("unit").asInt()).collect(Collectors.toList()));
		((ObjectNode) body).remove("DocumentType");
		// Without DocumentType, the mapping is refused with 400.
		assertAnswer(400, "Missing parameter [DocumentType]", checked("POST", "/ws/dms/buildNewDMSMapping", body));
	}

	@Test
	public void saveDMSConfigNotifiesEachAutoScanChangeAndNone() {
		List<Object> notifications = new ArrayList<>();
		// Records the argument of every SharedVariables notification; the finally block removes
		// the observer so later tests don't add to this list.
		Observer observer = (o, arg) -> notifications.add(arg);
		SharedVariables.getInstance().addObserver(observer);
		try {
			JsonNode config = Json.toJson(instanceOf(DMSConfigDAO.class).getDMSConfig());
			// put changes config in place: switching on, on again, then off gives AUTO_SCAN,
			// UPDATED and MANUAL_SCAN.
			for (boolean autoScan : new boolean[] { true, true, false }) {
				assertAnswer(200, "OK", checked("POST", "/ws/dms/saveDMSConfig", ((ObjectNode) config).put("autoScan", autoScan)));
			}
			instanceOf(DMSConfigDAO.class).delete(instanceOf(DMSConfigDAO.class).getDMSConfig().getId());
			// With the stored configuration deleted, saving the node, whose autoScan was last set
			// to false, notifies MANUAL_SCAN again.
			checked("POST", "/ws/dms/saveDMSConfig", config);
			assertEquals(List.of("DMS_CONFIG_AUTO_SCAN", "DMS_CONFIG_UPDATED", "DMS_CONFIG_MANUAL_SCAN", "DMS_CONFIG_MANUAL_SCAN"), notifications);
		} finally {
			SharedVariables.getInstance().deleteObserver(observer);
		}
	}

	@Test
	public void autoScanAbsorbsNewInputDocumentsUntilSwitchedOff() throws Exception {
		DocumentBeanDAO documents = instanceOf(DocumentBeanDAO.class);
		JsonNode config = Json.toJson(instanceOf(DMSConfigDAO.class).getDMSConfig());
		checked("POST", "/ws/dms/saveDMSConfig", ((ObjectNode) config).put("autoScan", true));
		// f-4 is an input folder of BUYER; absorption stores the file under a path that ends with
		// its name.
		addToDMSFolder("f-4", "late.txt");
		assertTrue(within(10000, () -> documents.findOne(Filters.regex("filePath", "late\\.txt$")) != null));
		DocumentBean late = documents.findOne(Filters.regex("filePath", "late\\.txt$"));
		assertEquals(BUYER, late.getBuyerID());
		assertEquals("late.txt", new String(Files.readAllBytes(Paths.get(late.getFilePath()))));
		// d-1 was taken already by a start data document
		assertEquals(1, documents.find(Filters.eq("documentOutputs.idDMS", "d-1")).size());

		checked("POST", "/ws/dms/saveDMSConfig", ((ObjectNode) config).put("autoScan", false));
		// 300 ms is longer than the 200 ms scan interval, so any scan already due has passed
		// before the next file is added.
		Thread.sleep(300);
		addToDMSFolder("f-2", "ignored.txt");
		// within returns false only after 1500 ms pass without the file being absorbed.
		assertFalse(within(1500, () -> documents.findOne(Filters.regex("filePath", "ignored\\.txt$")) != null));
	}

	@Test
	public void aCommentWaitsForItsDocumentAndIsSentWithIt() {
		JsonNode comment = json("{'idDocument':'" + NEW_DOC + "','dmsComment':{'text':'Check the VAT'}}");
		// jdoe posts a comment on a document not yet in the DMS, and the comment is kept with id
		// 0.
		assertEquals(200, as("jdoe", "POST", "/ws/dms/comments", comment).status());
		assertAnswer(200, "\"id\":0,\"text\":\"Check the VAT\"", as("jdoe", "GET", "/ws/dms/comments/" + NEW_DOC, null));

		JsonNode send = json("{'idDMSType':'t-1','idDocument':'" + NEW_DOC + "','values':[{'idMetadata':'m-1','value':'0002'}]}");
		// Sending the document with its type and one metadata value also sends the waiting
		// comment, which then comes back with an author.
		assertAnswer(200, "OK", as("admin", "POST", "/ws/dms/sendManually", send));
		DocumentBean sent = instanceOf(DocumentBeanDAO.class).getByID(NEW_DOC);
		assertTrue(sent.getDocumentOutputs().getWaitingCommentToBeSent().isEmpty());
		assertAnswer(200, "\"text\":\"Check the VAT\",\"author\":\"John Doe\"", as("jdoe", "GET", "/ws/dms/comments/" + NEW_DOC, null));
		assertAnswer(400, "Missing parameter [values]", as("admin", "POST", "/ws/dms/sendManually", json("{'idDMSType':'t-1','idDocument':'x'}")));
	}

	@Test
	public void getDMSUsersGivesTheUnknownOnesAndFailsWhenAllAreKnown() {
		// Only DMS users with no local account are listed; the user already known locally is left
		// out.
		assertAnswer(200, "\"fullName\":\"Jane Roe\"", checked("GET", "/ws/dms/getDMSUsers", null));
		assertFalse(contentAsString(checked("GET", "/ws/dms/getDMSUsers", null)).contains("John Doe"));
		DMSUser jroe = new DMSUser();
		jroe.setLogin("jroe");
		jroe.setFullName("Jane Roe");
		// Once the last unknown DMS user is saved locally, the route answers 500.
		instanceOf(UserDAO.class).save(jroe);
		assertAnswer(500, "No users found", checked("GET", "/ws/dms/getDMSUsers", null));
	}

	@Test
	public void getDMSItemsOfTheRootAndOfAFolder() {
		// The folder id _ lists the root.
		assertAnswer(200, "{\"name\":\"Archive\",\"itemType\":\"FOLDER\",\"idDMS\":\"f-5\"}", as("admin", "GET", "/ws/dms/folder/_", null));
		assertAnswer(200, "\"itemType\":\"DOCUMENT\",\"idDMS\":\"d-1\"", as("admin", "GET", "/ws/dms/folder/f-2", null));
	}

	@Test
	public void createDMSFolderCreatesUnderItsParentOrRenames() {
		// Without idDMS, the folder is created under the given parent; with idDMS, the same folder
		// is renamed.
		JsonNode created = Json.parse(contentAsString(as("admin", "POST", "/ws/dms/folder", json("{'DMSFolder':{'name':'2027'},'DMSParentFolder':{'idDMS':'f-5'}}"))));
		assertEquals("2027", created.get("name").asText());
		String rename = "{'DMSFolder':{'idDMS':'" + created.get("idDMS").asText() + "','name':'Year 2027'}}";
		assertAnswer(200, "\"name\":\"Year 2027\"", as("admin", "POST", "/ws/dms/folder", json(rename)));
		// A new folder with no parent is refused with 400.
		assertAnswer(400, "Bad parameter [DMSParentFolder]", as("admin", "POST", "/ws/dms/folder", json("{'DMSFolder':{'name':'2028'}}")));
	}

	@Test
	public void getDocumentsCountsOnlyDocumentsAcrossFoldersAndAsksAbsorptionWhenThereAreSome() throws Exception {
		// f-2 holds d-1 and the folder f-3, f-4 holds d-2
		assertAnswer(200, "2", as("admin", "GET", "/ws/dms/getDocuments/" + BUYER, null));
		// Finding documents asks the absorption actor once, with a prior message.
		assertTrue(within(3000, () -> ABSORPTIONS.size() == 1));
		assertTrue(((BuyerAbsorptionMessage) ABSORPTIONS.get(0)).isPriorMessage());
		Buyer buyer = instanceOf(BuyerDAO.class).getByID(BUYER);
		// Pointing the buyer's two input folders at f-3 and f-5 leaves no document to count.
		buyer.getDMSFolderInput().get(0).getDmsFolder().setIDDMS("f-3");
		buyer.getDMSFolderInput().get(1).getDmsFolder().setIDDMS("f-5");
		instanceOf(BuyerDAO.class).save(buyer);
		assertAnswer(200, "0", as("admin", "GET", "/ws/dms/getDocuments/" + BUYER, null));
		// After 300 ms no second message has arrived, so none is sent when there are zero
		// documents.
		Thread.sleep(300);
		assertEquals(1, ABSORPTIONS.size());
	}

	@Test
	public void createOBTypeFromDMSTypesGivesEachTypeATemplateAndGoesOnPastAFailingOne() {
		JsonNode types = json("{'DMSTypes':[{'id':'t-1','nameType':'Invoice'},{'id':'t-2','nameType':'Credit note'}]}");
		// Each DMS type becomes a document type with a generic template, and one index update is
		// queued per type.
		assertEquals(200, as("admin", "POST", "/ws/dms/createOBTypeFromDMS", types).status());
		DocumentType invoice = instanceOf(DocumentTypeDAO.class).findOne(Filters.eq("name", "Invoice"));
		assertEquals(3, instanceOf(TemplateDao.class).getByID(invoice.getGenericTemplateID()).getExtractors().size());
		assertEquals(invoice.getId(), instanceOf(DMSConfigDAO.class).getDMSConfig().getDmsTypes().get(0).getIdDocumentType());
		assertEquals(2, instanceOf(MongoDatabase.class).getCollection("templateIndexUpdates").countDocuments());

		// no host can be found under a label of more than 63 characters
		instanceOf(IDMSService.class)
				.initDMSConfig(changeConfig(c -> c.setUrl("http://" + "x".repeat(64) + ".invalid")));
		// The call fails, yet a second Credit note document type now exists, so a failing type
		// does not stop the rest.
		assertEquals(500, as("admin", "POST", "/ws/dms/createOBTypeFromDMS", types).status());
		assertEquals(2, instanceOf(DocumentTypeDAO.class).find(Filters.eq("name", "Credit note")).size());

		// with no DMS configuration stored, no document type is created
		instanceOf(MongoDatabase.class).getCollection("dmsConfig").drop();
		// Without a configuration the call fails before creating any type, so the count stays at
		// 2.
		assertEquals(500, as("admin", "POST", "/ws/dms/createOBTypeFromDMS", types).status());
		assertEquals(2, instanceOf(DocumentTypeDAO.class).find(Filters.eq("name", "Credit note")).size());
	}

	@Test
	public void getDMSWorkflowGivesTheTasks() {
		assertAnswer(200, "{\"id\":\"k-2\",\"name\":\"Approve invoice-0003\",\"idDocument\":\"d-2\",\"status\":\"OPEN\"}",
				as("jdoe", "GET", "/ws/dms/workflows", null));
	}

	@Test
	public void saveCommentMapsTheDMSStatusAndRefusesNonDMSUsers() {
		// admin is not a DMS user and gets 403.
		assertEquals(403, as("admin", "POST", "/ws/dms/comments", json("{}")).status());
		assertEquals(200, as("jdoe", "POST", "/ws/dms/comments", json("{'idDocument':'" + DMS_DOC + "','dmsComment':{'text':'Seen'}}")).status());
		// Comments are posted on the document alone, tied to task k-1, and as an edit of comment
		// 1.
		assertEquals(200, as("jdoe", "POST", "/ws/dms/comments", json("{'idDocument':'" + DMS_DOC + "','idTask':'k-1','dmsComment':{'text':'On it'}}")).status());
		assertEquals(200, as("jdoe", "POST", "/ws/dms/comments", json("{'idDocument':'" + DMS_DOC + "','dmsComment':{'id':1,'text':'Edited'}}")).status());
		String comments = contentAsString(as("jdoe", "GET", "/ws/dms/comments/" + DMS_DOC, null));
		assertTrue(comments, comments.contains("\"text\":\"Edited\"") && comments.contains("\"idTask\":\"k-1\""));
		// an unknown document, then a DMS user the DMS doesn't know (403), then bad DMS credentials (401)
		assertEquals(500, as("jdoe", "POST", "/ws/dms/comments", json("{'idDocument':'65d00000000000000000000f','dmsComment':{'text':'x'}}")).status());
		DMSUser ghost = (DMSUser) instanceOf(UserDAO.class).getUserByID("65a000000000000000000002");
		ghost.setIdDMS("u-9");
		instanceOf(UserDAO.class).save(ghost);
		assertEquals(403, as("jdoe", "POST", "/ws/dms/comments", json("{'idDocument':'" + DMS_DOC + "','dmsComment':{'text':'x'}}")).status());
		instanceOf(IDMSService.class).initDMSConfig(changeConfig(c -> c.setPassword("wrong")));
		assertEquals(403, as("jdoe", "POST", "/ws/dms/comments", json("{'idDocument':'" + DMS_DOC + "','dmsComment':{'text':'x'}}")).status());
	}

	@Test
	public void deleteCommentAnswersWhetherTheDMSDeletedThem() {
		// admin, not a DMS user, gets 403. The first delete by jdoe succeeds, and the second
		// answers 500.
		assertEquals(403, as("admin", "DELETE", "/ws/dms/comments", json("{'ids':['1']}")).status());
		assertEquals(200, as("jdoe", "DELETE", "/ws/dms/comments", json("{'ids':['1']}")).status());
		assertEquals(500, as("jdoe", "DELETE", "/ws/dms/comments", json("{'ids':['1']}")).status());
	}

	@Test
	public void validateDMSTaskApprovesAnOpenTaskOnce() {
		JsonNode validation = json("{'dmsTaskValidation':{'idTask':'k-1','approved':true,'comment':'Fine'}}");
		// Approving the open task k-1 answers the validation together with its validator.
		assertAnswer(200, "\"validatedBy\":\"John Doe\"", as("jdoe", "POST", "/ws/dms/validateTask", validation));
		assertAnswer(200, "\"status\":\"APPROVED\"", as("jdoe", "GET", "/ws/dms/workflows", null));
		// A second validation of the same task fails with 500.
		assertAnswer(500, "Cannot handle task validation", as("jdoe", "POST", "/ws/dms/validateTask", validation));
		assertAnswer(400, "Missing parameter [dmsTaskValidation]", as("jdoe", "POST", "/ws/dms/validateTask", json("{}")));
	}
}
