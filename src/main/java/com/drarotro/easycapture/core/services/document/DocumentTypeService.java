package com.drarotro.easycapture.core.services.document;

import com.google.inject.Inject;
import com.drarotro.common.services.ProgressionIndicatorService;
import com.drarotro.common.utils.ProgressionIndicator;
import com.drarotro.easycapture.core.dao.template.DocumentTypeDAO;
import com.drarotro.easycapture.core.model.logs.Log;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.core.services.logs.LogService;
import com.drarotro.easycapture.core.template.DocumentType;
import com.mongodb.client.model.Filters;

import java.util.List;

import javax.inject.Singleton;

/**
 * The document types, with the progression indicator of their long tasks.
 */
@Singleton
public class DocumentTypeService extends ProgressionIndicatorService {

	private final DocumentTypeDAO documentTypeDAO;

	private final LogService logService;

	@Inject
	public DocumentTypeService(DocumentTypeDAO pDocumentTypeDAO, LogService pLogService) {
		super(new ProgressionIndicator());
		this.documentTypeDAO = pDocumentTypeDAO;
		this.logService = pLogService;
	}

	/**
	 * @return the types of this buyer and those that name no buyer
	 */
	public List<DocumentType> getFromBuyer(String pBuyerID) {
		return this.documentTypeDAO.find(Filters.or(Filters.eq("buyerIDs", pBuyerID), Filters.size("buyerIDs", 0), Filters.exists("buyerIDs", false),
				Filters.eq("buyerIDs", null)));
	}

	/**
	 * Stores the type, new (it is given an id) or changed, and logs who saved it.
	 */
	public DocumentType save(DocumentType pDocumentType, OBUser pUser) {
		boolean isNew = pDocumentType.getId() == null;
		this.documentTypeDAO.save(pDocumentType);
		this.logService.sendAddLog(new Log("Document type " + pDocumentType.getName() + (isNew ? " created" : " changed"), isNew ? Log.ACTION.ADD : Log.ACTION.UPDATE,
				Log.TOPIC.DOCUMENTS, pDocumentType.getId(), pUser == null ? null : pUser.getLogin()));
		return pDocumentType;
	}
}
