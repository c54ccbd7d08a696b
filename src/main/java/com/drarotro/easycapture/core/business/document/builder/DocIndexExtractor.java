package com.drarotro.easycapture.core.business.document.builder;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * An index of a template: a value read from the document's text, or, with a restriction, fixed by
 * the document's context. The "kind" property keeps the kind of extractor.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "kind", defaultImpl = DocIndexExtractor.class)
@JsonSubTypes({ @JsonSubTypes.Type(value = DocIndexExtractor.class, name = "VALUE"),
		@JsonSubTypes.Type(value = DocIndexScriptExtractor.class, name = "SCRIPT"),
		@JsonSubTypes.Type(value = DocIndexExtractorSimpleGroup.class, name = "GROUP"),
		@JsonSubTypes.Type(value = DocIndexArticleLine.class, name = "ARTICLE_LINE") })
public class DocIndexExtractor {

	/** What an index's value is */
	public enum VALUE_TYPE {
		TEXT, AMOUNT
	}

	/** Where the document's context fixes the value */
	public enum RESTRICTION {
		/** The document's buyer */
		BUYER
	}

	private String id;

	private String name;

	private VALUE_TYPE valueType = VALUE_TYPE.TEXT;

	private RESTRICTION restriction;

	public String getId() {
		return this.id;
	}

	public void setId(String pID) {
		this.id = pID;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String pName) {
		this.name = pName;
	}

	public VALUE_TYPE getValueType() {
		return this.valueType;
	}

	public void setValueType(VALUE_TYPE pValueType) {
		this.valueType = pValueType;
	}

	/**
	 * @return what fixes the value, null when it is read from the text
	 */
	public RESTRICTION getRestriction() {
		return this.restriction;
	}

	public void setRestriction(RESTRICTION pRestriction) {
		this.restriction = pRestriction;
	}
}
