package com.drarotro.easycapture.core.model.part;

/**
 * A kind of third part (supplier, customer, ...), to which DMS types are bound.
 */
public class ThirdPartType {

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
