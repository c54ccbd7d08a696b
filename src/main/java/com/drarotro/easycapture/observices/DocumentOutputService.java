/*
 * Records on a stored document the state reached by one of its output methods. The document is
 * read by id, given an output record if it has none, has the state put under the output type and
 * is saved. An UPDATE log on the DOCUMENTS topic then names the document and the user's login.
 */
package com.drarotro.easycapture.observices;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.bean.DocumentBeanDAO;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.bean.output.DocumentOutput;
import com.drarotro.easycapture.core.model.logs.Log;
import com.drarotro.easycapture.core.model.output.OutputType;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.core.services.logs.LogService;

import javax.inject.Singleton;

import play.Logger;

@Singleton
public class DocumentOutputService {

	private static final Logger.ALogger logger = Logger.of(DocumentOutputService.class);

	private final DocumentBeanDAO documentBeanDAO;

	private final LogService logService;

	@Inject
	public DocumentOutputService(DocumentBeanDAO pDocumentBeanDAO, LogService pLogService) {
		this.documentBeanDAO = pDocumentBeanDAO;
		this.logService = pLogService;
	}

	/**
	 * Sets the state of one output of a stored document and logs it. An unknown document is only
	 * reported in the server's log.
	 */
	public void setOutputStatus(String pBeanID, OutputType pOutputType, DocumentOutput.STATE pState, OBUser pUser) {
		DocumentBean bean = this.documentBeanDAO.getByID(pBeanID);
		// For an unknown id the method returns after the warning, so nothing is saved and nothing
		// goes to the log service.
		if (bean == null) {
			logger.warn("No document " + pBeanID + " to set the " + pOutputType + " output status of");
			return;
		}
		// The next line calls getStates() on this record, so a document without one gets an empty
		// record first.
		if (bean.getDocumentOutputs() == null) {
			bean.setDocumentOutputs(new DocumentOutput());
		}
		// A type that already has a state gets it replaced, since the states are keyed by
		// OutputType.
		bean.getDocumentOutputs().getStates().put(pOutputType, pState);
		this.documentBeanDAO.save(bean);
		// The log is sent only after the save; a null user is logged with an empty login.
		this.logService.sendAddLog(new Log("Output " + pOutputType + " set to " + pState, Log.ACTION.UPDATE, Log.TOPIC.DOCUMENTS,
				pBeanID, pUser == null ? "" : pUser.getLogin()));
	}
}
