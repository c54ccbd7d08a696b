/*
 * Tests the FEC analysis of TemplateAEBuilderService. The first test checks how buildFECAnalyzers
 * reads a handmade file into entry shapes for each third-part account. The others check how
 * analyseFECFileAsync sets the default account-entry template of the test buyer's third parts.
 * They vary the generic template, the document type and the override flag.
 */
package com.drarotro.easycapture.observices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarotro.easycapture.core.accounting.entries.AccountEntry;
import com.drarotro.easycapture.core.accounting.entries.Meaning;
import com.drarotro.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.drarotro.easycapture.core.dao.corporate.BuyerDAO;
import com.drarotro.easycapture.core.dao.corporate.ThirdPartDAO;
import com.drarotro.easycapture.core.dao.template.DocumentTypeDAO;
import com.drarotro.easycapture.core.model.part.ThirdPart;
import com.drarotro.easycapture.core.services.accounting.analyze.FECThirdPartEntriesAnalyzer;
import com.drarotro.easycapture.core.template.DocumentType;
import com.drarotro.easycapture.core.template.Template;
import com.drarotro.easycapture.core.template.TemplateDao;

import controllers.WSAccountsTest;
import controllers.WithStandIns;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class TemplateAEBuilderServiceTest extends WithStandIns {

	/**
	 * The third part read back after each analysis; WSAccountsTest shows that its generated
	 * entries carry the FOURN1 account.
	 */
	private static final String SUPPLIER_ONE = "65f000000000000000000001";

	@Test
	public void fecReadingRules() throws Exception {
		StringBuilder fec = new StringBuilder("JournalCode|JournalLib|EcritureNum|EcritureDate|CompteNum|CompteLib|CompAuxNum|CompAuxLib|PieceRef|PieceDate|EcritureLib|Montant|Sens|x|x|x|x|x\n")
				// entry 1: pipes and tabs, debit and credit columns, then a C/D direction
				.append("ACH|A|1|d|401000|F|FOURN1|S1|p|d|l|0,00|120,00|||d||\n")
				.append("ACH\tA\t1\td\t607000\tP\t\t\tp\td\tl\t100,00\t0,00\t\t\td\t\t\n")
				.append("ACH|A|1|d|445660|T|||p|d|l|20,00|D|||d||\n")
				// entry 2: -1/+1 directions, a line of an unknown ledger in its middle
				.append("ACH|A|2|d|401000|F|FOURN2|S2|p|d|l|60,00|-1|||d||\n")
				.append("BQ|B|9|d|512000|B|||p|d|l|60,00|+1|||d||\n")
				.append("ACH|A|2|d|607000|P|||p|d|l|50,00|+1|||d||\n")
				.append("ACH|A|2|d|445660|T|||p|d|l|10,00|+1|||d||\n")
				// entry 3: an account the buyer doesn't have
				.append("ACH|A|3|d|401000|F|FOURN1|S1|p|d|l|0,00|30,00|||d||\n")
				.append("ACH|A|3|d|999999|X|||p|d|l|30,00|0,00|||d||\n");
		// entry 4: 21 lines
		fec.append("ACH|A|4|d|401000|F|FOURN2|S2|p|d|l|0,00|200,00|||d||\n");
		// With the supplier line this makes a 21-line entry; the assertions below show that no
		// entry of this shape is kept for FOURN2.
		for (int i = 0; i < 20; i++) {
			fec.append("ACH|A|4|d|607000|P|||p|d|l|10,00|0,00|||d||\n");
		}
		// entry 5: AEID 1 again, a new entry of entry 1's shape
		fec.append("ACH|A|1|d|401000|F|FOURN1|S1|p|d|l|0,00|240,00|||d||\n").append("ACH|A|1|d|607000|P|||p|d|l|200,00|0,00|||d||\n")
				.append("ACH|A|1|d|445660|T|||p|d|l|40,00|0,00|||d||\n");
		File file = write(fec.toString());

		List<FECThirdPartEntriesAnalyzer> analyzers = instanceOf(TemplateAEBuilderService.class).buildFECAnalyzers(file,
				instanceOf(BuyerDAO.class).getByID(WSAccountsTest.BUYER));

		// buildFECAnalyzers deletes the file it has read.
		assertFalse(file.exists());
		// One analyzer for each third-part account, FOURN1 then FOURN2; lines with an empty
		// CompAuxNum give no analyzer of their own.
		assertEquals(List.of("FOURN1", "FOURN2"), analyzers.stream().map(a -> a.getThirdpartAccount().getAccountNumber()).collect(Collectors.toList()));
		Map.Entry<AccountEntry, Integer> supplierOne = analyzers.get(0).getAccountEntries().entrySet().iterator().next();
		assertEquals(1, analyzers.get(0).getAccountEntries().size());
		// FOURN1 keeps a single entry shape, counted twice, whose key carries entry 1's amounts
		// rather than those of a later entry.
		assertEquals(2, (int) supplierOne.getValue());
		// The "D" direction of entry 1's third line gives a debit of 20, and the tab-separated
		// line gives a debit of 100.
		assertEquals("C120.0 D100.0 D20.0", lines(supplierOne.getKey()));
		assertEquals("ACH", supplierOne.getKey().getLedger().getCode());
		assertEquals(1, analyzers.get(1).getAccountEntries().size());
		// For FOURN2 the BQ line inside entry 2 is left out: -1 gives the credit of 60, and +1
		// gives the debits of 50 and 10 but not the BQ line's 60.
		assertEquals("C60.0 D50.0 D10.0", lines(analyzers.get(1).getAccountEntries().keySet().iterator().next()));
	}

	@Test
	public void anUnbalancedRetryKeepsTheTemplateWithoutBindingsUntilABoundOneReplacesIt() throws Exception {
		// Two copies of the same stored template are read: this one is kept whole to be saved back
		// later, and the other loses its third extractor, at index 2.
		TemplateDao templateDao = instanceOf(TemplateDao.class);
		Template template = templateDao.getByID("65e000000000000000000001");
		Template twoAmounts = templateDao.getByID("65e000000000000000000001");
		twoAmounts.getExtractors().remove(2);
		templateDao.save(twoAmounts);

		// Without that extractor the analysis still stores a three-part default template, but one
		// that lacks the minimal binding.
		TemplateAccountEntry unbound = analyse(false).getDefaultAccountTemplate();
		assertEquals(3, unbound.getTemplateAEParts().size());
		assertFalse(unbound.containMinimalBinding());

		// With the full template back, a new analysis replaces the unbound default rather than
		// adding beside it, so exactly one bound template remains.
		templateDao.save(template);
		ThirdPart supplier = analyse(false);
		assertEquals(1, supplier.getTemplateAccountEntry().size());
		assertTrue(supplier.getDefaultAccountTemplate().containMinimalBinding());
	}

	@Test
	public void anExistingBoundDefaultIsReplacedOnlyOnOverride() throws Exception {
		// A second run without override keeps the first default's id, while an override puts a new
		// id in place and drops the old template from the list.
		String first = analyse(false).getDefaultTemplateAccountEntryID();
		assertEquals(first, analyse(false).getDefaultTemplateAccountEntryID());
		ThirdPart overridden = analyse(true);
		assertNotEquals(first, overridden.getDefaultTemplateAccountEntryID());
		assertEquals(1, overridden.getTemplateAccountEntry().size());
		assertNull(overridden.getTemplateAccountEntry().stream().filter(t -> first.equals(t.getId())).findFirst().orElse(null));
	}

	@Test
	public void aDocumentTypeWithoutGenericTemplateLeavesItsThirdPartsAndTheAnalysisGoesOn() throws Exception {
		// The purchase type loses its generic template, so the supplier gets no default. Third
		// part 65f000000000000000000003 must still get a bound one, so the analysis goes on past
		// the supplier.
		DocumentTypeDAO documentTypeDAO = instanceOf(DocumentTypeDAO.class);
		DocumentType purchase = documentTypeDAO.getByID("65d000000000000000000001");
		purchase.setGenericTemplateID(null);
		documentTypeDAO.save(purchase);

		assertNull(analyse(false).getDefaultAccountTemplate());
		assertTrue(instanceOf(ThirdPartDAO.class).getByID("65f000000000000000000003").getDefaultAccountTemplate().containMinimalBinding());
	}

	private ThirdPart analyse(boolean pOverride) throws Exception {
		TemplateAEBuilderService service = instanceOf(TemplateAEBuilderService.class);
		// The indicator is read with no wait after this call and must already be at 10000, so the
		// run has ended by the time the call returns.
		service.analyseFECFileAsync(write(WSAccountsTest.FEC), WSAccountsTest.BUYER, pOverride);
		assertEquals(10000L, service.getProgressionIndicator().getCurrentItem());
		return instanceOf(ThirdPartDAO.class).getByID(SUPPLIER_ONE);
	}

	/**
	 * Writes the content as UTF-8 to a new temp file, which the analysis then owns; the first test
	 * shows buildFECAnalyzers deleting it.
	 */
	private static File write(String pContent) throws Exception {
		File file = File.createTempFile("fectest", ".txt");
		Files.write(file.toPath(), pContent.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/**
	 * Renders each line as D or C followed by its amount, joined by spaces: a credit of 120 then a
	 * debit of 100 gives "C120.0 D100.0".
	 */
	private static String lines(AccountEntry pEntry) {
		return pEntry.getLineAccountEntries().stream().map(l -> (l.getMeaning() == Meaning.DEBIT ? "D" : "C") + l.getAmount()).collect(Collectors.joining(" "));
	}
}
