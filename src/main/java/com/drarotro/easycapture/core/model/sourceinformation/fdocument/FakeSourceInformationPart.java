package com.drarotro.easycapture.core.model.sourceinformation.fdocument;

import java.util.List;

/**
 * One page of a made-up document (numbered from 1) and its values, in reading order.
 */
public class FakeSourceInformationPart {

	private final int number;

	private final List<FakeSourceInformationValue> values;

	public FakeSourceInformationPart(int pNumber, List<FakeSourceInformationValue> pValues) {
		this.number = pNumber;
		this.values = pValues;
	}

	public int getNumber() {
		return this.number;
	}

	public List<FakeSourceInformationValue> getValues() {
		return this.values;
	}
}
