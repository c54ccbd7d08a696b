package com.drarotro.easycapture.core.model.exceptions;

/**
 * Thrown when a task is asked for while a run of it is still going on.
 */
public class OBAlreadyProcessingException extends Exception {

	private static final long serialVersionUID = 1L;

	public OBAlreadyProcessingException(String pMessage) {
		super(pMessage);
	}
}
