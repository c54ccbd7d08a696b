package com.drarotro.easycapture.core.services.db;

import akka.actor.ActorSystem;

import com.google.inject.Inject;
import com.drarotro.common.utils.PROGRESSION_STATUS;
import com.drarotro.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.Projections;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import javax.inject.Singleton;

import org.bson.Document;
import org.bson.conversions.Bson;
import org.bson.json.JsonMode;
import org.bson.json.JsonWriterSettings;

import play.Logger;

/**
 * Exports the database: each collection is written to "&lt;collection&gt;.json" in the export folder
 * (an array in MongoDB's extended JSON), in the background. Archived records (the logs, the bundles
 * and the documents asked) are moved out of the database into the export. One export runs at a time.
 */
@Singleton
public class DbService {
	private static final Logger.ALogger logger = Logger.of(DbService.class);

	private static final JsonWriterSettings JSON_SETTINGS = JsonWriterSettings.builder().outputMode(JsonMode.RELAXED).build();

	private final MongoDatabase database;

	private final Executor executor;

	private DbExportResult dbExportResult;

	@Inject
	public DbService(MongoDatabase pDatabase, ActorSystem pActorSystem) {
		this.database = pDatabase;
		this.executor = pActorSystem.dispatcher();
	}

	/**
	 * @return the last export launched, null when none was
	 */
	public synchronized DbExportResult getDbExportResult() {
		return this.dbExportResult;
	}

	/**
	 * Starts the export in the background; its state and outcome are kept in pExport.
	 *
	 * @throws OBAlreadyProcessingException while another export runs
	 */
	public synchronized void launchExportDB(DbExportResult pExport) throws OBAlreadyProcessingException {
		if (this.dbExportResult != null && this.dbExportResult.getStatus() == PROGRESSION_STATUS.IN_PROGRESS) {
			throw new OBAlreadyProcessingException("An export of the database is running");
		}
		pExport.start();
		this.dbExportResult = pExport;
		CompletableFuture.runAsync(() -> export(pExport), this.executor);
	}

	private void export(DbExportResult pExport) {
		String error = null;
		try {
			if (pExport.getExportFolder() == null || pExport.getExportFolder().isBlank()) {
				throw new IOException("No export folder given");
			}
			Path folder = Files.createDirectories(Paths.get(pExport.getExportFolder()));
			for (String name : this.database.listCollectionNames()) {
				MongoCollection<Document> collection = this.database.getCollection(name);
				Bson archive = archiveFilter(pExport, name);
				List<Object> archivedIDs = new ArrayList<>();
				if (archive != null) {
					collection.find(archive).projection(Projections.include("_id")).forEach(d -> archivedIDs.add(d.get("_id")));
				}
				pExport.addExported(name, write(collection, folder.resolve(name + ".json")));
				if (archive != null) {
					pExport.addArchived(name, archivedIDs.isEmpty() ? 0 : collection.deleteMany(Filters.in("_id", archivedIDs)).getDeletedCount());
				}
			}
		} catch (IOException | RuntimeException e) {
			logger.error("Export of the database failed", e);
			error = e.getMessage();
		}
		pExport.terminate(error);
	}

	/**
	 * @return the records of this collection that the export moves out of the database, null when none
	 */
	private static Bson archiveFilter(DbExportResult pExport, String pCollection) {
		if (pCollection.equals("logs") && pExport.isArchiveLogs()) {
			return new Document();
		}
		if (pCollection.equals("documents") && pExport.isArchiveDocs()) {
			return buyerRecordsUpTo(pExport.getBuyerID(), pExport.getDocsDateTo());
		}
		if (pCollection.equals("bundles") && pExport.isArchiveBundles()) {
			return buyerRecordsUpTo(pExport.getBuyerID(), pExport.getBundlesDateTo());
		}
		return null;
	}

	/**
	 * @return the records created up to this date (any date when null) of this buyer (any buyer when empty)
	 */
	private static Bson buyerRecordsUpTo(String pBuyerID, GregorianCalendar pDateTo) {
		List<Bson> filters = new ArrayList<>();
		if (pBuyerID != null && !pBuyerID.isEmpty()) {
			filters.add(Filters.eq("buyerID", pBuyerID));
		}
		if (pDateTo != null) {
			filters.add(Filters.lte("creationDate", pDateTo.getTimeInMillis()));
		}
		return filters.isEmpty() ? new Document() : Filters.and(filters);
	}

	/**
	 * @return the number of records written
	 */
	private static int write(MongoCollection<Document> pCollection, Path pFile) throws IOException {
		int count = 0;
		try (BufferedWriter writer = Files.newBufferedWriter(pFile, StandardCharsets.UTF_8)) {
			writer.write("[");
			for (Document document : pCollection.find()) {
				writer.write(count++ == 0 ? "\n\t" : ",\n\t");
				writer.write(document.toJson(JSON_SETTINGS));
			}
			writer.write("\n]\n");
		}
		return count;
	}
}
