package com.drarotro.easycapture.core.model.output;

/**
 * The ways a document leaves the application. The names are part of the web services' paths.
 */
public enum OutputType {
	STANDARD_OUTPUT, DMS, CONNECTOR
}
