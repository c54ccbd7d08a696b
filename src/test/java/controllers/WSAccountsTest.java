/*
 * Drives the analyzeFEC web service through the router with Basic credentials. A full run must
 * give the supplier a default template whose generated account entry balances. A run refused
 * because an analysis is already going on must leave no copy of the upload in the temp folder.
 * BUYER and FEC are also used by TemplateAEBuilderServiceTest.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import akka.stream.Materializer;
import akka.stream.javadsl.Source;
import akka.util.ByteString;

import com.drarotro.common.utils.PROGRESSION_STATUS;
import com.drarotro.common.utils.ProgressionIndicator;
import com.drarotro.easycapture.core.accounting.entries.AccountEntry;
import com.drarotro.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.drarotro.easycapture.core.business.flatDetections.FlatDocumentIndexes;
import com.drarotro.easycapture.core.business.flatDetections.index.IndexInfo;
import com.drarotro.easycapture.core.dao.corporate.ThirdPartDAO;
import com.drarotro.easycapture.core.model.part.ThirdPart;
import com.drarotro.easycapture.core.services.accounting.AccountEntryBuilderService;
import com.drarotro.easycapture.core.services.document.FlatDocumentIndexService;
import com.drarotro.easycapture.core.template.TemplateDao;
import com.drarotro.easycapture.observices.TemplateAEBuilderService;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import play.libs.Files.TemporaryFileCreator;
import play.mvc.Http;
import play.mvc.Result;
import play.test.Helpers;

public class WSAccountsTest extends WithStandIns {

	public static final String BUYER = "65b000000000000000000001";

	/** Two purchases of Supplier One and a sale to Customer One, as an accounting program writes them */
	public static final String FEC = "JournalCode|JournalLib|EcritureNum|EcritureDate|CompteNum|CompteLib|CompAuxNum|CompAuxLib|PieceRef|PieceDate|EcritureLib|Debit|Credit|EcritureLet|DateLet|ValidDate|Montantdevise|Idevise\n"
			+ "ACH|Achats|1|20240105|401000|Fournisseurs|FOURN1|Supplier One|F1|20240105|F1|0,00|120,00|||20240105||\n"
			+ "ACH|Achats|1|20240105|607000|Achats||||20240105|F1|100,00|0,00|||20240105||\n"
			+ "ACH|Achats|1|20240105|445660|TVA||||20240105|F1|20,00|0,00|||20240105||\n"
			+ "ACH|Achats|2|20240210|401000|Fournisseurs|FOURN1|Supplier One|F2|20240210|F2|0,00|1 800,00|||20240210||\n"
			+ "ACH|Achats|2|20240210|607000|Achats||||20240210|F2|1 500,00|0,00|||20240210||\n"
			+ "ACH|Achats|2|20240210|445660|TVA||||20240210|F2|300,00|0,00|||20240210||\n"
			+ "VTE|Ventes|3|20240215|411000|Clients|CLIENT1|Customer One|V1|20240215|V1|60,00|0,00|||20240215||\n"
			+ "VTE|Ventes|3|20240215|706000|Prestations||||20240215|V1|0,00|50,00|||20240215||\n"
			+ "VTE|Ventes|3|20240215|445710|TVA||||20240215|V1|0,00|10,00|||20240215||\n";

	@Test
	public void analyzeFECFileGivesTheThirdPartsADefaultTemplateGeneratingBalancedEntries() throws Exception {
		// The fec- file names in the temp folder are taken before the upload, so a copy left
		// behind by the controller shows up as a difference afterwards.
		List<String> tempFiles = fecCopies();
		assertEquals(Helpers.OK, route(upload(FEC)).status());
		ProgressionIndicator indicator = instanceOf(TemplateAEBuilderService.class).getProgressionIndicator();
		// Waits up to about ten seconds, in 100 ms steps, for the analysis indicator to reach
		// TERMINATED; 10000 is the current item a completed run leaves.
		for (int i = 0; i < 100 && indicator.getStatus() != PROGRESSION_STATUS.TERMINATED; i++) {
			Thread.sleep(100);
		}
		assertEquals(10000L, indicator.getCurrentItem());
		// The copy made by WSAccounts is gone once the analysis has ended.
		assertEquals(tempFiles, fecCopies());

		ThirdPart supplier = instanceOf(ThirdPartDAO.class).getByID("65f000000000000000000001");
		TemplateAccountEntry template = supplier.getDefaultAccountTemplate();
		assertEquals("65d000000000000000000001", template.getDocumentTypeID());
		// The three amounts 240,00, 200 and 40 go to the template's extractors ending in 1, 2 and
		// 3, and are turned into flat indexes with that template.
		FlatDocumentIndexes indexes = instanceOf(FlatDocumentIndexService.class).buildFlatDocumentDetection(
				Arrays.asList(new IndexInfo("65e100000000000000000001", "240,00", 1, null), new IndexInfo("65e100000000000000000002", "200", 1, null),
						new IndexInfo("65e100000000000000000003", "40", 1, null)),
				null, instanceOf(TemplateDao.class).getByID("65e000000000000000000001"));
		AccountEntryBuilderService builder = instanceOf(AccountEntryBuilderService.class);
		// The default template's parts turn these indexes into account entries; the first one has
		// three lines and balances, since 200 + 40 = 240, in the ACH ledger on account FOURN1.
		AccountEntry entry = builder.generateAccountEntry(builder.build(null, indexes, BUYER, supplier.getId(), "65d000000000000000000001", template.getTemplateAEParts(), null)).get(0);
		assertTrue(entry.isBalanced());
		assertEquals(3, entry.getLineAccountEntries().size());
		assertEquals("ACH", entry.getLedger().getCode());
		assertEquals("FOURN1", entry.getPersonalAccount().getAccountNumber());
		// Beyond the supplier, third part 65f000000000000000000003 must get a bound default and
		// 65f000000000000000000002 none.
		assertTrue(instanceOf(ThirdPartDAO.class).getByID("65f000000000000000000003").getDefaultAccountTemplate().containMinimalBinding());
		assertEquals(null, instanceOf(ThirdPartDAO.class).getByID("65f000000000000000000002").getDefaultAccountTemplate());
	}

	@Test
	public void aSecondLaunchIsRefusedWhileOneRuns() throws Exception {
		List<String> tempFiles = fecCopies();
		// Starting the indicator by hand makes the service busy; start() must return true for the
		// refusal below to mean anything.
		assertTrue(instanceOf(TemplateAEBuilderService.class).getProgressionIndicator().start());
		Result refused = route(upload(FEC));
		// The controller answers 409 and deletes its copy of the upload, so the temp folder's fec-
		// files are unchanged.
		assertEquals(Helpers.CONFLICT, refused.status());
		assertEquals(tempFiles, fecCopies());
	}

	private Http.RequestBuilder upload(String pContent) {
		// Builds the multipart POST the controller reads, with buyerID, overrideExistingTemplate
		// set to false and the content as "fec.txt", sent for the admin login.
		return basic("POST", "/ws/accounts/analyzeFEC", "admin").bodyMultipart(List.of(new Http.MultipartFormData.DataPart("buyerID", BUYER),
				new Http.MultipartFormData.DataPart("overrideExistingTemplate", "false"),
				new Http.MultipartFormData.FilePart<>("file", "fec.txt", "text/plain", Source.single(ByteString.fromString(pContent)))),
				instanceOf(TemporaryFileCreator.class), instanceOf(Materializer.class));
	}

	/** The copies of uploads that WSAccounts keeps for the analysis */
	private static List<String> fecCopies() {
		// Lists the names starting with "fec-", the prefix WSAccounts gives its copies; a null
		// listing counts as no files.
		String[] names = new File(System.getProperty("java.io.tmpdir")).list((d, n) -> n.startsWith("fec-"));
		return Arrays.asList(names == null ? new String[0] : names);
	}
}
