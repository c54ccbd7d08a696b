/*
 * Checks an export run by DbService. The archived document and log must leave the database and the
 * document must appear in documents.json. Two bundles are reported as exported, and a second
 * launch made while the first one runs must be refused.
 */
package com.drarotro.easycapture.core.services.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.drarotro.common.utils.DataUtil;
import com.drarotro.common.utils.PROGRESSION_STATUS;
import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.mongodb.client.MongoDatabase;

import controllers.WithStandIns;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bson.Document;
import org.junit.Test;

public class DbServiceTest extends WithStandIns {

	@Test
	public void exportMovesTheArchivedRecordsOutAndRefusesASecondLaunch() throws Exception {
		DbService dbService = instanceOf(DbService.class);
		instanceOf(MongoDatabase.class).getCollection("logs").insertOne(new Document("message", "old"));
		Path folder = this.folder.newFolder().toPath();
		DbExportResult export = new DbExportResult(folder.toString(), true, false, true,
				DataUtil.parseJsonDateParameter("2024-03-01"), null, "65b000000000000000000001");
		// Both launches are made while this thread holds the first result's monitor; the second
		// one, with every option off, must throw OBAlreadyProcessingException.
		synchronized (export) {
			dbService.launchExportDB(export);
			assertThrows(OBAlreadyProcessingException.class, () -> dbService.launchExportDB(new DbExportResult(folder.toString(), false, false, false, null, null, "")));
		}
		// Polls at most 100 times, 50 ms apart, giving the export about five seconds to reach
		// TERMINATED; a timeout shows as failed assertions, not as a hang.
		for (int i = 0; i < 100 && export.getStatus() != PROGRESSION_STATUS.TERMINATED; i++) {
			Thread.sleep(50);
		}
		assertNull(export.getError());
		// The one document and the log inserted above are counted as archived.
		assertEquals(Long.valueOf(1), export.getArchived().get("documents"));
		assertEquals(Long.valueOf(1), export.getArchived().get("logs"));
		assertEquals(Integer.valueOf(2), export.getExported().get("bundles"));
		// The archived document's id must be in documents.json and no longer found by id, which
		// leaves two documents in the collection.
		assertTrue(Files.readString(folder.resolve("documents.json")).contains("65d000000000000000000001"));
		DocumentBeanDAO documents = instanceOf(DocumentBeanDAO.class);
		assertNull(documents.getByID("65d000000000000000000001"));
		assertEquals(2, documents.getAll().size());
		// The bundles collection still holds two records after the export, as many as were
		// reported exported.
		assertEquals(2, instanceOf(MongoDatabase.class).getCollection("bundles").countDocuments());
	}
}
