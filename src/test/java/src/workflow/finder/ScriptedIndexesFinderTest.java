/*
 * Tests how ScriptedIndexesFinder.calculateScriptedIndexes fills script indexes from amount
 * indexes. It is given the current flat indexes, a template of extractors and an optional
 * DocumentBean whose flat indexes are the previous values. The three tests cover a script standing
 * alone, one inside a simple group of repeated units and one inside article lines. Each is built
 * in memory by the static helpers below, with no database or application.
 */
package src.workflow.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drarotro.common.utils.DataUtil;
import com.drarotro.easycapture.core.business.document.builder.DocIndexArticleLine;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractorSimpleGroup;
import com.drarotro.easycapture.core.business.document.builder.DocIndexScriptExtractor;
import com.drarotro.easycapture.core.business.flatDetections.FlatDocumentIndexes;
import com.drarotro.easycapture.core.business.flatDetections.index.ArticleLineInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.DocumentIndexInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.IndexInfo;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.template.Template;
import com.google.inject.Guice;

import java.util.List;

import org.junit.Test;

public class ScriptedIndexesFinderTest {

	/**
	 * An injector with no modules, so Guice builds the finder through just-in-time bindings.
	 */
	private final ScriptedIndexesFinder finder = Guice.createInjector().getInstance(ScriptedIndexesFinder.class);

	@Test
	public void aStandaloneScriptSumsTheOtherIndexesUnlessItsLockedValueIsKept() {
		// The script names the HT and VAT extractors by their names, so unit 1 gives 100.00 +
		// 20.00 = 120.
		DocIndexScriptExtractor ttc = script("TTC", "HT + VAT");
		ttc.setAllowLock(true);
		Template template = template(amount("HT"), amount("VAT"), ttc);
		FlatDocumentIndexes indexes = indexes(index("HT", "100.00", 1, null, false), index("VAT", "20.00", 1, null, false));
		assertEquals(120d, value(this.finder.calculateScriptedIndexes(indexes, template, new DocumentBean(), null), "TTC", 1), 0.001);

		DocumentBean bean = new DocumentBean();
		// The previous TTC of 999.00 is locked, and with allowLock on it is kept over the computed
		// 120; the ttc extractor, shared by the template, is then switched off, so the lock is
		// ignored and 120 comes back.
		bean.setFlatDocumentIndexes(indexes(index("TTC", "999.00", 1, null, true)));
		assertEquals(999d, value(this.finder.calculateScriptedIndexes(indexes, template, bean, null), "TTC", 1), 0.001);
		ttc.setAllowLock(false);
		assertEquals(120d, value(this.finder.calculateScriptedIndexes(indexes, template, bean, null), "TTC", 1), 0.001);
	}

	@Test
	public void aGroupScriptRunsForTheUnitsOfTheLockedPreviousValuesElseForEveryCurrentUnit() {
		DocIndexExtractorSimpleGroup group = new DocIndexExtractorSimpleGroup();
		group.setId("G");
		// Both extractors sit in group G, and each Base index below carries G as its group ID and
		// its own unit.
		group.getDocIndexExtractors().addAll(List.of(amount("Base"), script("Vat", "Base * 0.2")));
		Template template = template(group);
		FlatDocumentIndexes indexes = this.finder.calculateScriptedIndexes(
				indexes(index("Base", "100", 1, "G", false), index("Base", "200", 2, "G", false), index("Base", "300", 3, "G", false)), template, null, null);
		// With no previous values, Vat runs on every current unit; unit 3 gives 300 * 0.2 = 60.
		assertEquals(60d, value(indexes, "Vat", 3), 0.001);

		DocumentBean bean = new DocumentBean();
		// Units 1 and 2 were locked before and unit 3 was not, so Vat is computed only for units 1
		// and 2: unit 2 gives 200 * 0.2 = 40 and unit 3 has none.
		bean.setFlatDocumentIndexes(indexes(index("Base", "100", 1, "G", true), index("Base", "200", 2, "G", true), index("Base", "300", 3, "G", false)));
		indexes = this.finder.calculateScriptedIndexes(
				indexes(index("Base", "100", 1, "G", false), index("Base", "200", 2, "G", false), index("Base", "300", 3, "G", false)), template, bean, null);
		assertEquals(40d, value(indexes, "Vat", 2), 0.001);
		assertNull(indexes.getIndexInfoByID("Vat", 3));
	}

	@Test
	public void anArticleLineScriptRunsOnEachLineWithItsOwnColumns() {
		DocIndexArticleLine articleLine = new DocIndexArticleLine();
		articleLine.setId("AL");
		articleLine.getDocIndexExtractors().addAll(List.of(amount("Qty"), amount("Price"), script("Total", "Qty * Price")));
		FlatDocumentIndexes indexes = new FlatDocumentIndexes();
		// The second price uses a decimal comma: 3 * 1,50 gives 4.5.
		indexes.getArticleLines().addAll(List.of(line("l1", 1, "2", "5"), line("l2", 2, "3", "1,50")));

		// The returned value is dropped because the script values are written into indexes itself;
		// they are read from it by ID and unit, with the line's ID as group ID.
		this.finder.calculateScriptedIndexes(indexes, template(articleLine), null, null);

		assertEquals(10d, value(indexes, "Total", 1), 0.001);
		assertEquals(4.5d, value(indexes, "Total", 2), 0.001);
		assertEquals("l2", indexes.getIndexInfoByID("Total", 2).getGroupID());
	}

	/**
	 * Builds one line of the AL extractor whose Qty and Price indexes take the line's unit and use
	 * the line's ID as their group ID.
	 */
	private static ArticleLineInfo line(String pID, int pUnit, String pQty, String pPrice) {
		ArticleLineInfo line = new ArticleLineInfo();
		line.setId(pID);
		line.setExtractorID("AL");
		line.setIdUnit(pUnit);
		line.updateIndexInfo(index("Qty", pQty, pUnit, pID, false));
		line.updateIndexInfo(index("Price", pPrice, pUnit, pID, false));
		return line;
	}

	/**
	 * Id and name are both set to the given name, the word the scripts use.
	 */
	private static DocIndexExtractor amount(String pName) {
		DocIndexExtractor extractor = new DocIndexExtractor();
		extractor.setId(pName);
		extractor.setName(pName);
		extractor.setValueType(DocIndexExtractor.VALUE_TYPE.AMOUNT);
		return extractor;
	}

	private static DocIndexScriptExtractor script(String pName, String pScript) {
		DocIndexScriptExtractor extractor = new DocIndexScriptExtractor();
		extractor.setId(pName);
		extractor.setName(pName);
		extractor.setScript(pScript);
		return extractor;
	}

	private static Template template(DocIndexExtractor... pExtractors) {
		Template template = new Template();
		template.getExtractors().addAll(List.of(pExtractors));
		return template;
	}

	/**
	 * Every test index is of AMOUNT type; pLocked sets the lock flag that the previous-value cases
	 * rely on.
	 */
	private static DocumentIndexInfo index(String pID, String pValue, int pUnit, String pGroupID, boolean pLocked) {
		DocumentIndexInfo index = new DocumentIndexInfo(new IndexInfo(pID, pValue, pUnit, pGroupID), DocIndexExtractor.VALUE_TYPE.AMOUNT);
		index.setLockValue(pLocked);
		return index;
	}

	private static FlatDocumentIndexes indexes(DocumentIndexInfo... pIndexes) {
		FlatDocumentIndexes indexes = new FlatDocumentIndexes();
		List.of(pIndexes).forEach(indexes::updateIndexInfo);
		return indexes;
	}

	private static double value(FlatDocumentIndexes pIndexes, String pID, int pUnit) {
		return DataUtil.parseStringAmountToDouble(pIndexes.getIndexInfoByID(pID, pUnit).getValue());
	}
}
