package com.drarotro.easycapture.core.template;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.dao.template.DocumentTypeDAO;
import com.mongodb.client.MongoDatabase;

import javax.inject.Singleton;

/**
 * Keeps the templates in the "templates" collection.
 */
@Singleton
public class TemplateDao extends ADAO<Template> {

	private final DocumentTypeDAO documentTypeDAO;

	@Inject
	public TemplateDao(MongoDatabase pDatabase, DocumentTypeDAO pDocumentTypeDAO) {
		super(pDatabase, "templates", Template.class);
		this.documentTypeDAO = pDocumentTypeDAO;
	}

	/**
	 * @return the generic template of the document type, null when the type or its template is
	 *         unknown
	 */
	public Template getDefaultGenericIndexesTemplateByType(String pDocumentTypeID) {
		DocumentType documentType = this.documentTypeDAO.getByID(pDocumentTypeID);
		return documentType == null ? null : getByID(documentType.getGenericTemplateID());
	}
}
