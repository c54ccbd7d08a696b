package com.drarotro.easycapture.core.business.flatDetections.index;

import java.util.ArrayList;
import java.util.List;

/**
 * One article line of a document (its unit is its number): the values of its columns, which carry
 * the line's id as group id.
 */
public class ArticleLineInfo extends AIndexInfo {

	private String id;

	private String extractorID;

	private List<DocumentIndexInfo> indexInfos = new ArrayList<>();

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	/**
	 * @return the id of the article line extractor the line was found for
	 */
	public String getExtractorID() {
		return this.extractorID;
	}

	public void setExtractorID(String pExtractorID) {
		this.extractorID = pExtractorID;
	}

	public List<DocumentIndexInfo> getIndexInfos() {
		return this.indexInfos;
	}

	public void setIndexInfos(List<DocumentIndexInfo> pIndexInfos) {
		this.indexInfos = pIndexInfos;
	}

	public void updateIndexInfo(IndexInfo pIndexInfo) {
		DocumentIndexInfo.update(this.indexInfos, pIndexInfo);
	}
}
