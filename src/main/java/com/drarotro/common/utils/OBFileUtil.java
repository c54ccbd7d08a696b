package com.drarotro.common.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Stream;

import play.Logger;

/**
 * Facts about files.
 */
public final class OBFileUtil {

	private static final Logger.ALogger logger = Logger.of(OBFileUtil.class);

	private OBFileUtil() {
	}

	/**
	 * @return the number of lines of the file, 0 when it can't be read
	 */
	public static long getNBLines(File pFile) {
		// ISO-8859-1 reads any byte, so a file in another encoding is counted as well
		try (Stream<String> lines = Files.lines(pFile.toPath(), StandardCharsets.ISO_8859_1)) {
			return lines.count();
		} catch (IOException | UncheckedIOException e) {
			logger.error("Fail to count the lines of " + pFile, e);
			return 0;
		}
	}
}
