package controllers.tools;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Writes the standard outputs with the plain Jackson mapping that setStandardOutput reads them back
 * with, so that a client can send back what it got.
 */
public final class StandardOutputSerializer {

	private static final ObjectMapper SERIALIZER = new ObjectMapper();

	private StandardOutputSerializer() {
	}

	public static ObjectMapper getSerializer() {
		return SERIALIZER;
	}
}
