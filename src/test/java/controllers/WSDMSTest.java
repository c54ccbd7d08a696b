package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotro.common.SharedVariables;
import com.drarotro.easycapture.core.dao.bean.DMSConfigDAO;
import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.dao.user.UserDAO;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.output.dms.DMSComment;
import com.drarotro.easycapture.core.model.output.dms.DMSConfig;
import com.drarotro.easycapture.core.model.output.dms.metadatas.DMSMetadataValue;
import com.drarotro.easycapture.core.model.users.DMSUser;
import com.drarotro.easycapture.core.services.dms.IDMSService;
import com.mongodb.client.model.Filters;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import play.inject.guice.GuiceApplicationBuilder;
import play.libs.Json;

import stubs.DMSStandIn;

public class WSDMSTest extends WithStandIns {

	private static final String BUYER = "65b000000000000000000001";

	private DMSStandIn dms;

	@Override
	protected GuiceApplicationBuilder configure(GuiceApplicationBuilder pBuilder) {
		return pBuilder.configure("dms.autoScan.interval", "200 millis");
	}

	@Before
	public void startDMS() throws Exception {
		this.dms = DMSStandIn.start(0, new File("stubs/dms-data.json"));
		DMSConfig config = instanceOf(DMSConfigDAO.class).getDMSConfig();
		config.setUrl("http://127.0.0.1:" + this.dms.getPort());
		instanceOf(DMSConfigDAO.class).save(config);
	}

	@After
	public void stopDMS() {
		this.dms.stop();
	}

	/** Puts a document in a DMS folder, as a DMS user would */
	private void addToDMSFolder(String pFolderID, String pName) throws Exception {
		String body = Json.newObject().put("folderId", pFolderID).put("name", pName).put("typeId", "t-1")
				.put("content", Base64.getEncoder().encodeToString(pName.getBytes())).toString();
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + this.dms.getPort() + "/api/documents"))
				.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("easycapture:dms-secret".getBytes()))
				.POST(HttpRequest.BodyPublishers.ofString(body)).build();
		assertEquals(201, HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding()).statusCode());
	}

	private static boolean within(long pMillis, BooleanSupplier pCondition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + pMillis; System.currentTimeMillis() < end; Thread.sleep(100)) {
			if (pCondition.getAsBoolean()) {
				return true;
			}
		}
		return pCondition.getAsBoolean();
	}

	@Test
	public void autoScanAbsorbsNewInputDocumentsUntilSwitchedOff() throws Exception {
		DocumentBeanDAO documents = instanceOf(DocumentBeanDAO.class);
		SharedVariables.getInstance().notifyObserversByUs("DMS_CONFIG_AUTO_SCAN");
		// d-2 is in an input folder and not taken yet; d-1 was taken by a start data document
		assertTrue(within(10000, () -> documents.findOne(Filters.eq("documentOutputs.idDMS", "d-2")) != null));
		addToDMSFolder("f-4", "late.txt");
		assertTrue(within(10000, () -> documents.findOne(Filters.regex("filePath", "late\\.txt$")) != null));
		DocumentBean late = documents.findOne(Filters.regex("filePath", "late\\.txt$"));
		assertEquals(BUYER, late.getBuyerID());
		assertEquals("late.txt", new String(Files.readAllBytes(Paths.get(late.getFilePath()))));

		SharedVariables.getInstance().notifyObserversByUs("DMS_CONFIG_MANUAL_SCAN");
		Thread.sleep(300);
		addToDMSFolder("f-2", "ignored.txt");
		assertTrue(!within(1500, () -> documents.findOne(Filters.regex("filePath", "ignored\\.txt$")) != null));
	}

	@Test
	public void aCommentWaitsForItsDocumentAndGoesWithIt() throws Exception {
		IDMSService dmsService = instanceOf(IDMSService.class);
		DMSUser jdoe = (DMSUser) instanceOf(UserDAO.class).getUserByID("65a000000000000000000002");
		DMSComment comment = new DMSComment();
		comment.setText("Check the VAT");
		assertEquals(201, dmsService.addNewComment("65d000000000000000000001", comment, jdoe, null));

		DMSMetadataValue number = new DMSMetadataValue();
		number.setIdMetadata("m-1");
		number.setValue("0002");
		dmsService.sendManually("t-1", "65d000000000000000000001", List.of(number), jdoe);
		DocumentBean sent = instanceOf(DocumentBeanDAO.class).getByID("65d000000000000000000001");
		assertTrue(sent.getDocumentOutputs().getWaitingCommentToBeSent().isEmpty());
		List<DMSComment> inDMS = dmsService.getDMSCommentsFromDocument(sent.getDocumentOutputs().getIDDMS());
		assertEquals("Check the VAT", inDMS.get(0).getText());
		assertEquals("John Doe", inDMS.get(0).getAuthor());
	}
}
