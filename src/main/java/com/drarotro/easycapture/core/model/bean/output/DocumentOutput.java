package com.drarotro.easycapture.core.model.bean.output;

import com.drarotro.easycapture.core.model.output.OutputType;

import java.util.EnumMap;
import java.util.Map;

/**
 * What became of a document on each of its outputs.
 */
public class DocumentOutput {

	/**
	 * State of a document on one output. The names are part of the web services' paths.
	 */
	public enum STATE {
		WAITING, IN_PROGRESS, SUCCESS, ERROR
	}

	private Map<OutputType, STATE> states = new EnumMap<>(OutputType.class);

	public Map<OutputType, STATE> getStates() {
		return this.states;
	}

	public void setStates(Map<OutputType, STATE> pStates) {
		this.states = pStates;
	}
}
