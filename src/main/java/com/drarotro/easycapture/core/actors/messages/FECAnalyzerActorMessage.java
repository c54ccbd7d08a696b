package com.drarotro.easycapture.core.actors.messages;

import java.io.File;

/**
 * The messages of the FEC analyzer actor.
 */
public final class FECAnalyzerActorMessage {

	private FECAnalyzerActorMessage() {
	}

	/**
	 * Analyse this FEC file (it is deleted afterwards) for this buyer's third parts.
	 */
	public static final class AnalyzeFecFile {

		private final File file;

		private final String buyerID;

		private final boolean overrideExistingTemplate;

		public AnalyzeFecFile(File pFile, String pBuyerID, boolean pOverrideExistingTemplate) {
			this.file = pFile;
			this.buyerID = pBuyerID;
			this.overrideExistingTemplate = pOverrideExistingTemplate;
		}

		public File getFile() {
			return this.file;
		}

		public String getBuyerID() {
			return this.buyerID;
		}

		public boolean isOverrideExistingTemplate() {
			return this.overrideExistingTemplate;
		}
	}
}
