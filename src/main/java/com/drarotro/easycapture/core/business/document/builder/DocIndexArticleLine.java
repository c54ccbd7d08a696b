package com.drarotro.easycapture.core.business.document.builder;

import java.util.ArrayList;
import java.util.List;

/**
 * The article lines of a document: its extractors are the columns of each line.
 */
public class DocIndexArticleLine extends DocIndexExtractor {

	private List<DocIndexExtractor> docIndexExtractors = new ArrayList<>();

	public List<DocIndexExtractor> getDocIndexExtractors() {
		return this.docIndexExtractors;
	}

	public void setDocIndexExtractors(List<DocIndexExtractor> pDocIndexExtractors) {
		this.docIndexExtractors = pDocIndexExtractors;
	}
}
