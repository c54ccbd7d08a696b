/*
 * Exposes the DMS endpoints of a Play application: connection check, configuration, types and
 * their bindings, users, folders, document intake, comments and workflow tasks. Most handlers
 * check JSON parameters and then delegate to IDMSService. Several load the stored DMSConfig from
 * the DAO and call initDMSConfig on the shared service before querying it, so the service works
 * from the stored configuration. Saving a configuration publishes an event through SharedVariables
 * observers, and getDocuments hands a buyer to the absorption actor when its DMS folders hold
 * documents. Every handler is wrapped by CheckAction or BasicAuthenticationAction through @With.
 */
package controllers;

import akka.actor.ActorRef;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.drarotro.common.SharedVariables;
import com.drarotro.common.request.OBAttrs;
import com.drarotro.common.utils.ListOperationUtils;
import com.drarotro.easycapture.core.actors.messages.BuyerAbsorptionMessage;
import com.drarotro.easycapture.core.dao.bean.DMSConfigDAO;
import com.drarotro.easycapture.core.dao.user.UserDAO;
import com.drarotro.easycapture.core.input.DMSFolderInputWay;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.output.dms.DMSComment;
import com.drarotro.easycapture.core.model.output.dms.DMSConfig;
import com.drarotro.easycapture.core.model.output.dms.DMSDocument;
import com.drarotro.easycapture.core.model.output.dms.DMSFolder;
import com.drarotro.easycapture.core.model.output.dms.DMSItem;
import com.drarotro.easycapture.core.model.output.dms.metadatas.DMSMetadataValue;
import com.drarotro.easycapture.core.model.output.dms.type.DMSType;
import com.drarotro.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.drarotro.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.drarotro.easycapture.core.model.part.Buyer;
import com.drarotro.easycapture.core.model.part.ThirdPartType;
import com.drarotro.easycapture.core.model.users.DMSUser;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.core.services.corporate.BuyerService;
import com.drarotro.easycapture.core.services.corporate.ThirdPartTypeService;
import com.drarotro.easycapture.core.services.dms.IDMSService;
import com.drarotro.easycapture.core.services.document.DocumentBeanService;
import com.drarotro.easycapture.core.services.document.DocumentTypeService;
import com.drarotro.easycapture.core.template.DocumentType;
import com.drarotro.easycapture.core.template.Template;
import com.drarotro.easycapture.core.template.TemplateLoader;

import controllers.authentication.BasicAuthenticationAction;
import controllers.authentication.CheckAction;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Named;
import javax.inject.Singleton;

import play.libs.Json;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.With;

@Singleton
public class WSDMS extends Controller {

	private static final play.Logger.ALogger logger = play.Logger.of(WSDMS.class);

	private final DMSConfigDAO dmsConfigDAO;

	private final BuyerService buyerService;

	private final UserDAO userDAO;

	private final IDMSService dmsService;

	private final TemplateLoader templateLoader;

	/**
	 * Actor injected under the name "DMSAbsorption"; getDocuments sends it a buyer message once
	 * documents are counted.
	 */
	private final ActorRef dmsAbsorption;

	private final DocumentTypeService documentTypeService;

	private final ThirdPartTypeService thirdPartTypeService;

	private final DocumentBeanService documentBeanService;

	@Inject
	public WSDMS(DMSConfigDAO pDMSDAO, UserDAO pUserDAO, TemplateLoader pTemplateLoader, IDMSService pDMSService,
			BuyerService pBuyerService, DocumentTypeService pDocumentTypeService,
			ThirdPartTypeService pThirdPartTypeService, DocumentBeanService pDocumentBeanService,
			@Named("DMSAbsorption") ActorRef pDMSAbsorptionActor) {
		this.dmsConfigDAO = pDMSDAO;
		this.userDAO = pUserDAO;
		this.dmsService = pDMSService;
		this.templateLoader = pTemplateLoader;
		this.buyerService = pBuyerService;
		this.dmsAbsorption = pDMSAbsorptionActor;
		this.documentTypeService = pDocumentTypeService;
		this.thirdPartTypeService = pThirdPartTypeService;
		this.documentBeanService = pDocumentBeanService;
	}

	@With(CheckAction.class)
	public Result checkConnexion() {
		// No configuration is loaded first, unlike getDMSTypes; the service's own connection test
		// decides between 200 and 500.
		if (this.dmsService.checkConnexion()) {
			return ok("Connexion OK");
		} else {
			return internalServerError("Connexion Failed");
		}
	}

	@With(CheckAction.class)
	public Result getDMSTypes() {
		// The stored configuration is pushed into the service before the query; with no stored
		// configuration the handler answers 500 without querying the DMS.
		DMSConfig dmsConf = this.dmsConfigDAO.getDMSConfig();
		if (dmsConf != null) {
			this.dmsService.initDMSConfig(dmsConf);
			List<DMSType> dmsTypes = this.dmsService.getDMSTypes();
			return ok(Json.toJson(dmsTypes));
		} else {
			return internalServerError("DMS not configure yet");
		}
	}

	@With(CheckAction.class)
	public Result getDMSConfig() {
		// Reads the configuration through the service rather than the DAO and returns it whole as
		// JSON.
		DMSConfig dmsConf = this.dmsService.getDBDMSConfig();
		if (dmsConf != null) {
			return ok(Json.toJson(dmsConf));
		} else {
			return internalServerError("DMS not configure yet");
		}
	}

	@With(CheckAction.class)
	public Result getDMSMetadatas(String idType) {
		// A missing or empty type id is rejected before any DMS access; a type the DMS does not
		// return yields 500, not 404.
		if (idType == null || idType.isEmpty()) {
			return badRequest("Invalid parameter id: " + idType);
		}
		DMSConfig dmsConf = this.dmsConfigDAO.getDMSConfig();
		if (dmsConf != null) {
			this.dmsService.initDMSConfig(dmsConf);
			DMSType dmsType = this.dmsService.getDMSType(idType);
			if (dmsType != null) {
				return ok(Json.toJson(dmsType));
			} else {
				return internalServerError("Can't find metadatas for id: " + idType);
			}
		} else {
			return internalServerError("Can't connect with DMS");
		}
	}

	@With(CheckAction.class)
	public Result saveType(final Http.Request request) {
		final JsonNode json = request.body().asJson();
		if (json == null || json.toString().isEmpty()) {
			return badRequest("Expecting Json data");
		}
		DMSTypeBind dmsTypeBind = Json.fromJson(json, DMSTypeBind.class);
		if (dmsTypeBind == null) {
			return badRequest("Expecting Json data");
		}
		// The stored configuration is handed to the service; once the DMS returns the created
		// binding, the configuration gains that binding and is saved back with the flag true. A
		// null binding means the type was not created and gives 500 naming it.
		DMSConfig dmsConf = this.dmsConfigDAO.getDMSConfig();
		this.dmsService.initDMSConfig(dmsConf);
		DMSTypeBind newDMSTypeBind = this.dmsService.saveType(dmsTypeBind);
		if (newDMSTypeBind != null) {
			dmsConf.addDmsType(newDMSTypeBind);
			this.dmsService.saveDMSConfig(dmsConf, true);
			return ok(Json.toJson(newDMSTypeBind));
		}
		return internalServerError("Can't create type :" + dmsTypeBind.getNameType() + " in DMS");
	}

	/**
	 * Builds a DMS type binding from the given template, DMS type, document type and third part type.
	 * 
	 * @param request
	 *            the request which contains the mapping parameters
	 * @return 200 OK with the built binding, or a 400 error if a parameter is
	 *         missing or invalid
	 */
	@With(CheckAction.class)
	public Result buildNewDMSMapping(final Http.Request request) {

		final JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		}
		if (json.get("Template") == null || json.get("Template").toString().isEmpty()) {
			return badRequest("Missing parameter [Template]");
		}
		if (json.get("DMSType") == null || json.get("DMSType").toString().isEmpty()) {
			return badRequest("Missing parameter [DMSType]");
		}
		if (json.get("DocumentType") == null || json.get("DocumentType").toString().isEmpty()) {
			return badRequest("Missing parameter [DocumentType]");
		}
		if (json.get("DMSType") == null || json.get("DMSType").toString().isEmpty()) {
			return badRequest("Missing parameter [DMSType]");
		}
		if (json.get("ThirdPartType") == null || json.get("ThirdPartType").toString().isEmpty()) {
			return badRequest("Missing parameter [ThirdPartType]");
		}

		// Each part is bound separately from its own JSON key; a part sent as JSON null binds to
		// null and falls through to the final 400.
		DMSType pDMSType = Json.fromJson(json.get("DMSType"), DMSType.class);
		Template pTemplate = Json.fromJson(json.get("Template"), Template.class);
		DocumentType documentType = Json.fromJson(json.get("DocumentType"), DocumentType.class);
		ThirdPartType thirdPartType = Json.fromJson(json.get("ThirdPartType"), ThirdPartType.class);

		if (pTemplate != null && pDMSType != null && documentType != null && thirdPartType != null) {
			// The template contributes its extractors multiplied by group iteration, not a plain
			// extractor list, to the built binding.
			return ok(Json.toJson(this.dmsService.buildDMSTypeBind(
					pTemplate.getExtractorsMultiplyByGroupIteration(), pDMSType, thirdPartType, documentType)));
		}
		return badRequest("Expecting Json data");
	}

	@With(CheckAction.class)
	public Result saveDMSConfig(final Http.Request request) {
		final JsonNode json = request.body().asJson();
		if (json == null || json.toString().isEmpty()) {
			return badRequest("Expecting Json data");
		}
		final DMSConfig dmsConfig = Json.fromJson(json, DMSConfig.class);

		// The previous autoScan flag must be read before saving overwrites the configuration; with
		// no stored configuration it defaults to true. Example: stored true and posted false gives
		// DMS_CONFIG_MANUAL_SCAN; nothing stored and posted true gives DMS_CONFIG_UPDATED.
		DMSConfig oldDmsConf = this.dmsConfigDAO.getDMSConfig();
		boolean autoScan = true;
		if (oldDmsConf != null) {
			autoScan = oldDmsConf.getAutoScan();
		}

		if (dmsConfig == null) {
			return badRequest("Invalid json body");
		}

		// Saved with the flag true, as saveType does, while createOBTypeFromDMSTypes passes false.
		this.dmsService.saveDMSConfig(dmsConfig, true);

		// notify observers of the configuration change
		this.sendDMSConfigNotification(autoScan, dmsConfig.getAutoScan());
		return ok("OK");
	}

	/**
	 * Send a document to the DMS from EC
	 * 
	 * @param request
	 * @return 200 OK once the document has been handed to the DMS service, 400
	 *         if a parameter is missing
	 * @throws IOException
	 */
	@With(BasicAuthenticationAction.class)
	public Result sendManually(final Http.Request request) throws IOException {
		OBUser user = request.attrs().get(OBAttrs.USER);
		final JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		}
		if (json.get("idDMSType") == null || json.get("idDMSType").toString().isEmpty()) {
			return badRequest("Missing parameter [idDMSType]");
		}
		if (json.get("idDocument") == null || json.get("idDocument").toString().isEmpty()) {
			return badRequest("Missing parameter [idDocument]");
		}
		if (json.get("values") == null || json.get("values").toString().isEmpty()) {
			return badRequest("Missing parameter [values]");
		}
		// asText returns the text of a value node, so ids sent as JSON numbers reach the service
		// as their decimal text.
		String idDMSType = json.get("idDMSType").asText();
		String idDocument = json.get("idDocument").asText();
		DMSMetadataValue[] pValues = Json.fromJson(json.get("values"), DMSMetadataValue[].class);
		// Arrays.asList gives a fixed-size list backed by the array, so the service cannot add
		// values to or remove values from it.
		List<DMSMetadataValue> pairValues = Arrays.asList(pValues);
		this.dmsService.sendManually(idDMSType, idDocument, pairValues, user);
		return ok("OK");
	}

	/**
	 * Send notifications regarding the DMS configuration
	 * 
	 * @param oldAutoScan
	 *            the previous auto scan setting
	 * @param newAutoScan
	 *            the new auto scan setting
	 */
	private void sendDMSConfigNotification(boolean oldAutoScan, boolean newAutoScan) {
		// Exactly one of three events is published: a flag switched to true or to false is
		// reported as a scan-mode change, and any save that keeps the flag is reported as a plain
		// update.
		if (oldAutoScan != newAutoScan) {
			if (newAutoScan) {
				SharedVariables.getInstance().notifyObserversByUs("DMS_CONFIG_AUTO_SCAN");
			} else {
				SharedVariables.getInstance().notifyObserversByUs("DMS_CONFIG_MANUAL_SCAN");
			}
		} else {
			SharedVariables.getInstance().notifyObserversByUs("DMS_CONFIG_UPDATED");
		}
	}

	@With(CheckAction.class)
	public Result getDMSUsers() {
		DMSConfig dmsConf = this.dmsConfigDAO.getDMSConfig();
		if (dmsConf == null) {
			return internalServerError("DMS not configure yet");
		}
		// DMS users are returned only when no local DMSUser shares their full name. Example: the
		// DMS lists A and B and local users include DMSUser A, so only B is returned.
		ArrayList<DMSUser> returnedUsers = new ArrayList<>();
		ArrayList<DMSUser> knownUsers = new ArrayList<>();

		this.dmsService.initDMSConfig(dmsConf);
		Iterable<DMSUser> dmsUsers = this.dmsService.getDMSUsers();
		Iterable<OBUser> users = this.userDAO.getUsers();
		for (OBUser user : users) {
			if (user instanceof DMSUser) {
				knownUsers.add((DMSUser) user);
			}
		}
		for (DMSUser dmsUser : dmsUsers) {
			// Matching uses equals on getFullName, so names differing only in case or spacing
			// count as different users; each DMS user is checked against the whole known list.
			if (knownUsers.parallelStream().noneMatch(u -> u.getFullName().equals(dmsUser.getFullName()))) {
				returnedUsers.add(dmsUser);
			}
		}
		// An empty result, whether the DMS has no users or all of them are already known locally,
		// is answered with 500 rather than an empty array.
		if (!returnedUsers.isEmpty()) {
			return ok(Json.toJson(returnedUsers));
		}
		return internalServerError("No users found");
	}


	@With(BasicAuthenticationAction.class)
	public Result getDMSItems(String pIDDMSItem) {
		if (pIDDMSItem == null || pIDDMSItem.isEmpty())
			return internalServerError("IDMSItem can not be empty");

		// "_" stands for the root folder
		DMSFolder dmsFolder = null;
		// The service receives null for the root; any other id becomes a folder built from that id
		// alone.
		if (!"_".equals(pIDDMSItem))
			dmsFolder = new DMSFolder(pIDDMSItem);
		return ok(Json.toJson(this.dmsService.getContentOfDMSFolder(dmsFolder)));
	}

	@With(BasicAuthenticationAction.class)
	public Result createDMSFolder(final Http.Request request) {
		DMSFolder pDMSParentFolder = null;
		OBUser user = request.attrs().get(OBAttrs.USER);
		final JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		}
		if (json.get("DMSFolder") == null || json.get("DMSFolder").toString().isEmpty()) {
			return badRequest("Missing parameter [DMSFolder]");
		}
		// The parent is optional in the body and bound only when present; it is required only when
		// a new folder has to be created.
		if (json.get("DMSParentFolder") != null && !json.get("DMSParentFolder").toString().isEmpty()) {
			pDMSParentFolder = Json.fromJson(json.get("DMSParentFolder"), DMSFolder.class);
		}
		DMSFolder pDMSFolder = Json.fromJson(json.get("DMSFolder"), DMSFolder.class);
		if (pDMSFolder == null) {
			return badRequest("Bad parameter [DMSFolder]");
		}

		// an existing folder is renamed, a new one is created under its parent
		DMSItem newFolder;
		// A folder carrying a DMS id already exists, so only its posted name is applied through
		// rename; without an id a parent is required and a new folder is created under it.
		if (pDMSFolder.getIDDMS() != null && !pDMSFolder.getIDDMS().isEmpty()) {
			newFolder = this.dmsService.renameDMSItem(pDMSFolder, pDMSFolder.getName(), user);
		} else {
			if (pDMSParentFolder == null) {
				return badRequest("Bad parameter [DMSParentFolder]");
			}
			newFolder = this.dmsService.createFolder(pDMSParentFolder, pDMSFolder.getName(), user);
		}
		if (newFolder != null) {
			return ok(Json.toJson(newFolder));
		}
		return internalServerError("Fail to create new DMSFolder");
	}

	@With(BasicAuthenticationAction.class)
	public Result getDocuments(String idBuyer) {

		// Only an empty id is rejected here; a null id still goes to the buyer lookup, and an
		// unknown buyer gives 400.
		if (idBuyer != null && idBuyer.isEmpty())
			return badRequest();

		final Buyer buyer = this.buyerService.getBuyerByID(idBuyer);
		if (buyer == null) {
			return badRequest();
		}
		int nbDocument = 0;
		logger.info("WSDMS Get document from buyer : " + buyer.getName() + "(" + buyer.getId() + ")");
		List<DMSDocument> dmsDocuments;
		// Every DMS input way of the buyer is queried, including one without a folder, which
		// passes null as getDMSItems does for the root. Only items ListOperationUtils keeps as
		// DMSDocument are counted. Example: two folders holding 3 and 0 documents give a total of
		// 3.
		for (DMSFolderInputWay dmsFolderInputWay : buyer.getDMSFolderInput()) {
			if (dmsFolderInputWay.getDmsFolder() != null) {
				logger.info("WSDMS Get document from buyer : " + buyer.getName() + "(" + buyer.getId()
						+ ") - DMS Folder : " + dmsFolderInputWay.getDmsFolder().getName() + "("
						+ dmsFolderInputWay.getDmsFolder().getIDDMS() + ")");
			}
			List<DMSItem> dmsItems = this.dmsService.getContentOfDMSFolder(dmsFolderInputWay.getDmsFolder());
			dmsDocuments = ListOperationUtils.filterAndCastList(dmsItems.stream(), DMSDocument.class)
					.collect(Collectors.toList());

			nbDocument += dmsDocuments.size();
			logger.info("WSDMS Get document from buyer : " + buyer.getName() + "(" + buyer.getId()
					+ ") - total document found : " + nbDocument);
		}
		// The actor receives only the buyer, marked as a prior message and sent with no sender,
		// and only when at least one document was counted. The response body is the count as plain
		// text.
		if (nbDocument > 0) {
			BuyerAbsorptionMessage buyerMsg = new BuyerAbsorptionMessage(buyer);
			buyerMsg.setPriorMessage(true);
			this.dmsAbsorption.tell(buyerMsg, null);
		}
		return ok(Integer.toString(nbDocument));
	}

	@With(BasicAuthenticationAction.class)
	public Result createOBTypeFromDMSTypes(Http.Request request) {
		final JsonNode json = request.body().asJson();
		OBUser user = request.attrs().get(OBAttrs.USER);
		if (json == null) {
			return badRequest("Expecting Json data");
		}
		if (json.get("DMSTypes") == null || json.get("DMSTypes").toString().isEmpty()) {
			return badRequest("Missing parameter [DMSTypes]");
		}
		DMSType[] pDMSTypes = Json.fromJson(json.get("DMSTypes"), DMSType[].class);
		if (pDMSTypes == null) {
			return badRequest("Unparsable parameter [DMSTypes]");
		}
		// A stored configuration must exist before any document type is created, since each pass
		// below adds to it.
		if (dmsService.getDBDMSConfig() == null) {
			return internalServerError("DMS not configure yet");
		}
		// Each DMS type is handled on its own. An UnknownHostException is logged and the loop moves
		// on to the next type; the response is then 500.
		boolean hostFound = true;
		for (DMSType pDMSType : pDMSTypes) {
			// Each DMS type becomes a new document type built from the type's name, with the other
			// arguments null and an empty list.
			DocumentType documentType = new DocumentType(null, pDMSType.getNameType(), null, null,
					new ArrayList<>());
			try {
				// The document type is saved before the template loader builds the binding from
				// it, and saved again after the configuration is stored. The configuration is
				// re-read on each pass, so every binding is added to the latest stored version,
				// saved with the flag false.
				documentTypeService.save(documentType, user);
				DMSTypeBind dmsTypeBind = this.templateLoader.addExtractorsFromDMSType(pDMSType, documentType);
				DMSConfig dmsConfig = dmsService.getDBDMSConfig();
				dmsConfig.addDmsType(dmsTypeBind);
				this.dmsService.saveDMSConfig(dmsConfig, false);
				documentTypeService.save(documentType, user);
			} catch (UnknownHostException e) {
				logger.error("Fail to create new Document type from DMS", e);
				hostFound = false;
			}
		}
		return hostFound ? ok() : internalServerError("DMS host not found");

	}

	@With(BasicAuthenticationAction.class)
	public Result getDMSWorkflow() {
		return ok(Json.toJson(this.dmsService.getWorkflows()));
	}

	@With(BasicAuthenticationAction.class)
	public Result getComments(String idDocument) {
		// A null id is rejected with 400, while an id matching no document gives 500.
		if (idDocument == null) {
			return badRequest("Invalid argument docID");
		}
		DocumentBean doc = this.documentBeanService.getDocById(idDocument);
		if (doc == null) {
			return internalServerError();
		}
		List<DMSComment> dmsComments = new ArrayList<>();
		// DMS comments are fetched only when the document has a DMS id. Comments still waiting to
		// be sent are appended after them, so the list the service returns must be modifiable.
		String idDMS = doc.getDocumentOutputs().getIDDMS();
		if (idDMS != null && !idDMS.isEmpty()) {
			dmsComments = this.dmsService.getDMSCommentsFromDocument(idDMS);
		}
		List<DMSComment> docComments = doc.getDocumentOutputs().getWaitingCommentToBeSent();
		if (docComments != null) {
			dmsComments.addAll(docComments);
		}
		return ok(Json.toJson(dmsComments));
	}

	@With(BasicAuthenticationAction.class)
	public Result saveComment(Http.Request request) {
		final JsonNode json = request.body().asJson();
		OBUser user = request.attrs().get(OBAttrs.USER);

		// Only a DMSUser may add or edit comments; this check runs before the body is read, so
		// other users get 403 even when the body is malformed.
		if (!(user instanceof DMSUser)) {
			return forbidden("You're not authorized to edit comment on DMS");
		}
		if (json == null) {
			return badRequest("Expecting Json data");
		}
		if (json.get("idDocument") == null || json.get("idDocument").toString().isEmpty()) {
			return badRequest("Missing parameter [idDocument]");
		}
		if (json.get("dmsComment") == null || json.get("dmsComment").toString().isEmpty()) {
			return badRequest("Missing parameter [dmsComment]");
		}

		String idDocument = json.get("idDocument").asText();
		// idTask is optional and becomes null when absent.
		String idTask = json.get("idTask") != null
				&& !json.get("idTask").toString().isEmpty() ? json.get("idTask").asText() : null;
		DMSComment pDMSComment = Json.fromJson(json.get("dmsComment"), DMSComment.class);

		if (pDMSComment == null) {
			return badRequest("cannot add null comment");
		}

		// a comment without id is new, otherwise it is an edit
		if (pDMSComment.getId() <= 0) {
			int result = this.dmsService.addNewComment(idDocument, pDMSComment, (DMSUser) user, idTask);
			// The service's status code is mapped: 200 or 201 to OK, 401 and 403 both to 403, and
			// any other code to 500.
			if (result == 200 || result == 201) {
				return ok();
			} else if (result == 403) {
				return forbidden();
			} else if (result == 401) {
				return forbidden();
			}
			return internalServerError();
		} else {
			if (this.dmsService.editComment(pDMSComment, (DMSUser) user)) {
				return ok();
			}
			return internalServerError();
		}
	}

	@With(BasicAuthenticationAction.class)
	public Result deleteComment(Http.Request request) {
		final JsonNode json = request.body().asJson();
		OBUser user = request.attrs().get(OBAttrs.USER);

		if (!(user instanceof DMSUser)) {
			return forbidden("You're not authorized to delete comment on DMS");
		}
		if (json == null) {
			return badRequest("Expecting Json data");
		}
		if (json.get("ids") == null || json.get("ids").toString().isEmpty()) {
			return badRequest("Missing parameter [ids]");
		}

		// Ids are bound as a string array, then Guava's newArrayList copies them into a modifiable
		// list for the service.
		String[] ids = Json.fromJson(json.get("ids"), String[].class);

		if (ids == null) {
			return badRequest("cannot delete null comment");
		}
		boolean result = this.dmsService.deleteDMSComments(Lists.newArrayList(ids), (DMSUser) user);
		if (result) {
			return ok();
		}
		return internalServerError();
	}

	@With(BasicAuthenticationAction.class)
	public Result validateDMSTask(Http.Request request) {
		final JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		}
		if (json.get("dmsTaskValidation") == null || json.get("dmsTaskValidation").toString().isEmpty()) {
			return badRequest("Missing parameter [dmsTaskValidation]");
		}

		// Unlike the comment handlers, no DMSUser check is made here; the plain user goes to the
		// service, and a null result gives 500.
		OBUser user = request.attrs().get(OBAttrs.USER);

		DMSTaskValidation dmsTaskValidation = Json.fromJson(json.get("dmsTaskValidation"), DMSTaskValidation.class);
		DMSTaskValidation result = this.dmsService.handleExternTaskValidation(user, dmsTaskValidation);
		if (result != null) {
			return ok(Json.toJson(result));
		}
		return internalServerError("Cannot handle task validation");
	}
}
