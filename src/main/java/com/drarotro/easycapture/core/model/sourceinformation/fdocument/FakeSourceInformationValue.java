package com.drarotro.easycapture.core.model.sourceinformation.fdocument;

/**
 * One value of a made-up document, as its text would show it.
 */
public class FakeSourceInformationValue {

	private final String value;

	public FakeSourceInformationValue(String pValue) {
		this.value = pValue;
	}

	public String getValue() {
		return this.value;
	}
}
