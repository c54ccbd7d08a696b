package com.drarotro.easycapture.core.model.output.dms.metadatas;

/**
 * A DMS metadata bound to the extractor whose value fills it.
 */
public class DMSMetadataBind {

	private DMSMetadata metadata;

	private String extractor;

	public DMSMetadataBind() {
	}

	public DMSMetadataBind(DMSMetadata pMetadata, String pExtractor) {
		this.metadata = pMetadata;
		this.extractor = pExtractor;
	}

	public DMSMetadata getMetadata() {
		return this.metadata;
	}

	public void setMetadata(DMSMetadata pMetadata) {
		this.metadata = pMetadata;
	}

	/**
	 * @return the name of the extractor giving the value
	 */
	public String getExtractor() {
		return this.extractor;
	}

	public void setExtractor(String pExtractor) {
		this.extractor = pExtractor;
	}
}
