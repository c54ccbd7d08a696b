package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the document management system (DMS), which can't be had here: an HTTP server on
 * 127.0.0.1 serving only the part of a DMS's REST API (under /api, HTTP Basic with the start
 * data's credentials) that the application's DMS client calls: the connection check, types with
 * their metadata and type creation, users, folders and documents (content of a folder or of the
 * root, create, rename, upload with metadata values, download), comments (list, add, edit, delete,
 * on a workflow task), workflows with their tasks and task validation. Its state is in memory,
 * loaded from a start data file (stubs/dms-data.json).
 */
public final class DMSStandIn {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final HttpServer server;

	private final String credentials;

	private final Map<String, ObjectNode> users = new LinkedHashMap<>();

	private final Map<String, ObjectNode> types = new LinkedHashMap<>();

	private final Map<String, ObjectNode> folders = new LinkedHashMap<>();

	private final Map<String, ObjectNode> documents = new LinkedHashMap<>();

	private final Map<String, byte[]> contents = new LinkedHashMap<>();

	private final Map<Integer, ObjectNode> comments = new TreeMap<>();

	private final Map<String, ObjectNode> tasks = new LinkedHashMap<>();

	private final ArrayNode workflows;

	private final Set<String> ids = new HashSet<>();

	private int counter;

	private DMSStandIn(int pPort, JsonNode pData) throws IOException {
		JsonNode account = pData.path("credentials");
		this.credentials = account.path("login").asText() + ":" + account.path("password").asText();
		load(pData.path("users"), this.users);
		load(pData.path("types"), this.types);
		pData.path("types").forEach(t -> t.path("metadatas").forEach(m -> this.ids.add(m.path("id").asText())));
		load(pData.path("folders"), this.folders);
		load(pData.path("documents"), this.documents);
		for (ObjectNode document : this.documents.values()) {
			this.contents.put(document.path("id").asText(), document.remove("content").asText().getBytes(StandardCharsets.UTF_8));
		}
		pData.path("comments").forEach(c -> this.comments.put(c.path("id").asInt(), (ObjectNode) c));
		this.workflows = (ArrayNode) pData.path("workflows");
		this.workflows.forEach(w -> load(w.path("tasks"), this.tasks));
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", pPort), 0);
		this.server.createContext("/api/", this::handle);
		this.server.start();
	}

	/**
	 * Starts the stand-in on this port (0 for a free one) with the start data of this file.
	 */
	public static DMSStandIn start(int pPort, File pData) throws IOException {
		return new DMSStandIn(pPort, MAPPER.readTree(pData));
	}

	public int getPort() {
		return this.server.getAddress().getPort();
	}

	public void stop() {
		this.server.stop(0);
	}

	private void load(JsonNode pArray, Map<String, ObjectNode> pInto) {
		pArray.forEach(n -> {
			pInto.put(n.path("id").asText(), (ObjectNode) n);
			this.ids.add(n.path("id").asText());
		});
	}

	private String newID(String pPrefix) {
		String id;
		do {
			id = pPrefix + "-" + (++this.counter);
		} while (!this.ids.add(id));
		return id;
	}

	/** An answer: its status and JSON body, or the raw bytes of a document */
	private static final class Answer {
		final int status;

		final byte[] body;

		final String contentType;

		Answer(int pStatus, JsonNode pBody) {
			this.status = pStatus;
			this.body = pBody == null ? new byte[0] : pBody.toString().getBytes(StandardCharsets.UTF_8);
			this.contentType = "application/json";
		}

		Answer(byte[] pContent) {
			this.status = 200;
			this.body = pContent;
			this.contentType = "application/octet-stream";
		}
	}

	private static Answer error(int pStatus, String pMessage) {
		return new Answer(pStatus, MAPPER.createObjectNode().put("error", pMessage));
	}

	private void handle(HttpExchange pExchange) throws IOException {
		Answer answer;
		try {
			String authorization = pExchange.getRequestHeaders().getFirst("Authorization");
			String expected = "Basic " + Base64.getEncoder().encodeToString(this.credentials.getBytes(StandardCharsets.UTF_8));
			if (!expected.equals(authorization)) {
				answer = error(401, "Bad credentials");
			} else {
				List<String> path = new ArrayList<>();
				for (String segment : pExchange.getRequestURI().getRawPath().substring("/api/".length()).split("/")) {
					path.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
				}
				byte[] raw = pExchange.getRequestBody().readAllBytes();
				JsonNode body = raw.length == 0 ? MAPPER.createObjectNode() : MAPPER.readTree(raw);
				answer = route(pExchange.getRequestMethod(), path, body, pExchange.getRequestHeaders().getFirst("X-DMS-User"));
			}
		} catch (IOException | RuntimeException e) {
			answer = error(400, String.valueOf(e.getMessage()));
		}
		pExchange.getResponseHeaders().set("Content-Type", answer.contentType);
		pExchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
		try (OutputStream out = pExchange.getResponseBody()) {
			out.write(answer.body);
		}
	}

	private Answer route(String pMethod, List<String> pPath, JsonNode pBody, String pDMSUser) {
		String id = pPath.size() > 1 ? pPath.get(1) : null;
		String key = pMethod + " " + pPath.get(0) + (pPath.size() > 1 ? "/*" : "") + (pPath.size() > 2 ? "/" + pPath.get(2) : "");
		switch (key) {
		case "GET ping":
			return new Answer(200, MAPPER.createObjectNode().put("status", "UP"));
		case "GET types":
			return new Answer(200, MAPPER.valueToTree(this.types.values()));
		case "GET types/*":
			return this.types.containsKey(id) ? new Answer(200, this.types.get(id)) : error(404, "Unknown type " + id);
		case "POST types":
			return createType(pBody);
		case "GET users":
			return new Answer(200, MAPPER.valueToTree(this.users.values()));
		case "GET folders/*/items":
			return folderItems("root".equals(id) ? null : id);
		case "POST folders":
			return createFolder(text(pBody, "parentId"), text(pBody, "name"));
		case "PUT items/*":
			return rename(id, text(pBody, "name"));
		case "POST documents":
			return upload(pBody);
		case "GET documents/*/content":
			return this.contents.containsKey(id) ? new Answer(this.contents.get(id)) : error(404, "Unknown document " + id);
		case "GET documents/*/comments":
			return documentComments(id);
		case "POST documents/*/comments":
			return this.documents.containsKey(id) ? addComment(id, null, pBody, pDMSUser) : error(404, "Unknown document " + id);
		case "POST tasks/*/comments":
			return this.tasks.containsKey(id) ? addComment(this.tasks.get(id).path("idDocument").asText(), id, pBody, pDMSUser)
					: error(404, "Unknown task " + id);
		case "PUT comments/*":
		case "DELETE comments/*":
			return changeComment(pMethod, id, pBody, pDMSUser);
		case "GET workflows":
			return new Answer(200, this.workflows);
		case "POST tasks/*/validation":
			return validate(id, pBody);
		default:
			return error(404, "No such call: " + key);
		}
	}

	private static String text(JsonNode pNode, String pField) {
		JsonNode value = pNode.get(pField);
		return value == null || value.isNull() ? null : value.asText();
	}

	private static boolean blank(String pText) {
		return pText == null || pText.trim().isEmpty();
	}

	private Answer createType(JsonNode pBody) {
		String name = text(pBody, "nameType");
		if (blank(name)) {
			return error(400, "A type needs a name");
		}
		if (this.types.values().stream().anyMatch(t -> t.path("nameType").asText().equalsIgnoreCase(name))) {
			return error(409, "A type is already named " + name);
		}
		ObjectNode type = MAPPER.createObjectNode().put("id", newID("t")).put("nameType", name);
		ArrayNode metadatas = type.putArray("metadatas");
		for (JsonNode metadata : pBody.path("metadatas")) {
			if (blank(text(metadata, "name"))) {
				return error(400, "A metadata needs a name");
			}
			metadatas.addObject().put("id", newID("m")).put("name", text(metadata, "name"));
		}
		this.types.put(type.path("id").asText(), type);
		return new Answer(201, type);
	}

	private ObjectNode item(String pID) {
		ObjectNode folder = this.folders.get(pID);
		if (folder != null) {
			return MAPPER.createObjectNode().put("itemType", "FOLDER").put("idDMS", pID).put("name", folder.path("name").asText());
		}
		ObjectNode document = this.documents.get(pID);
		return MAPPER.createObjectNode().put("itemType", "DOCUMENT").put("idDMS", pID).put("name", document.path("name").asText())
				.put("idType", document.path("typeId").asText());
	}

	private Answer folderItems(String pFolderID) {
		if (pFolderID != null && !this.folders.containsKey(pFolderID)) {
			return error(404, "Unknown folder " + pFolderID);
		}
		ArrayNode items = MAPPER.createArrayNode();
		this.folders.forEach((id, f) -> {
			if (Objects.equals(text(f, "parentId"), pFolderID)) {
				items.add(item(id));
			}
		});
		this.documents.forEach((id, d) -> {
			if (Objects.equals(text(d, "folderId"), pFolderID)) {
				items.add(item(id));
			}
		});
		return new Answer(200, items);
	}

	private Answer createFolder(String pParentID, String pName) {
		if (pParentID != null && !this.folders.containsKey(pParentID)) {
			return error(404, "Unknown folder " + pParentID);
		}
		if (blank(pName)) {
			return error(400, "A folder needs a name");
		}
		String id = newID("f");
		this.folders.put(id, MAPPER.createObjectNode().put("id", id).put("name", pName).put("parentId", pParentID));
		return new Answer(201, item(id));
	}

	private Answer rename(String pID, String pName) {
		ObjectNode item = this.folders.containsKey(pID) ? this.folders.get(pID) : this.documents.get(pID);
		if (item == null) {
			return error(404, "Unknown item " + pID);
		}
		if (blank(pName)) {
			return error(400, "An item needs a name");
		}
		item.put("name", pName);
		return new Answer(200, item(pID));
	}

	private Answer upload(JsonNode pBody) {
		ObjectNode type = this.types.get(text(pBody, "typeId"));
		String folderID = text(pBody, "folderId");
		if (type == null) {
			return error(404, "Unknown type " + text(pBody, "typeId"));
		}
		if (folderID != null && !this.folders.containsKey(folderID)) {
			return error(404, "Unknown folder " + folderID);
		}
		if (blank(text(pBody, "name")) || blank(text(pBody, "content"))) {
			return error(400, "A document needs a name and a content");
		}
		for (JsonNode value : pBody.path("values")) {
			String metadata = text(value, "idMetadata");
			if (!type.path("metadatas").findValuesAsText("id").contains(metadata)) {
				return error(400, "Type " + type.path("id").asText() + " has no metadata " + metadata);
			}
		}
		String id = newID("d");
		this.contents.put(id, Base64.getDecoder().decode(text(pBody, "content")));
		ObjectNode document = MAPPER.createObjectNode().put("id", id).put("name", text(pBody, "name")).put("folderId", folderID)
				.put("typeId", type.path("id").asText());
		document.set("values", pBody.path("values"));
		this.documents.put(id, document);
		return new Answer(201, item(id));
	}

	private ObjectNode comment(ObjectNode pStored) {
		ObjectNode comment = pStored.deepCopy();
		comment.remove("documentId");
		comment.put("author", this.users.get(pStored.path("idAuthor").asText()).path("fullName").asText());
		return comment;
	}

	private Answer documentComments(String pDocumentID) {
		if (!this.documents.containsKey(pDocumentID)) {
			return error(404, "Unknown document " + pDocumentID);
		}
		ArrayNode list = MAPPER.createArrayNode();
		this.comments.values().stream().filter(c -> c.path("documentId").asText().equals(pDocumentID)).forEach(c -> list.add(comment(c)));
		return new Answer(200, list);
	}

	private Answer addComment(String pDocumentID, String pTaskID, JsonNode pBody, String pDMSUser) {
		if (pDMSUser == null || !this.users.containsKey(pDMSUser)) {
			return error(403, "Unknown DMS user " + pDMSUser);
		}
		if (blank(text(pBody, "text"))) {
			return error(400, "A comment needs a text");
		}
		int id = this.comments.isEmpty() ? 1 : ((TreeMap<Integer, ObjectNode>) this.comments).lastKey() + 1;
		ObjectNode comment = MAPPER.createObjectNode().put("id", id).put("documentId", pDocumentID).put("idTask", pTaskID)
				.put("idAuthor", pDMSUser).put("text", text(pBody, "text")).put("date", OffsetDateTime.now().toString());
		this.comments.put(id, comment);
		return new Answer(201, comment(comment));
	}

	private Answer changeComment(String pMethod, String pID, JsonNode pBody, String pDMSUser) {
		ObjectNode comment = pID.matches("\\d{1,9}") ? this.comments.get(Integer.parseInt(pID)) : null;
		if (comment == null) {
			return error(404, "Unknown comment " + pID);
		}
		if (!comment.path("idAuthor").asText().equals(pDMSUser)) {
			return error(403, "Only its author may change comment " + pID);
		}
		if ("DELETE".equals(pMethod)) {
			this.comments.remove(comment.path("id").asInt());
			return new Answer(204, null);
		}
		if (blank(text(pBody, "text"))) {
			return error(400, "A comment needs a text");
		}
		comment.put("text", text(pBody, "text"));
		return new Answer(200, comment(comment));
	}

	private Answer validate(String pTaskID, JsonNode pBody) {
		ObjectNode task = this.tasks.get(pTaskID);
		if (task == null) {
			return error(404, "Unknown task " + pTaskID);
		}
		if (!"OPEN".equals(task.path("status").asText())) {
			return error(409, "Task " + pTaskID + " is " + task.path("status").asText());
		}
		boolean approved = pBody.path("approved").asBoolean();
		task.put("status", approved ? "APPROVED" : "REJECTED");
		ObjectNode validation = MAPPER.createObjectNode().put("idTask", pTaskID).put("approved", approved)
				.put("comment", text(pBody, "comment")).put("validatedBy", text(pBody, "validatedBy"))
				.put("validationDate", OffsetDateTime.now().toString()).put("status", task.path("status").asText());
		return new Answer(200, validation);
	}

	/**
	 * Arguments: the port (8089 by default) and the start data file (stubs/dms-data.json).
	 */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		DMSStandIn standIn = start(port, new File(args.length > 1 ? args[1] : "stubs/dms-data.json"));
		System.out.println("DMS stand-in listening on http://127.0.0.1:" + standIn.getPort());
		Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
	}
}
