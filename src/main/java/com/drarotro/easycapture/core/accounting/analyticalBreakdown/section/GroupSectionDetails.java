package com.drarotro.easycapture.core.accounting.analyticalBreakdown.section;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of sections of an analytical plan: its code, its label and the codes of its sections.
 */
public class GroupSectionDetails {

	private String code;

	private String label;

	private List<String> sectionCodes = new ArrayList<>();

	public String getCode() {
		return this.code;
	}

	public void setCode(String pCode) {
		this.code = pCode;
	}

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String pLabel) {
		this.label = pLabel;
	}

	public List<String> getSectionCodes() {
		return this.sectionCodes;
	}

	public void setSectionCodes(List<String> pSectionCodes) {
		this.sectionCodes = pSectionCodes;
	}
}
