package com.drarotro.easycapture.core.model.output.dms.type;

import com.drarotro.easycapture.core.model.output.dms.metadatas.DMSMetadataBind;

import java.util.ArrayList;
import java.util.List;

/**
 * A DMS type bound to a document type and a third part type of the application: each of its
 * metadata is filled by the value of an extractor.
 */
public class DMSTypeBind {

	private String idDMSType;

	private String nameType;

	private String idDocumentType;

	private String idThirdPartType;

	private List<DMSMetadataBind> metadataBinds = new ArrayList<>();

	public String getIdDMSType() {
		return this.idDMSType;
	}

	public void setIdDMSType(String pIdDMSType) {
		this.idDMSType = pIdDMSType;
	}

	public String getNameType() {
		return this.nameType;
	}

	public void setNameType(String pNameType) {
		this.nameType = pNameType;
	}

	public String getIdDocumentType() {
		return this.idDocumentType;
	}

	public void setIdDocumentType(String pIdDocumentType) {
		this.idDocumentType = pIdDocumentType;
	}

	public String getIdThirdPartType() {
		return this.idThirdPartType;
	}

	public void setIdThirdPartType(String pIdThirdPartType) {
		this.idThirdPartType = pIdThirdPartType;
	}

	public List<DMSMetadataBind> getMetadataBinds() {
		return this.metadataBinds;
	}

	public void setMetadataBinds(List<DMSMetadataBind> pMetadataBinds) {
		this.metadataBinds = pMetadataBinds;
	}
}
