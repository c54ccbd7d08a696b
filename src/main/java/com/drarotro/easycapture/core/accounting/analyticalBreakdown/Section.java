package com.drarotro.easycapture.core.accounting.analyticalBreakdown;

/**
 * A section of an analytical plan: where a part of an amount is allocated.
 */
public class Section {

	private String code;

	private String label;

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
}
