package com.drarotro.easycapture.core.services.document;

import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;
import com.drarotro.easycapture.core.business.flatDetections.FlatDocumentIndexes;
import com.drarotro.easycapture.core.business.flatDetections.index.ArticleLineInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.DocumentIndexInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.IndexInfo;
import com.drarotro.easycapture.core.template.Template;

import java.util.List;

import javax.inject.Singleton;

/**
 * Turns the indexes found on a document into the document's indexes.
 */
@Singleton
public class FlatDocumentIndexService {

	/**
	 * Keeps the indexes of the template's extractors, each with its extractor's value type; the
	 * others are left out.
	 *
	 * @param pArticleLines the article lines found, null for none
	 */
	public FlatDocumentIndexes buildFlatDocumentDetection(List<IndexInfo> pIndexInfos, List<ArticleLineInfo> pArticleLines, Template pTemplate) {
		FlatDocumentIndexes flatDocumentIndexes = new FlatDocumentIndexes();
		for (IndexInfo indexInfo : pIndexInfos) {
			DocIndexExtractor extractor = pTemplate.getExtractorByID(indexInfo.getId());
			if (extractor != null) {
				flatDocumentIndexes.updateIndexInfo(new DocumentIndexInfo(indexInfo, extractor.getValueType()));
			}
		}
		if (pArticleLines != null) {
			flatDocumentIndexes.getArticleLines().addAll(pArticleLines);
		}
		return flatDocumentIndexes;
	}
}
