/*
 * Stores DocumentType objects in the "documentTypes" MongoDB collection; every read and write
 * comes from ADAO.
 */
package com.drarotro.easycapture.core.dao.template;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.template.DocumentType;
import com.mongodb.client.MongoDatabase;

import javax.inject.Singleton;

@Singleton
public class DocumentTypeDAO extends ADAO<DocumentType> {

	@Inject
	public DocumentTypeDAO(MongoDatabase pDatabase) {
		super(pDatabase, "documentTypes", DocumentType.class);
	}
}
