/*
 * Talks to the DMS over HTTP about types, folders, items, documents, comments, users, workflows
 * and task validations, and stores the DMS configuration. Every call goes through send, which
 * builds the URL from the configuration given to initDMSConfig or else the stored one, adds the
 * Basic credentials and the optional user header, and turns an unresolved host into an
 * UnknownHostException. Most public methods catch IOException and answer with null, an empty list,
 * false or a status code, after logging a warning. Comments on a document not yet in the DMS are
 * kept on the document, and sendManually posts them once the document has its DMS id.
 */
package com.drarotro.easycapture.core.services.dms;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.inject.Inject;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;
import com.drarotro.easycapture.core.dao.bean.DMSConfigDAO;
import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.logs.Log;
import com.drarotro.easycapture.core.model.output.dms.DMSComment;
import com.drarotro.easycapture.core.model.output.dms.DMSConfig;
import com.drarotro.easycapture.core.model.output.dms.DMSDocument;
import com.drarotro.easycapture.core.model.output.dms.DMSFolder;
import com.drarotro.easycapture.core.model.output.dms.DMSItem;
import com.drarotro.easycapture.core.model.output.dms.metadatas.DMSMetadata;
import com.drarotro.easycapture.core.model.output.dms.metadatas.DMSMetadataBind;
import com.drarotro.easycapture.core.model.output.dms.metadatas.DMSMetadataValue;
import com.drarotro.easycapture.core.model.output.dms.type.DMSType;
import com.drarotro.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.drarotro.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.drarotro.easycapture.core.model.output.dms.workflow.DMSWorkflow;
import com.drarotro.easycapture.core.model.part.ThirdPartType;
import com.drarotro.easycapture.core.model.users.DMSUser;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.core.services.logs.LogService;
import com.drarotro.easycapture.core.template.DocumentType;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.channels.UnresolvedAddressException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.inject.Singleton;

import play.libs.Json;

/**
 * The application's client of the DMS: its REST API over HTTP/JSON, reached at the configuration's
 * URL with its credentials (HTTP Basic). The DMS user a comment is written in the name of goes in
 * the X-DMS-User header.
 */
@Singleton
public class DMSService implements IDMSService {

	private static final play.Logger.ALogger logger = play.Logger.of(DMSService.class);

	/**
	 * Used both as the client's connection timeout and as each request's timeout.
	 */
	private static final Duration TIMEOUT = Duration.ofSeconds(10);

	private final HttpClient httpClient = HttpClient.newBuilder().connectTimeout(TIMEOUT).build();

	private final DMSConfigDAO dmsConfigDAO;

	private final DocumentBeanDAO documentBeanDAO;

	private final LogService logService;

	/**
	 * Volatile because initDMSConfig may run on one thread while requests read the field on
	 * others; while it is null, config() reads the stored configuration on each request.
	 */
	private volatile DMSConfig dmsConfig;

	@Inject
	public DMSService(DMSConfigDAO pDMSConfigDAO, DocumentBeanDAO pDocumentBeanDAO, LogService pLogService) {
		this.dmsConfigDAO = pDMSConfigDAO;
		this.documentBeanDAO = pDocumentBeanDAO;
		this.logService = pLogService;
	}

	@Override
	public void initDMSConfig(DMSConfig pDMSConfig) {
		this.dmsConfig = pDMSConfig;
	}

	@Override
	public DMSConfig getDBDMSConfig() {
		return this.dmsConfigDAO.getDMSConfig();
	}

	@Override
	public void saveDMSConfig(DMSConfig pDMSConfig, boolean pInitService) {
		// Giving the new configuration the stored one's id makes save address that same record;
		// when none is stored, the new one keeps its own id.
		DMSConfig stored = this.dmsConfigDAO.getDMSConfig();
		if (stored != null) {
			pDMSConfig.setId(stored.getId());
		}
		this.dmsConfigDAO.save(pDMSConfig);
		// Without pInitService, requests keep using the configuration held in memory, if any, even
		// though a different one is now stored.
		if (pInitService) {
			initDMSConfig(pDMSConfig);
		}
	}

	@Override
	public boolean checkConnexion() {
		try {
			// Only a 200 counts; any other status, a missing configuration and network errors all
			// give false.
			return send("GET", "/api/ping", null, null).statusCode() == 200;
		} catch (IOException e) {
			logger.warn("DMS connexion check failed", e);
			return false;
		}
	}

	@Override
	public List<DMSType> getDMSTypes() {
		return readList("/api/types", DMSType[].class);
	}

	@Override
	public DMSType getDMSType(String pIDType) {
		try {
			// readDMSType turns other IO failures into null, so only an unknown host reaches this
			// catch.
			return readDMSType(pIDType);
		} catch (UnknownHostException e) {
			logger.warn("DMS host unknown", e);
			return null;
		}
	}

	@Override
	public DMSType readDMSType(String pIDType) throws UnknownHostException {
		try {
			HttpResponse<byte[]> response = send("GET", "/api/types/" + segment(pIDType), null, null);
			return response.statusCode() == 200 ? Json.fromJson(Json.parse(response.body()), DMSType.class) : null;
		} catch (UnknownHostException e) {
			throw e;
		} catch (IOException e) {
			logger.warn("Can't read DMS type " + pIDType, e);
			return null;
		}
	}

	@Override
	public DMSTypeBind saveType(DMSTypeBind pDMSTypeBind) {
		DMSType type = new DMSType();
		type.setNameType(pDMSTypeBind.getNameType());
		// Only the metadata definitions are posted; the binds' extractors and units stay on
		// pDMSTypeBind and are kept when it is returned.
		for (DMSMetadataBind bind : pDMSTypeBind.getMetadataBinds()) {
			type.getMetadatas().add(bind.getMetadata());
		}
		try {
			HttpResponse<byte[]> response = send("POST", "/api/types", Json.toJson(type), null);
			// Creation is accepted only with 201; any other status, 200 included, gives null.
			if (response.statusCode() != 201) {
				logger.warn("The DMS did not create type " + type.getNameType() + ": " + describe(response));
				return null;
			}
			DMSType created = Json.fromJson(Json.parse(response.body()), DMSType.class);
			pDMSTypeBind.setIdDMSType(created.getId());
			pDMSTypeBind.setNameType(created.getNameType());
			for (DMSMetadataBind bind : pDMSTypeBind.getMetadataBinds()) {
				for (DMSMetadata metadata : created.getMetadatas()) {
					// Matching by name swaps in the created metadata as the DMS returned it; a
					// bind with no metadata is left as it is.
					if (bind.getMetadata() != null && metadata.getName().equals(bind.getMetadata().getName())) {
						bind.setMetadata(metadata);
					}
				}
			}
			return pDMSTypeBind;
		} catch (IOException e) {
			logger.warn("Can't create DMS type " + type.getNameType(), e);
			return null;
		}
	}

	@Override
	public DMSTypeBind buildDMSTypeBind(List<DocIndexExtractor> pExtractors, DMSType pDMSType, ThirdPartType pThirdPartType,
			DocumentType pDocumentType) {
		DMSTypeBind dmsTypeBind = new DMSTypeBind();
		dmsTypeBind.setIdDMSType(pDMSType.getId());
		dmsTypeBind.setNameType(pDMSType.getNameType());
		dmsTypeBind.setIdThirdPartType(pThirdPartType == null ? null : pThirdPartType.getId());
		dmsTypeBind.setIdDocumentType(pDocumentType.getId());
		// Marks the extractors already bound, so each extractor binds to at most one metadata.
		// Each metadata takes the first free extractor whose name matches it ignoring case; a
		// metadata with no match keeps a null extractor and unit 0.
		boolean[] bound = new boolean[pExtractors.size()];
		for (DMSMetadata metadata : pDMSType.getMetadatas()) {
			DMSMetadataBind metadataBind = new DMSMetadataBind(metadata, null, 0);
			for (int i = 0; i < pExtractors.size() && metadataBind.getExtractor() == null; i++) {
				DocIndexExtractor extractor = pExtractors.get(i);
				if (!bound[i] && extractor.getName() != null && extractor.getName().equalsIgnoreCase(metadata.getName())) {
					bound[i] = true;
					// Example: with extractors [A, B, A] (the same object A twice) and two
					// metadata named like A, the first binds index 0 with unit 1 and the second
					// binds index 2 with unit 2, as A occurs twice in the list up to index 2.
					metadataBind.setExtractor(extractor);
					// the unit is the number of times the extractor came so far
					metadataBind.setUnit((int) pExtractors.subList(0, i + 1).stream().filter(e -> e == extractor).count());
				}
			}
			dmsTypeBind.getMetadataBinds().add(metadataBind);
		}
		return dmsTypeBind;
	}

	@Override
	public Iterable<DMSUser> getDMSUsers() {
		List<DMSUser> users = new ArrayList<>();
		try {
			HttpResponse<byte[]> response = send("GET", "/api/users", null, null);
			if (response.statusCode() == 200) {
				// Each element of the answer becomes a user; a missing field gives an empty
				// string, since path() yields a missing node whose asText() is empty.
				for (JsonNode node : Json.parse(response.body())) {
					DMSUser user = new DMSUser();
					user.setIdDMS(node.path("id").asText());
					user.setLogin(node.path("login").asText());
					user.setFullName(node.path("fullName").asText());
					users.add(user);
				}
			} else {
				logger.warn("The DMS did not give its users: " + describe(response));
			}
		} catch (IOException e) {
			logger.warn("Can't read the DMS users", e);
		}
		return users;
	}

	@Override
	public List<DMSItem> getContentOfDMSFolder(DMSFolder pDMSFolder) {
		// A null folder, or a folder without a DMS id, lists the root.
		String folder = pDMSFolder == null || pDMSFolder.getIDDMS() == null ? "root" : segment(pDMSFolder.getIDDMS());
		return readList("/api/folders/" + folder + "/items", DMSItem[].class);
	}

	@Override
	public DMSItem createFolder(DMSFolder pDMSParentFolder, String pName, OBUser pUser) {
		// Jackson stores a null string as a JSON null, so a null parent is sent as parentId: null.
		ObjectNode body = Json.newObject().put("parentId", pDMSParentFolder == null ? null : pDMSParentFolder.getIDDMS()).put("name", pName);
		// Only 201 is accepted; the log entry is written only when an item comes back.
		DMSItem folder = writeItem("POST", "/api/folders", body, 201);
		if (folder != null) {
			log("DMS folder " + pName + " created", Log.ACTION.ADD, folder.getIDDMS(), pUser);
		}
		return folder;
	}

	@Override
	public DMSItem renameDMSItem(DMSItem pDMSItem, String pName, OBUser pUser) {
		// The log keeps the old id in its message and takes its target id from the DMS's answer.
		DMSItem item = writeItem("PUT", "/api/items/" + segment(pDMSItem.getIDDMS()), Json.newObject().put("name", pName), 200);
		if (item != null) {
			log("DMS item " + pDMSItem.getIDDMS() + " renamed " + pName, Log.ACTION.UPDATE, item.getIDDMS(), pUser);
		}
		return item;
	}

	@Override
	public void downloadDocument(DMSDocument pDMSDocument, Path pPath) throws IOException {
		HttpResponse<byte[]> response = send("GET", "/api/documents/" + segment(pDMSDocument.getIDDMS()) + "/content", null, null);
		if (response.statusCode() != 200) {
			throw new IOException("The DMS did not give document " + pDMSDocument.getIDDMS() + ": " + describe(response));
		}
		// Files.write creates or truncates the file at pPath; nothing is written when the status
		// is not 200.
		Files.write(pPath, response.body());
	}

	@Override
	public void sendManually(String pIDDMSType, String pIDDocument, List<DMSMetadataValue> pValues, OBUser pUser) throws IOException {
		DocumentBean document = this.documentBeanDAO.getByID(pIDDocument);
		if (document == null || document.getFilePath() == null) {
			throw new FileNotFoundException("No document with a file has id " + pIDDocument);
		}
		Path file = Paths.get(document.getFilePath());
		ObjectNode body = Json.newObject().put("name", file.getFileName().toString()).put("typeId", pIDDMSType);
		body.set("values", Json.toJson(pValues));
		// The whole file is read into memory and sent Base64-encoded inside the JSON body.
		body.put("content", Base64.getEncoder().encodeToString(Files.readAllBytes(file)));
		HttpResponse<byte[]> response = send("POST", "/api/documents", body, null);
		if (response.statusCode() != 201) {
			throw new IOException("The DMS did not take document " + pIDDocument + ": " + describe(response));
		}
		String idDMS = Json.parse(response.body()).path("idDMS").asText();
		// The DMS id is set before the loop, both to post the waiting comments to the new document
		// and to be stored by the save below.
		document.getDocumentOutputs().setIDDMS(idDMS);
		// the comments written while the document was not in the DMS go now, in their author's name
		List<DMSComment> waiting = document.getDocumentOutputs().getWaitingCommentToBeSent();
		// A null waiting list is iterated as empty. Each comment answered with 201 is removed from
		// the list, so comments that are refused or fail stay waiting on the document.
		for (Iterator<DMSComment> it = waiting == null ? new ArrayList<DMSComment>().iterator() : waiting.iterator(); it.hasNext();) {
			DMSComment comment = it.next();
			try {
				HttpResponse<byte[]> sent = send("POST", "/api/documents/" + segment(idDMS) + "/comments",
						Json.newObject().put("text", comment.getText()), comment.getIdAuthor());
				if (sent.statusCode() == 201) {
					it.remove();
				} else {
					logger.warn("The DMS did not take a waiting comment of document " + pIDDocument + ": " + describe(sent));
				}
			} catch (IOException e) {
				logger.warn("Can't send a waiting comment of document " + pIDDocument, e);
			}
		}
		// Saved once after the loop, storing the DMS id and what is left of the waiting list; a
		// failed comment does not stop the save.
		this.documentBeanDAO.save(document);
		log("Document sent to the DMS as " + idDMS, Log.ACTION.ADD, pIDDocument, pUser);
	}

	@Override
	public List<DMSComment> getDMSCommentsFromDocument(String pIDDMS) {
		return readList("/api/documents/" + segment(pIDDMS) + "/comments", DMSComment[].class);
	}

	@Override
	public int addNewComment(String pIDDocument, DMSComment pDMSComment, DMSUser pUser, String pIDTask) {
		DocumentBean document = this.documentBeanDAO.getByID(pIDDocument);
		if (document == null) {
			// Answers with HTTP-like codes: 404 for an unknown document, 201 when the comment is
			// queued locally, the DMS's status when it is posted, and 503 when the request fails.
			return 404;
		}
		String idDMS = document.getDocumentOutputs().getIDDMS();
		// With no task and no DMS id yet, the comment is kept on the document with id 0, the
		// author's name and DMS id and the current time; sendManually later posts it in the
		// idAuthor's name.
		if (pIDTask == null && (idDMS == null || idDMS.isEmpty())) {
			pDMSComment.setId(0);
			pDMSComment.setAuthor(pUser.getFullName());
			pDMSComment.setIdAuthor(pUser.getIdDMS());
			pDMSComment.setDate(OffsetDateTime.now().toString());
			if (document.getDocumentOutputs().getWaitingCommentToBeSent() == null) {
				document.getDocumentOutputs().setWaitingCommentToBeSent(new ArrayList<>());
			}
			document.getDocumentOutputs().getWaitingCommentToBeSent().add(pDMSComment);
			this.documentBeanDAO.save(document);
			return 201;
		}
		// A task id takes precedence: the comment goes to the task even when the document already
		// has a DMS id.
		String path = pIDTask != null ? "/api/tasks/" + segment(pIDTask) + "/comments" : "/api/documents/" + segment(idDMS) + "/comments";
		try {
			return send("POST", path, Json.newObject().put("text", pDMSComment.getText()), pUser.getIdDMS()).statusCode();
		} catch (IOException e) {
			logger.warn("Can't add a comment on document " + pIDDocument, e);
			return 503;
		}
	}

	@Override
	public boolean editComment(DMSComment pDMSComment, DMSUser pUser) {
		try {
			// Only a 200 means the DMS took the edit.
			return send("PUT", "/api/comments/" + pDMSComment.getId(), Json.newObject().put("text", pDMSComment.getText()), pUser.getIdDMS())
					.statusCode() == 200;
		} catch (IOException e) {
			logger.warn("Can't edit comment " + pDMSComment.getId(), e);
			return false;
		}
	}

	@Override
	public boolean deleteDMSComments(List<String> pIDs, DMSUser pUser) {
		boolean deleted = true;
		for (String id : pIDs) {
			try {
				// Every id is tried even after a failure; &= keeps false once any delete is not
				// answered with 204, and an empty list gives true.
				deleted &= send("DELETE", "/api/comments/" + segment(id), null, pUser.getIdDMS()).statusCode() == 204;
			} catch (IOException e) {
				logger.warn("Can't delete comment " + id, e);
				deleted = false;
			}
		}
		return deleted;
	}

	@Override
	public List<DMSWorkflow> getWorkflows() {
		return readList("/api/workflows", DMSWorkflow[].class);
	}

	@Override
	public DMSTaskValidation handleExternTaskValidation(OBUser pUser, DMSTaskValidation pDMSTaskValidation) {
		if (pDMSTaskValidation == null || pDMSTaskValidation.getIdTask() == null) {
			return null;
		}
		// A DMSUser is recorded by full name, any other user by login.
		pDMSTaskValidation.setValidatedBy(pUser instanceof DMSUser ? ((DMSUser) pUser).getFullName() : pUser.getLogin());
		try {
			HttpResponse<byte[]> response = send("POST", "/api/tasks/" + segment(pDMSTaskValidation.getIdTask()) + "/validation",
					Json.toJson(pDMSTaskValidation), null);
			if (response.statusCode() == 200) {
				return Json.fromJson(Json.parse(response.body()), DMSTaskValidation.class);
			}
			logger.warn("The DMS did not take the validation of task " + pDMSTaskValidation.getIdTask() + ": " + describe(response));
		} catch (IOException e) {
			logger.warn("Can't validate task " + pDMSTaskValidation.getIdTask(), e);
		}
		return null;
	}

	/**
	 * @return the configuration given to initDMSConfig, else the stored one
	 */
	private DMSConfig config() {
		DMSConfig config = this.dmsConfig;
		// Falls back to the database on every call while initDMSConfig has not been given a
		// configuration.
		return config != null ? config : this.dmsConfigDAO.getDMSConfig();
	}

	/**
	 * Sends the request to the DMS, with the JSON body and in the DMS user's name when given.
	 *
	 * @throws UnknownHostException
	 *             when the DMS's host can't be found
	 */
	private HttpResponse<byte[]> send(String pMethod, String pPath, JsonNode pBody, String pDMSUser) throws IOException {
		DMSConfig config = config();
		if (config == null || config.getUrl() == null) {
			throw new IOException("DMS not configured");
		}
		URI uri;
		try {
			// Trailing slashes are stripped so that the path, which starts with a slash, joins
			// with exactly one: a base ending in "dms//" joined with "/api/ping" gives
			// "dms/api/ping".
			uri = URI.create(config.getUrl().replaceAll("/+$", "") + pPath);
		} catch (IllegalArgumentException e) {
			throw new IOException("Invalid DMS URL " + config.getUrl(), e);
		}
		// Basic credentials are login:password encoded in UTF-8 and then Base64; a null login or
		// password becomes the text "null".
		String credentials = config.getLogin() + ":" + config.getPassword();
		HttpRequest.Builder request = HttpRequest.newBuilder(uri).timeout(TIMEOUT)
				.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)))
				.header("Accept", "application/json");
		if (pDMSUser != null) {
			request.header("X-DMS-User", pDMSUser);
		}
		if (pBody != null) {
			request.header("Content-Type", "application/json");
		}
		// A request without a body sends none and gets no Content-Type header.
		request.method(pMethod, pBody == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(Json.stringify(pBody)));
		try {
			return this.httpClient.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
		} catch (ConnectException e) {
			// An unresolvable host surfaces from the HttpClient as a ConnectException wrapping an
			// UnresolvedAddressException. Walking the cause chain turns it into an
			// UnknownHostException, which readDMSType rethrows instead of returning null.
			for (Throwable cause = e; cause != null; cause = cause.getCause()) {
				if (cause instanceof UnresolvedAddressException) {
					UnknownHostException unknownHost = new UnknownHostException(uri.getHost());
					unknownHost.initCause(e);
					throw unknownHost;
				}
			}
			throw e;
		} catch (InterruptedException e) {
			// The interrupt flag is restored so that callers up the stack still see the
			// interruption after it is wrapped as an IOException.
			Thread.currentThread().interrupt();
			throw new IOException("Interrupted while waiting for the DMS", e);
		} catch (IllegalArgumentException e) {
			// An IllegalArgumentException from building or sending is reported as an IOException,
			// so callers handle it like the other failures.
			throw new IOException("Invalid DMS URL " + uri, e);
		}
	}

	/**
	 * @return the array the DMS answers to a GET of this path, empty when it gives none
	 */
	private <T> List<T> readList(String pPath, Class<T[]> pClass) {
		try {
			HttpResponse<byte[]> response = send("GET", pPath, null, null);
			if (response.statusCode() == 200) {
				// Copied into an ArrayList so callers get a modifiable list; Arrays.asList alone
				// is fixed-size.
				return new ArrayList<>(Arrays.asList(Json.fromJson(Json.parse(response.body()), pClass)));
			}
			logger.warn("The DMS did not give " + pPath + ": " + describe(response));
		} catch (IOException e) {
			logger.warn("Can't read " + pPath + " from the DMS", e);
		}
		// Non-200 answers and failures both give an empty list, the same as a DMS answer with no
		// elements.
		return new ArrayList<>();
	}

	/**
	 * @return the item the DMS answers with the expected status, else null
	 */
	private DMSItem writeItem(String pMethod, String pPath, JsonNode pBody, int pExpectedStatus) {
		try {
			HttpResponse<byte[]> response = send(pMethod, pPath, pBody, null);
			if (response.statusCode() == pExpectedStatus) {
				return Json.fromJson(Json.parse(response.body()), DMSItem.class);
			}
			logger.warn("The DMS refused " + pMethod + " " + pPath + ": " + describe(response));
		} catch (IOException e) {
			logger.warn("Can't " + pMethod + " " + pPath + " on the DMS", e);
		}
		return null;
	}

	private void log(String pMessage, Log.ACTION pAction, String pTarget, OBUser pUser) {
		this.logService.sendAddLog(new Log(pMessage, pAction, Log.TOPIC.DMS, pTarget, pUser == null ? null : pUser.getLogin()));
	}

	private static String segment(String pValue) {
		// URLEncoder encodes for forms and turns spaces into "+"; replacing those with %20 suits a
		// path segment. A null value gives an empty segment, so a null id reads "/api/types/".
		return URLEncoder.encode(pValue == null ? "" : pValue, StandardCharsets.UTF_8).replace("+", "%20");
	}

	private static String describe(HttpResponse<byte[]> pResponse) {
		// The body is decoded as UTF-8 whatever charset the response declares.
		return pResponse.statusCode() + " " + new String(pResponse.body(), StandardCharsets.UTF_8);
	}
}
