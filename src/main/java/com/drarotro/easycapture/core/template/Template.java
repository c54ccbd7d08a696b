package com.drarotro.easycapture.core.template;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.drarotro.easycapture.core.business.document.builder.DocIndexArticleLine;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractorSimpleGroup;
import com.drarotro.easycapture.core.business.document.builder.DocIndexScriptExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The indexes to find on the documents of one document type (its parentID), in order: standalone
 * extractors, groups and article lines, which hold extractors of their own.
 */
public class Template {

	private String id;

	private String parentID;

	private List<DocIndexExtractor> extractors = new ArrayList<>();

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	/**
	 * @return the id of the document type the template is for
	 */
	public String getParentID() {
		return this.parentID;
	}

	public void setParentID(String pParentID) {
		this.parentID = pParentID;
	}

	public List<DocIndexExtractor> getExtractors() {
		return this.extractors;
	}

	public void setExtractors(List<DocIndexExtractor> pExtractors) {
		this.extractors = pExtractors;
	}

	/**
	 * @return the script extractors, those of groups and article lines included, in template order
	 */
	@JsonIgnore
	public List<DocIndexScriptExtractor> getScriptExtractors() {
		List<DocIndexScriptExtractor> scriptExtractors = new ArrayList<>();
		for (DocIndexExtractor extractor : this.extractors) {
			for (DocIndexExtractor member : withMembers(extractor)) {
				if (member instanceof DocIndexScriptExtractor) {
					scriptExtractors.add((DocIndexScriptExtractor) member);
				}
			}
		}
		return scriptExtractors;
	}

	/**
	 * @return the extractor itself when the template holds it directly, the group or article line
	 *         holding it otherwise, null when the template does not have it
	 */
	public DocIndexExtractor getExtractorOrParentExtractorByID(String pID) {
		for (DocIndexExtractor extractor : this.extractors) {
			if (withMembers(extractor).stream().anyMatch(e -> e.getId() != null && e.getId().equals(pID))) {
				return extractor;
			}
		}
		return null;
	}

	/**
	 * @return the extractor of this id, wherever it is in the template, null when there is none
	 */
	public DocIndexExtractor getExtractorByID(String pID) {
		for (DocIndexExtractor extractor : this.extractors) {
			for (DocIndexExtractor member : withMembers(extractor)) {
				if (member.getId() != null && member.getId().equals(pID)) {
					return member;
				}
			}
		}
		return null;
	}

	/**
	 * @return the extractors, where each group gives its members once per iteration instead of
	 *         itself: a group of (base, rate) iterated twice gives base, rate, base, rate
	 */
	@JsonIgnore
	public List<DocIndexExtractor> getExtractorsMultiplyByGroupIteration() {
		List<DocIndexExtractor> result = new ArrayList<>();
		for (DocIndexExtractor extractor : this.extractors) {
			if (extractor instanceof DocIndexExtractorSimpleGroup) {
				DocIndexExtractorSimpleGroup group = (DocIndexExtractorSimpleGroup) extractor;
				for (int i = 0; i < group.getIterationCount(); i++) {
					result.addAll(group.getDocIndexExtractors());
				}
			}
			else {
				result.add(extractor);
			}
		}
		return result;
	}

	/**
	 * @return the extractor and, for a group or an article line, the extractors it holds
	 */
	private static List<DocIndexExtractor> withMembers(DocIndexExtractor pExtractor) {
		List<DocIndexExtractor> members = Collections.emptyList();
		if (pExtractor instanceof DocIndexExtractorSimpleGroup) {
			members = ((DocIndexExtractorSimpleGroup) pExtractor).getDocIndexExtractors();
		}
		else if (pExtractor instanceof DocIndexArticleLine) {
			members = ((DocIndexArticleLine) pExtractor).getDocIndexExtractors();
		}
		List<DocIndexExtractor> result = new ArrayList<>();
		result.add(pExtractor);
		result.addAll(members);
		return result;
	}
}
