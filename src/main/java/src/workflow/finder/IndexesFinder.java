package src.workflow.finder;

import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractorSimpleGroup;
import com.drarotro.easycapture.core.business.flatDetections.index.IndexInfo;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.sourceinformation.fdocument.FakeSourceInformation;
import com.drarotro.easycapture.core.model.sourceinformation.fdocument.FakeSourceInformationPart;
import com.drarotro.easycapture.core.model.sourceinformation.fdocument.FakeSourceInformationValue;
import com.drarotro.easycapture.core.template.Template;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Singleton;

/**
 * Finds a document's index values in what its source shows.
 */
@Singleton
public class IndexesFinder {

	/**
	 * Gives the template's value extractors (those read from the text: standalone, and group
	 * members once per iteration of their group, as units 1, 2, ...) the values of the document's
	 * pages, in order, each value used once. Extractors left when the values run out get none.
	 */
	public List<IndexInfo> getIndexesWithoutRules(FakeSourceInformation pSource, Template pTemplate, DocumentBean pBean) {
		List<FakeSourceInformationValue> values = new ArrayList<>();
		for (FakeSourceInformationPart part : pSource.getParts()) {
			if (part.getNumber() > pBean.getFirstPage() && part.getNumber() <= pBean.getFirstPage() + pBean.getNbPages()) {
				values.addAll(part.getValues());
			}
		}
		Iterator<FakeSourceInformationValue> nextValue = values.iterator();
		List<IndexInfo> indexInfos = new ArrayList<>();
		for (DocIndexExtractor extractor : pTemplate.getExtractors()) {
			if (extractor instanceof DocIndexExtractorSimpleGroup) {
				DocIndexExtractorSimpleGroup group = (DocIndexExtractorSimpleGroup) extractor;
				for (int unit = 1; unit <= group.getIterationCount(); unit++) {
					for (DocIndexExtractor member : group.getDocIndexExtractors()) {
						if (isReadFromText(member) && nextValue.hasNext()) {
							indexInfos.add(new IndexInfo(member.getId(), nextValue.next().getValue(), unit, group.getId()));
						}
					}
				}
			}
			else if (isReadFromText(extractor) && nextValue.hasNext()) {
				indexInfos.add(new IndexInfo(extractor.getId(), nextValue.next().getValue(), 1, null));
			}
		}
		return indexInfos;
	}

	/**
	 * @return the indexes of the template's standalone extractors whose value the document's
	 *         context fixes: the buyer's id for a BUYER restriction, when the document has a buyer
	 */
	public List<IndexInfo> getOtherIndexesFromRestriction(FakeSourceInformation pSource, Template pTemplate, DocumentBean pBean) {
		List<IndexInfo> indexInfos = new ArrayList<>();
		for (DocIndexExtractor extractor : pTemplate.getExtractors()) {
			if (extractor.getRestriction() == DocIndexExtractor.RESTRICTION.BUYER && pBean.getBuyerID() != null) {
				indexInfos.add(new IndexInfo(extractor.getId(), pBean.getBuyerID(), 1, null));
			}
		}
		return indexInfos;
	}

	/**
	 * Scripts, groups and article lines are not read from the text, nor are restricted extractors.
	 */
	private static boolean isReadFromText(DocIndexExtractor pExtractor) {
		return pExtractor.getClass() == DocIndexExtractor.class && pExtractor.getRestriction() == null;
	}
}
