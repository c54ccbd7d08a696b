package com.drarotro.easycapture.core.services.document;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.model.bean.DocumentBean;

import javax.inject.Singleton;

@Singleton
public class DocumentBeanService {

	private final DocumentBeanDAO documentBeanDAO;

	@Inject
	public DocumentBeanService(DocumentBeanDAO pDocumentBeanDAO) {
		this.documentBeanDAO = pDocumentBeanDAO;
	}

	/**
	 * @return the stored document, null when there is none with this id
	 */
	public DocumentBean getDocById(String pDocumentID) {
		return this.documentBeanDAO.getByID(pDocumentID);
	}
}
