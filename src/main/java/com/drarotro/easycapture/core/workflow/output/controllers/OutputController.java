package com.drarotro.easycapture.core.workflow.output.controllers;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.bean.DMSConfigDAO;
import com.drarotro.easycapture.core.dao.general.AppInformationDAO;
import com.drarotro.easycapture.core.model.output.OutputType;
import com.drarotro.easycapture.core.services.connectors.ConnectorService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * Knows where validated documents can go: the output methods configured now.
 */
@Singleton
public class OutputController {

	private final AppInformationDAO appInformationDAO;

	private final ConnectorService connectorService;

	private final DMSConfigDAO dmsConfigDAO;

	@Inject
	public OutputController(AppInformationDAO pAppInformationDAO, ConnectorService pConnectorService, DMSConfigDAO pDMSConfigDAO) {
		this.appInformationDAO = pAppInformationDAO;
		this.connectorService = pConnectorService;
		this.dmsConfigDAO = pDMSConfigDAO;
	}

	/**
	 * @return the names (OutputType) of the output methods configured now: a standard output with a
	 *         folder, a DMS configuration, a connector
	 */
	public List<String> getOutputMethods() {
		List<String> methods = new ArrayList<>();
		if (this.appInformationDAO.getAppInformation().getStandardOutputs().stream()
				.anyMatch(o -> o.getFolder() != null && !o.getFolder().isEmpty())) {
			methods.add(OutputType.STANDARD_OUTPUT.name());
		}
		if (this.dmsConfigDAO.getDMSConfig() != null) {
			methods.add(OutputType.DMS.name());
		}
		if (!this.connectorService.getAllConnectors().isEmpty()) {
			methods.add(OutputType.CONNECTOR.name());
		}
		return methods;
	}

	/**
	 * @return true when a validated document has an output method to go to
	 */
	public boolean canValidate() {
		return !getOutputMethods().isEmpty();
	}
}
