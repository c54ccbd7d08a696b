package com.drarotro.easycapture.core.model.output.dms.metadatas;

import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;

/**
 * A DMS metadata bound to the extractor whose value fills it: for an extractor of a group, the
 * value of the group's unit (iteration) given, 1 for the first. A metadata bound to no extractor has
 * unit 0.
 */
public class DMSMetadataBind {

	private DMSMetadata metadata;

	private DocIndexExtractor extractor;

	private int unit;

	public DMSMetadataBind() {
	}

	public DMSMetadataBind(DMSMetadata pMetadata, DocIndexExtractor pExtractor, int pUnit) {
		this.metadata = pMetadata;
		this.extractor = pExtractor;
		this.unit = pUnit;
	}

	public DMSMetadata getMetadata() {
		return this.metadata;
	}

	public void setMetadata(DMSMetadata pMetadata) {
		this.metadata = pMetadata;
	}

	public DocIndexExtractor getExtractor() {
		return this.extractor;
	}

	public void setExtractor(DocIndexExtractor pExtractor) {
		this.extractor = pExtractor;
	}

	public int getUnit() {
		return this.unit;
	}

	public void setUnit(int pUnit) {
		this.unit = pUnit;
	}
}
