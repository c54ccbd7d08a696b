package com.drarotro.easycapture.core.model.sourceinformation.fdocument;

import java.util.ArrayList;
import java.util.List;

/**
 * What a document would show, made up from known values rather than read from a file: its pages,
 * in order.
 */
public class FakeSourceInformation {

	private final List<FakeSourceInformationPart> parts = new ArrayList<>();

	public void add(FakeSourceInformationPart pPart) {
		this.parts.add(pPart);
	}

	public List<FakeSourceInformationPart> getParts() {
		return this.parts;
	}
}
