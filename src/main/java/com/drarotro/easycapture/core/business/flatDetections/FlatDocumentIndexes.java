package com.drarotro.easycapture.core.business.flatDetections;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.drarotro.common.utils.DataUtil;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor.VALUE_TYPE;
import com.drarotro.easycapture.core.business.flatDetections.index.ArticleLineInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.DocumentIndexInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.IndexInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The indexes of a document: its own (standalone and in groups) and its article lines.
 */
public class FlatDocumentIndexes {

	@JsonProperty("indexInfos")
	private List<DocumentIndexInfo> indexInfos = new ArrayList<>();

	private List<ArticleLineInfo> articleLines = new ArrayList<>();

	/**
	 * @return every index of the document, those of its article lines included
	 */
	@JsonIgnore
	public List<DocumentIndexInfo> getIndexInfos() {
		List<DocumentIndexInfo> all = new ArrayList<>(this.indexInfos);
		this.articleLines.forEach(l -> all.addAll(l.getIndexInfos()));
		return all;
	}

	public List<ArticleLineInfo> getArticleLines() {
		return this.articleLines;
	}

	public void setArticleLines(List<ArticleLineInfo> pArticleLines) {
		this.articleLines = pArticleLines;
	}

	/**
	 * @return the lines found for this article line extractor
	 */
	public List<ArticleLineInfo> getArticleLines(String pExtractorID) {
		return this.articleLines.stream().filter(l -> pExtractorID.equals(l.getExtractorID())).collect(Collectors.toList());
	}

	/**
	 * @return the indexes of this extractor, in every unit
	 */
	public List<DocumentIndexInfo> getIndexInfosByID(String pExtractorID) {
		return getIndexInfos().stream().filter(i -> pExtractorID.equals(i.getId())).collect(Collectors.toList());
	}

	/**
	 * @return the index of this extractor in this unit, null when there is none
	 */
	public IndexInfo getIndexInfoByID(String pExtractorID, int pIdUnit) {
		return getIndexInfos().stream().filter(i -> pExtractorID.equals(i.getId()) && i.getIdUnit() == pIdUnit).findFirst().orElse(null);
	}

	/**
	 * Sets the document's index of the same extractor, unit and group to this one's value, or adds
	 * it.
	 */
	public void updateIndexInfo(IndexInfo pIndexInfo) {
		DocumentIndexInfo.update(this.indexInfos, pIndexInfo);
	}

	/**
	 * Writes every amount the same way, with a point and two decimals ("1 234,5" becomes
	 * "1234.50"); a value that is not an amount is left as it is.
	 */
	public void formatIndexes() {
		for (DocumentIndexInfo indexInfo : getIndexInfos()) {
			Double amount = indexInfo.getValueType() == VALUE_TYPE.AMOUNT ? DataUtil.parseStringAmountToDouble(indexInfo.getValue()) : null;
			if (amount != null) {
				indexInfo.setValue(BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
			}
		}
	}
}
