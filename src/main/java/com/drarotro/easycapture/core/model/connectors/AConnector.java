package com.drarotro.easycapture.core.model.connectors;

import java.util.HashMap;
import java.util.Map;

/**
 * A connector documents are exported through: its name and the parameters it is set up with.
 */
public class AConnector {

	private String id;

	private String name;

	private Map<String, String> parameters = new HashMap<>();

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

	public Map<String, String> getParameters() {
		return this.parameters;
	}

	public void setParameters(Map<String, String> pParameters) {
		this.parameters = pParameters;
	}
}
