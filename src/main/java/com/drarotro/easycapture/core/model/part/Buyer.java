package com.drarotro.easycapture.core.model.part;

/**
 * A buyer: the company whose documents are captured.
 */
public class Buyer {

	private String id;

	private String name;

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
}
