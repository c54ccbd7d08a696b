package com.drarotro.easycapture.core.business.document.builder;

import java.util.ArrayList;
import java.util.List;

/**
 * Indexes that repeat together, as the base, rate and amount of each VAT rate: every iteration of
 * the group is one unit of its members (units 1 to iterationCount).
 */
public class DocIndexExtractorSimpleGroup extends DocIndexExtractor {

	private List<DocIndexExtractor> docIndexExtractors = new ArrayList<>();

	private int iterationCount = 1;

	public List<DocIndexExtractor> getDocIndexExtractors() {
		return this.docIndexExtractors;
	}

	public void setDocIndexExtractors(List<DocIndexExtractor> pDocIndexExtractors) {
		this.docIndexExtractors = pDocIndexExtractors;
	}

	public int getIterationCount() {
		return this.iterationCount;
	}

	public void setIterationCount(int pIterationCount) {
		this.iterationCount = pIterationCount;
	}
}
