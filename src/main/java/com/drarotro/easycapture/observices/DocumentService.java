/*
 * Clears the lock of each captured document whose lockedBy and lockConsoleID match the given login
 * and console, saving the documents one by one.
 */
package com.drarotro.easycapture.observices;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.mongodb.client.model.Filters;

import javax.inject.Singleton;

/**
 * Services on the captured documents.
 */
@Singleton
public class DocumentService {

	private final DocumentBeanDAO documentBeanDAO;

	@Inject
	public DocumentService(DocumentBeanDAO pDocumentBeanDAO) {
		this.documentBeanDAO = pDocumentBeanDAO;
	}

	/**
	 * Releases the documents that this user locked from this console.
	 */
	public void unlockFromUser(String pLogin, String pConsoleID) {
		// Both filters must match, so the same user's locks taken from another console stay in
		// place.
		for (DocumentBean document : this.documentBeanDAO.find(Filters.and(Filters.eq("lockedBy", pLogin), Filters.eq("lockConsoleID", pConsoleID)))) {
			document.setLockedBy(null);
			document.setLockConsoleID(null);
			this.documentBeanDAO.save(document);
		}
	}
}
