/*
 * Play singleton controller behind the application's general web services: server information,
 * management of connected client sessions, database export, application-wide settings, licences
 * and progression indicators. Sessions come from the shared registry in SharedVariables; each
 * registered client ID is decrypted back into a user to match logins and console IDs. Settings
 * handlers read the single AppInformation record, change it and save it back. The progression
 * endpoints send one indicator name to one of four services, and applyResetProgression is shared
 * by the reset endpoint and by session removal so that a dropped session also clears that user's
 * indicators.
 */
package controllers;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.drarotro.common.SharedVariables;
import com.drarotro.common.request.OBAttrs;
import com.drarotro.common.utils.DataUtil;
import com.drarotro.common.utils.IOBConfiguration;
import com.drarotro.common.utils.ProgressionIndicator;
import com.drarotro.easycapture.core.configuration.MessagesI18n;
import com.drarotro.easycapture.core.dao.bean.DaoDatabaseException;
import com.drarotro.easycapture.core.dao.general.AppInformationDAO;
import com.drarotro.easycapture.core.dao.licence.LicencesInfoDAO;
import com.drarotro.easycapture.core.dao.user.UserDAO;
import com.drarotro.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.drarotro.easycapture.core.model.general.AppInformation;
import com.drarotro.easycapture.core.model.licence.ClientRegistred;
import com.drarotro.easycapture.core.model.licence.LicenceInfo;
import com.drarotro.easycapture.core.model.licence.LicencesInfo;
import com.drarotro.easycapture.core.model.logs.Log;
import com.drarotro.easycapture.core.model.output.ForbiddenCharProcess;
import com.drarotro.easycapture.core.model.output.StandardOutput;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.core.model.users.Rights.PageRight;
import com.drarotro.easycapture.core.model.users.Session;
import com.drarotro.easycapture.core.services.General.AppService;
import com.drarotro.easycapture.core.services.corporate.ThirdPartTypeService;
import com.drarotro.easycapture.core.services.db.DbExportResult;
import com.drarotro.easycapture.core.services.db.DbService;
import com.drarotro.easycapture.core.services.document.DocumentTypeService;
import com.drarotro.easycapture.core.services.logs.LogService;
import com.drarotro.easycapture.core.template.TemplateLoader;
import com.drarotro.easycapture.core.workflow.output.controllers.OutputController;
import com.drarotro.easycapture.observices.DocumentService;
import com.drarotro.easycapture.observices.TemplateAEBuilderService;
import com.typesafe.config.Config;

import controllers.authentication.BasicAuthenticationAction;
import controllers.authentication.CheckAction;
import controllers.authentication.SimpleCheckAuthenticationAction;
import controllers.tools.StandardOutputSerializer;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import org.bson.types.ObjectId;

import play.Logger;
import play.libs.Json;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.With;

@Singleton
public class WSCapture extends Controller {
	private static final Logger.ALogger logger = Logger.of(WSCapture.class);

	@Inject
	public WSCapture(Config pConfig, IOBConfiguration pToolConfig, DbService pDbService,
			OutputController pOutputController, MessagesI18n pMessages, LogService pLogService,
			LicencesInfoDAO pLicencesInfoDAO, AppInformationDAO pAppInformationDAO, AppService pAppService,
			UserDAO pUserDAO, TemplateLoader templateLoader, DocumentTypeService documentTypeService, ThirdPartTypeService thirdPartTypeService, DocumentService pDocumentService, TemplateAEBuilderService templateAEBuilderService) {
		super();
		this.injectPlayConfiguration = pConfig;
		this.injectToolConfiguration = pToolConfig;
		this.dbService = pDbService;

		this.userDAO = pUserDAO;
		
		this.injectAppService = pAppService;
		this.outputController = pOutputController;
		this.appInformationDAO = pAppInformationDAO;
		this.licencesInfoDAO = pLicencesInfoDAO;
		this.logService = pLogService;
		this.messagesI18n = pMessages;
		this.templateLoader = templateLoader;
		this.documentTypeService = documentTypeService;
		this.thirdPartTypeService = thirdPartTypeService;
		this.documentService = pDocumentService;
		this.templateAEBuilderService = templateAEBuilderService;
	}

	/**
	 * Play configuration, read here only for the application version.
	 */
	private final Config injectPlayConfiguration;
	/**
	 * Tool configuration, used for branding and limits in getInfoServer and passed to
	 * AppInformation when standard outputs are re-initialised.
	 */
	private final IOBConfiguration injectToolConfiguration;
	private final DbService dbService;
	private final MessagesI18n messagesI18n;
	private final LogService logService;

	private final LicencesInfoDAO licencesInfoDAO;
	private final AppInformationDAO appInformationDAO;

	private final OutputController outputController;

	private final AppService injectAppService;

	private final UserDAO userDAO;
	
	private final TemplateLoader templateLoader;
	private final DocumentTypeService documentTypeService;
	private final ThirdPartTypeService thirdPartTypeService;
	private final DocumentService documentService;
	
	private final TemplateAEBuilderService templateAEBuilderService;

	/**
	 * Missing keys fall back to defaults: PriorFileLimitation gives -1 and NbDecimal gives 2,
	 * while Version and Branding are read with no default.
	 */
	@With(CheckAction.class)
	public Result getInfoServer() {
		HashMap<String, Object> serverInfos = new HashMap<>();
		serverInfos.put("Version", this.injectPlayConfiguration.getString("app.version"));
		serverInfos.put("Branding", this.injectToolConfiguration.getString("app.application.branding"));
		serverInfos.put("PriorFileLimitation", this.injectToolConfiguration.getInt("tools.application.priorFile.limitation",-1));
		
		//Some application's variables
		serverInfos.put("NbDecimal", this.injectToolConfiguration.getInt("app.number.nbDecimal", 2));
		
		return ok(Json.toJson(serverInfos));
	}

	@With(SimpleCheckAuthenticationAction.class)
	public Result getSessions(Http.Request request) {
		OBUser userSession = request.attrs().get(OBAttrs.USER);

		// Only a user holding the MANAGE_SESSION page right may list sessions; a missing user also
		// gives 401.
		if (userSession == null || !userSession.canAccessPage(PageRight.PAGE_RIGHT.MANAGE_SESSION)) {
			return unauthorized();
		}

		List<ClientRegistred> clientRegistreds = SharedVariables.getClientsRegistered();
		if (clientRegistreds != null) {

			List<Session> resultList = new ArrayList<>();
			// Registered clients whose ID does not decrypt to a user are left out of the list.
			clientRegistreds.forEach(c -> {
				OBUser user = SharedVariables.getInstance().decryptClientID(c.getID());
				if (user != null) {
					resultList.add(new Session(user.getLogin(), c.getRegisterDate(), c.getConsoleID()));
				}
			});

			// An empty list is answered like a missing registry, with a 500 "No sessions" rather
			// than an empty array.
			if (resultList.size() > 0) {
				return ok(Json.toJson(resultList));
			}

		}

		return internalServerError("No sessions");

	}

	@With(SimpleCheckAuthenticationAction.class)
	public Result removeSession(Http.Request request) {
		OBUser userSession = request.attrs().get(OBAttrs.USER);

		if (userSession == null || !userSession.canAccessPage(PageRight.PAGE_RIGHT.MANAGE_SESSION)) {
			return unauthorized();
		}

		JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		}

		// Both an absent node and a node whose JSON text is empty count as missing.
		if (json.get("session") == null || json.get("session").toString().equals("")) {
			return badRequest("Missing parameter [session]");
		}

		Session session = Json.fromJson(json.get("session"), Session.class);
		if (session != null && SharedVariables.getClientsRegistered() != null) {

			int indexFound = -1;
			String userConcerned = null;
			// A client matches only when login, registration time in milliseconds and console ID
			// are all equal; the loop does not stop early, so the last match wins.
			for (ClientRegistred c : SharedVariables.getClientsRegistered()) {
				OBUser user = SharedVariables.getInstance().decryptClientID(c.getID());

				if (user != null && user.getLogin().equals(session.getLogin())
						&& c.getRegisterDate().getTimeInMillis() == session.getRegisterDate().getTimeInMillis()
						&& c.getConsoleID().equals(session.getConsoleID())) {
					indexFound = SharedVariables.getClientsRegistered().indexOf(c);
					userConcerned = user.getLogin();
				}

			}

			if (indexFound >= 0) {
				ClientRegistred client = SharedVariables.getClientsRegistered().get(indexFound);
				// The client is unregistered first; document unlocking and the indicator reset run
				// only when both a login and a non-empty console ID are known.
				SharedVariables.getInstance().unregistredClient(client.getID());
				if (userConcerned != null && client.getConsoleID() != null && !client.getConsoleID().isEmpty()) {
					documentService.unlockFromUser(userConcerned, client.getConsoleID());
					
					//Reset every progression indicator of the disconnected user
					applyResetProgression("ALL_INDICATORS",
							ProgressionIndicator.generateTokenUserID(client.getConsoleID(), userConcerned));
				}
				return ok("session terminate");
			}
		}

		return internalServerError("Cannot get specified session");
	}

	@With(BasicAuthenticationAction.class)
	public Result exportDb(Http.Request request) throws OBAlreadyProcessingException, ParseException {
		JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		}

		String exportFolder = "";
		String buyerID = "";
		boolean archiveLogs = false;
		boolean archiveBundles = false;
		boolean archiveDocs = false;
		GregorianCalendar docsDateTo = null;
		GregorianCalendar bundlesDateTo = null;

		if (json.get("exportFolder") != null) {
			exportFolder = json.get("exportFolder").asText("");
		}

		if (json.get("archiveLogs") != null) {
			archiveLogs = json.get("archiveLogs").asBoolean(false);
		}

		if (json.get("archiveBundles") != null) {
			archiveBundles = json.get("archiveBundles").asBoolean(false);
		}

		if (json.get("archiveDocs") != null) {
			archiveDocs = json.get("archiveDocs").asBoolean(false);
		}

		if (json.get("buyer") != null) {
			buyerID = json.get("buyer").asText("");
		}

		if (json.get("docsDateTo") != null) {
			String sDate = json.get("docsDateTo").asText("");

			docsDateTo = DataUtil.parseJsonDateParameter(sDate);
		}

		if (json.get("bundlesDateTo") != null) {
			String sDate = json.get("bundlesDateTo").asText("");

			bundlesDateTo = DataUtil.parseJsonDateParameter(sDate);
		}

		// Launch the export
		this.dbService.launchExportDB(
				new DbExportResult(exportFolder, archiveLogs, archiveBundles, archiveDocs, docsDateTo, bundlesDateTo, buyerID));

		return ok();
	}

	@With(BasicAuthenticationAction.class)
	public Result getExportDbStatus() {
		// Returns whatever DbExportResult the database service currently holds, serialised as
		// JSON.
		return ok(Json.toJson(this.dbService.getDbExportResult()));
	}

	@With(BasicAuthenticationAction.class)
	public Result getForbiddenCharProcess() {
		AppInformation appInformation = appInformationDAO.getAppInformation();
		return ok(Json.toJson(appInformation.getForbiddenCharProcess()));
	}

	@With(BasicAuthenticationAction.class)
	public Result setForbiddenCharProcess(Http.Request request) {
		JsonNode json = request.body().asJson();
		if (json == null || json.get("forbiddenCharProcess") == null) {
			return badRequest("bad parameter [forbiddenCharProcess]");
		}

		ForbiddenCharProcess output = Json.fromJson(json.get("forbiddenCharProcess"), ForbiddenCharProcess.class);
		// The record is read, changed and saved again, so its other settings are kept.
		if (output != null) {
			AppInformation appInformation = appInformationDAO.getAppInformation();
			appInformation.setForbiddenCharProcess(output);
			appInformationDAO.save(appInformation);
			return ok("OK");
		} else {
			return internalServerError("Malformed JSON: " + request.body().asJson().toString());
		}
	}

	@With(CheckAction.class)
	public Result getStandardOutput() throws JsonProcessingException {
		AppInformation appInformation = appInformationDAO.getAppInformation();
		return ok(StandardOutputSerializer.getSerializer().writeValueAsString(appInformation.getStandardOutputs()));
	}

	@With(BasicAuthenticationAction.class)
	public Result setStandardOutput(Http.Request request) throws IOException {
		JsonNode json = request.body().asJson();
		if (json == null || json.get("output") == null) {
			return badRequest("bad parameter [output]");
		}

		// A TypeReference keeps the List<StandardOutput> element type for Jackson; a body that
		// cannot be mapped throws IOException out of the method.
		List<StandardOutput> output = new ObjectMapper().readValue(json.get("output").toString(),
				new TypeReference<List<StandardOutput>>() {
				});
		if (output != null) {
			AppInformation appInformation = appInformationDAO.getAppInformation();
			appInformation.setStandardOutputs(output);
			appInformationDAO.save(appInformation);
			
			OBUser userAction = request.attrs().get(OBAttrs.USER);			
			// The change is logged as an application update under the login of the user found in
			// the request attributes.
			this.logService.sendAddLog(new Log(messagesI18n.getMessage("log.message.change.standard.input"), Log.ACTION.UPDATE, Log.TOPIC.APPLICATION,
					"", userAction.getLogin()));
				
			return ok("OK");
		} else {
			return internalServerError("Malformed JSON: " + request.body().asJson().toString());
		}
	}

	@With(BasicAuthenticationAction.class)
	public Result getAppInformation() throws IOException {
		AppInformation appInformation = appInformationDAO.getAppInformation();
		if (appInformation != null) {
			return ok(Json.toJson(appInformation));
		} else {
			return internalServerError();
		}
	}

	@With(BasicAuthenticationAction.class)
	public Result editAppInformation(Http.Request request) throws IOException {
		JsonNode json = request.body().asJson();
		if (json == null || json.get("appInformation") == null) {
			return badRequest("bad parameter [appInformation]");
		}

		AppInformation appInfo = Json.fromJson(json.get("appInformation"), AppInformation.class);

		if (appInfo != null) {
			appInfo.reInitStandardOutput(this.injectToolConfiguration);
			appInformationDAO.save(appInfo);
		}

		return ok();
	}

	@With(CheckAction.class)
	public Result getApplicationMode() {
		String mode = injectAppService.getApplicationMode();

		if (mode != null) {
			// The mode string is sent as a JSON value, so it arrives in quotes.
			return ok(Json.toJson(mode));
		} else {
			return internalServerError("can't get application mode");
		}
	}

	@With(BasicAuthenticationAction.class)
	public Result getLicenceInfos() throws Exception {
		LicencesInfo licencesInfo = licencesInfoDAO.getLicencesInfo();
		if (licencesInfo != null) {
			JsonNode node = Json.toJson(licencesInfo);
			return ok(node);
		}

		// No stored licence information gives a 200 with an empty body.
		return ok("");
	}

	@With(CheckAction.class)
	public Result editLicence(Http.Request request) {
		logger.debug("Edit license");
		// The body is mapped before the try block; unlike most endpoints here, the user comes from
		// the UserID header rather than the request attributes.
		LicenceInfo wsObject = Json.fromJson(request.body().asJson(), LicenceInfo.class);
		OBUser user = this.getUser(request.getHeaders());

		try {

			if ((wsObject == null) || (wsObject.checkIsValid() == false)) {
				return internalServerError("Malformed JSON: " + request.body().asJson().toString());
			}

			// A log entry, with the activation key or an empty string appended, is written only
			// when the DAO reports true; either way a valid licence gets "OK".
			if (this.licencesInfoDAO.editLicence(wsObject) == true) {
				String activationKey = "";
				if (wsObject.getActivationKey() != null) {
					activationKey = wsObject.getActivationKey();
				}

				String userString = "";
				if ((user != null) && (user.getLogin() != null)) {
					userString = user.getLogin();
				}
				logService.sendAddLog(new Log(messagesI18n.getMessage("log.message.licence.add") + " " + activationKey,
						Log.ACTION.ADD, Log.TOPIC.LICENCES, "APPLICATION", userString));
			}

		} catch (DaoDatabaseException e) {
			// Only DaoDatabaseException is caught and turned into a 500 with its message.
			logger.error("Insertion BDD error", e);
			return internalServerError("Insertion BDD error : " + e.getMessage());
		}

		return ok("OK");
	}

	/**
	 * Get the user whose identifier is stored in the "UserID" header
	 * 
	 * @return user, null if no identifier is found
	 */
	private OBUser getUser(Http.Headers pHeaders) {
		// A missing header becomes an empty string, which returns null without a lookup.
		String userID = pHeaders.get("UserID").orElse("");
		if (!userID.isEmpty()) {
			return userDAO.getUserByID(userID);
		}
		return null;
	}

	@With(CheckAction.class)
	public Result unRegisterClient(Http.Request request) {
		if (request.hasHeader("clientID")) {
			// A missing or empty header, or an ID the registry does not remove, all lead to the
			// same 500.
			String clientID = request.header("clientID").orElse(null);

			if (clientID != null && !clientID.isEmpty()) {
				if (SharedVariables.getInstance().unregistredClient(clientID)) {
					return ok("OK");
				}
			}
		}

		return internalServerError("Can't delete clientID: ");
	}

	@With(CheckAction.class)
	public Result getOutputMethod() {
		List<String> output = outputController.getOutputMethods();
		// An empty list of output methods is treated as a failure, like null.
		if (output != null && !output.isEmpty()) {
			return ok(Json.toJson(output));
		}
		else {
			return internalServerError("can't get output methods");
		}
	}

	@With(CheckAction.class)
	public Result getMachineID() {
		String machineId = DataUtil.getMachineID();
		if (machineId != null && !machineId.isEmpty()) {
			return ok(machineId);
		} else {
			return internalServerError("");
		}
	}

	@With(BasicAuthenticationAction.class)
	public Result getObjectID() {
		// Each call creates a new BSON ObjectId and returns its hexadecimal text, so clients can
		// get IDs before saving objects.
		return ok(ObjectId.get().toString());
	}
	
	@With(BasicAuthenticationAction.class)
	public Result canValidate() {
		// The answer is always a 200; the body "OK" or "KO" carries the result.
		if (outputController.canValidate())
		{
			return ok("OK");
		}
		else
		{
			return ok("KO");
		}
	}
	
	//########################
	//# Progression indicator
	//########################
	
	@With(BasicAuthenticationAction.class)
	public Result getProgressionState(String pIndicator) {		
		// Four names map to four services: TEMPLATE, DOCUMENT_TYPE, THIRDPART_TYPE and
		// FEC_ANALYZER. Null or any other name gives a 500.
		if(pIndicator == null) {
			return internalServerError();
		}
		
		if(pIndicator.equals("TEMPLATE")) {
			return ok(Json.toJson(this.templateLoader.getProgressionIndicator()));			
		}		
		else if(pIndicator.equals("DOCUMENT_TYPE")) {
			return ok(Json.toJson(this.documentTypeService.getProgressionIndicator()));			
		}		
		else if(pIndicator.equals("THIRDPART_TYPE")) {
			return ok(Json.toJson(this.thirdPartTypeService.getProgressionIndicator()));			
		}
		else if(pIndicator.equals("FEC_ANALYZER")) {
			return ok(Json.toJson(this.templateAEBuilderService.getProgressionIndicator()));			
		}
		
		return internalServerError();
	}
	
	@With(BasicAuthenticationAction.class)
	public Result forceResetProgression(Http.Request request, String pIndicator) {
		OBUser user = request.attrs().get(OBAttrs.USER);
		// The console ID comes from a header and defaults to an empty string, which matches only
		// clients registered with an empty console ID.
		String consoleID = request.header("consoleID").orElse("");
		String tokenUserID = null;
		
		if(user == null) {
			return internalServerError();
		}
		
		// The token addresses one console of one user when a registered client has the same login
		// and console ID. An empty or missing registry gives TOKEN_ALL_USER. A non-empty registry
		// with no match leaves the token null, so nothing is reset.
		List<ClientRegistred> cRegistered = SharedVariables.getClientsRegistered();
		if (cRegistered != null && !cRegistered.isEmpty()) {

			for (int i = 0; i < cRegistered.size(); i++) {
				OBUser userRegistered = SharedVariables.getInstance().decryptClientID(cRegistered.get(i).getID());

				if (userRegistered != null && userRegistered.getLogin().equals(user.getLogin())
						&& cRegistered.get(i).getConsoleID().equals(consoleID)) {
					tokenUserID = ProgressionIndicator.generateTokenUserID(consoleID, user.getLogin());
					break;
				}
			}
		} else {
			tokenUserID = ProgressionIndicator.TOKEN_ALL_USER;
		}
		
		return applyResetProgression(pIndicator, tokenUserID);
	}
	
	/**
	 * A null token returns 200 without resetting anything; this check runs before the indicator
	 * check, so a null indicator with a null token also gives 200. ALL_INDICATORS resets all four
	 * services, each single name resets its own service, and an unknown name resets nothing but
	 * still answers 200.
	 */
	private Result applyResetProgression(String pIndicator, String tokenUserID) {
		if (tokenUserID == null) {
			return ok();
		}

		if (pIndicator == null) {
			return badRequest();
		}
		
		// Because of the short-circuit, the template reset is asked for only when the name
		// matches, and the ledger index is reset only when that call reports true.
		if((pIndicator.equals("ALL_INDICATORS") || pIndicator.equals("TEMPLATE"))
				&& this.templateLoader.forceProgressionToResetFromUser(tokenUserID)) {
			this.templateLoader.forceResetIndexUpdateLedger();
		} 

		if(pIndicator.equals("ALL_INDICATORS") || pIndicator.equals("DOCUMENT_TYPE")) {
			this.documentTypeService.forceProgressionToResetFromUser(tokenUserID);
		}		
		
		if(pIndicator.equals("ALL_INDICATORS") || pIndicator.equals("THIRDPART_TYPE")) {
			this.thirdPartTypeService.forceProgressionToResetFromUser(tokenUserID);
		}
		
		if(pIndicator.equals("ALL_INDICATORS") || pIndicator.equals("FEC_ANALYZER")) {
			this.templateAEBuilderService.forceProgressionToResetFromUser(tokenUserID);			
		}
		
		return ok();		
	}	
}
