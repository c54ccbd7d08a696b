/*
 * Runs each activated script extractor of a template over a document's flat indexes and writes the
 * results into the same FlatDocumentIndexes object, which every method here returns unchanged as a
 * reference. The template lookup decides whether an extractor stands alone, sits in a simple
 * group, or sits in an article line. A standalone extractor is evaluated once as unit 1, a grouped
 * one once per unit, and an article-line one once per line. For standalone and grouped units, a
 * locked earlier index stored on the bean replaces the script run when the extractor allows
 * locking.
 */
package src.workflow.finder;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.business.document.builder.DocIndexArticleLine;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractorSimpleGroup;
import com.drarotro.easycapture.core.business.document.builder.DocIndexScriptExtractor;
import com.drarotro.easycapture.core.business.flatDetections.FlatDocumentIndexes;
import com.drarotro.easycapture.core.business.flatDetections.index.AIndexInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.ArticleLineInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.DocumentIndexInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.IndexInfo;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.services.scripting.ScriptService;
import com.drarotro.easycapture.core.template.DocumentType;
import com.drarotro.easycapture.core.template.Template;

import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Calculate index value via scripting
 *
 */

public class ScriptedIndexesFinder {

	/**
	 * Injected script engine; every generated index comes from its evaluateScriptedIndex.
	 */
	private final ScriptService scriptService;

	@Inject
	private ScriptedIndexesFinder(ScriptService pScriptService) {
		scriptService = pScriptService;

	}

	/**
	 * Calculate index value
	 */
	public FlatDocumentIndexes calculateScriptedIndexes(FlatDocumentIndexes pDocumentIndexes, Template template, DocumentBean bean, DocumentType pDocumentType) {
		// Reassigning is harmless: calculateScriptIndex hands back the object it received, so all
		// extractors update one shared instance in template order.
		FlatDocumentIndexes documentIndexes = pDocumentIndexes;
		for (DocIndexScriptExtractor scriptExtractor : template.getScriptExtractors()) {
			if (scriptExtractor.getIsActivated()) {
				documentIndexes = calculateScriptIndex(template, documentIndexes, scriptExtractor, bean, pDocumentType);
			}
		}
		return documentIndexes;
	}

	/**
	 * Calculate script if the parent exists<br/>
	 * Call {@link #calculateIndexInGroup(FlatDocumentIndexes, DocIndexScriptExtractor, DocIndexExtractorSimpleGroup, DocumentBean, Template, DocumentType)} if is in group<br/>
	 * Call {@link #calculateIndexInArticleLine(FlatDocumentIndexes, DocIndexScriptExtractor, DocumentBean, DocIndexArticleLine, Template, DocumentType)} if is in article line<br/>
	 * Else call {@link #evaluateOrReUseValue(FlatDocumentIndexes, DocIndexScriptExtractor, DocumentBean, String, int, Template, DocumentType)}
	 */
	private FlatDocumentIndexes calculateScriptIndex(Template template, FlatDocumentIndexes pDocumentIndexes, DocIndexScriptExtractor scriptExtractor, DocumentBean bean, DocumentType pDocumentType) {
		// A null result means the extractor is skipped entirely; a parent of any other type is
		// ignored as well.
		DocIndexExtractor parentExtractor = template.getExtractorOrParentExtractorByID(scriptExtractor.getId());
		if (parentExtractor != null) {
			// Reference identity: the lookup returning the extractor itself is treated as having
			// no enclosing group or article line.
			if (parentExtractor == scriptExtractor) {
				// Standalone indexes use unit 1 and no group ID.
				evaluateOrReUseValue(pDocumentIndexes, scriptExtractor, bean, null, 1, template, pDocumentType);
			}
			else if (parentExtractor instanceof DocIndexExtractorSimpleGroup) {
				calculateIndexInGroup(pDocumentIndexes, scriptExtractor, (DocIndexExtractorSimpleGroup) parentExtractor, bean, template, pDocumentType);
			}
			else if (parentExtractor instanceof DocIndexArticleLine) {
				calculateIndexInArticleLine(pDocumentIndexes, scriptExtractor, bean, (DocIndexArticleLine) parentExtractor, template, pDocumentType);
			}
		}
		return pDocumentIndexes;
	}

	/**
	 * Calculate index value for extractor present in group
	 */
	private FlatDocumentIndexes calculateIndexInGroup(FlatDocumentIndexes pDocumentIndexes, DocIndexScriptExtractor pExtractor, DocIndexExtractorSimpleGroup pGroupExtractor, DocumentBean bean, Template pTemplate, DocumentType pDocumentType) {
		int maxIdUnit = 0;
		// Locked values of the previous indexes give the unit count first
		if (bean != null) {
			if (bean.getFlatDocumentIndexes() != null) {
				// Only locked infos from the previously stored indexes count here. If locked
				// values exist for units 1 and 3, maxIdUnit is 3 and units 1 to 3 are all
				// evaluated, even when the current indexes only hold unit 2.
				maxIdUnit = getMaxIdUnit(bean.getFlatDocumentIndexes(), pGroupExtractor, AIndexInfo::getLockValue);
			}
		}
		if (maxIdUnit == 0) {
			// Fallback when there is no bean, no stored indexes or no locked value: all current
			// infos of the group's members count.
			maxIdUnit = getMaxIdUnit(pDocumentIndexes, pGroupExtractor, null);
		}
		// Units are 1-based and assumed contiguous up to the maximum; a maximum of 0 evaluates
		// nothing.
		for (int i = 1; i <= maxIdUnit; i++) {
			evaluateOrReUseValue(pDocumentIndexes, pExtractor, bean, pGroupExtractor.getId(), i, pTemplate, pDocumentType);
		}
		return pDocumentIndexes;
	}

	/**
	 * Returns the highest idUnit found across every member extractor of the group, optionally
	 * filtered, or 0 when no info matches.
	 */
	private int getMaxIdUnit(FlatDocumentIndexes pDocumentIndexes, DocIndexExtractorSimpleGroup pGroupExtractor, Predicate<AIndexInfo> pFilter) {
		int maxIdUnit = 0;
		for (DocIndexExtractor extractor : pGroupExtractor.getDocIndexExtractors()) {
			Stream<DocumentIndexInfo> streamDoc = pDocumentIndexes.getIndexInfosByID(extractor.getId()).stream();
			if(pFilter != null) {
				streamDoc = streamDoc.filter(pFilter);
			}
			// orElse(0) keeps a member without infos from affecting the maximum.
			int tmaxIdUnit = streamDoc.mapToInt(AIndexInfo::getIdUnit).max().orElse(0);
			maxIdUnit = Math.max(tmaxIdUnit, maxIdUnit);
		}
		return maxIdUnit;
	}

	/**
	 * Calcul de l'index par script, sauf si l'extracteur autorise le lock et que l'ancien index est locké :
	 * utilisation de l'ancienne valeur
	 */
	private FlatDocumentIndexes evaluateOrReUseValue(FlatDocumentIndexes pDocumentIndexes, DocIndexScriptExtractor pExtractor, DocumentBean bean, String pGroupID, int idUnit, Template pTemplate, DocumentType pDocumentType) {
		IndexInfo generatedIndex;
		IndexInfo oldIndexInfo = null;
		if (bean != null) {
			if (bean.getFlatDocumentIndexes() != null) {
				oldIndexInfo = bean.getFlatDocumentIndexes().getIndexInfoByID(pExtractor.getId(), idUnit);
			}
		}
		// The script runs unless all three hold: the extractor allows locking, an old index exists
		// for this ID and unit, and that index is locked.
		if ((pExtractor == null || !pExtractor.getAllowLock() || oldIndexInfo == null || !oldIndexInfo.getLockValue())) {
			generatedIndex = scriptService.evaluateScriptedIndex(pExtractor, pDocumentIndexes.getIndexInfos(), idUnit, pGroupID, bean, pTemplate, pDocumentType);
		}
		else {
			// The old locked info object itself is written back, so its value survives
			// recalculation.
			generatedIndex = oldIndexInfo;
		}
		// A null script result leaves whatever value was already stored.
		if (generatedIndex != null) {
			pDocumentIndexes.updateIndexInfo(generatedIndex);
		}
		return pDocumentIndexes;
	}

	/**
	 * Calcul de la valeur index en ligne d'article
	 */
	private FlatDocumentIndexes calculateIndexInArticleLine(FlatDocumentIndexes pDocumentIndexes, DocIndexScriptExtractor pExtractor, DocumentBean bean, DocIndexArticleLine pDocIndexArticleLine, Template pTemplate, DocumentType pDocumentType) {
		for (ArticleLineInfo articleLine : pDocumentIndexes.getArticleLines(pDocIndexArticleLine.getId())) {
			// Each line is evaluated with its own idUnit and its line ID in the group-ID position;
			// no lock check applies to article lines.
			IndexInfo generatedIndex = scriptService.evaluateScriptedIndex(pExtractor, pDocumentIndexes.getIndexInfos(), articleLine.getIdUnit(), articleLine.getId(), bean, pTemplate, pDocumentType);
			if (generatedIndex != null) {
				// The result is stored on the article line rather than in the document-level index
				// list.
				articleLine.updateIndexInfo(generatedIndex);
			}
		}
		return pDocumentIndexes;
	}
}
