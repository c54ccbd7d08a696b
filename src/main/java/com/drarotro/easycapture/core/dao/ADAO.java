package com.drarotro.easycapture.core.dao;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.bson.Document;
import org.bson.conversions.Bson;
import org.bson.json.JsonMode;
import org.bson.json.JsonWriterSettings;
import org.bson.types.ObjectId;

import play.libs.Json;

/**
 * Keeps objects of one class in one MongoDB collection. An object is stored as its JSON form, its
 * "id" property becoming the document's _id (an ObjectId when the id is one); dates are stored as
 * milliseconds so that they can be compared in queries.
 */
public abstract class ADAO<T> {

	private static final JsonWriterSettings JSON_SETTINGS = JsonWriterSettings.builder().outputMode(JsonMode.RELAXED).build();

	protected static final ObjectMapper MAPPER = Json.mapper().copy().configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, true);

	protected final MongoCollection<Document> collection;

	private final Class<T> type;

	protected ADAO(MongoDatabase pDatabase, String pCollectionName, Class<T> pType) {
		this.collection = pDatabase.getCollection(pCollectionName);
		this.type = pType;
	}

	/**
	 * @return the object stored under this id, null when there is none
	 */
	public T getByID(String pID) {
		if (pID == null) {
			return null;
		}
		return findOne(Filters.eq("_id", toStoredID(pID)));
	}

	public T findOne(Bson pFilter) {
		Document document = this.collection.find(pFilter).first();
		return document == null ? null : toObject(document);
	}

	public List<T> find(Bson pFilter) {
		List<T> result = new ArrayList<>();
		this.collection.find(pFilter).forEach(d -> result.add(toObject(d)));
		return result;
	}

	public List<T> getAll() {
		return find(new Document());
	}

	/**
	 * Inserts or replaces the object; an object without id is given a new ObjectId first.
	 */
	public T save(T pObject) {
		ObjectNode node = MAPPER.valueToTree(pObject);
		String id = node.hasNonNull("id") ? node.get("id").asText() : null;
		if (id == null || id.isEmpty()) {
			id = ObjectId.get().toHexString();
			try {
				MAPPER.readerForUpdating(pObject).readValue(Json.newObject().put("id", id));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		node.remove("id");
		Document document = Document.parse(node.toString());
		document.put("_id", toStoredID(id));
		this.collection.replaceOne(Filters.eq("_id", document.get("_id")), document, new ReplaceOptions().upsert(true));
		return pObject;
	}

	public boolean delete(String pID) {
		return pID != null && this.collection.deleteOne(Filters.eq("_id", toStoredID(pID))).getDeletedCount() > 0;
	}

	protected T toObject(Document pDocument) {
		Object id = pDocument.remove("_id");
		pDocument.put("id", id instanceof ObjectId ? ((ObjectId) id).toHexString() : String.valueOf(id));
		try {
			return MAPPER.readValue(pDocument.toJson(JSON_SETTINGS), this.type);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	protected static Object toStoredID(String pID) {
		return ObjectId.isValid(pID) ? new ObjectId(pID) : pID;
	}
}
