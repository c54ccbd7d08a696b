package com.drarotro.easycapture.core.workflow.output.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.drarotro.easycapture.core.dao.general.AppInformationDAO;
import com.drarotro.easycapture.core.model.connectors.AConnector;
import com.drarotro.easycapture.core.model.general.AppInformation;
import com.drarotro.easycapture.core.model.output.StandardOutput;
import com.drarotro.easycapture.core.services.connectors.ConnectorService;

import controllers.WithStandIns;

import java.util.List;

import org.junit.Test;

public class OutputControllerTest extends WithStandIns {

	@Test
	public void outputMethodsAreTheStandardOutputsWithAFolderAndTheConnectors() {
		OutputController outputController = instanceOf(OutputController.class);
		assertEquals(List.of("STANDARD_OUTPUT"), outputController.getOutputMethods());

		AppInformationDAO appInformationDAO = instanceOf(AppInformationDAO.class);
		AppInformation appInformation = appInformationDAO.getAppInformation();
		appInformation.setStandardOutputs(List.of(new StandardOutput("Unset", "")));
		appInformationDAO.save(appInformation);
		assertFalse(outputController.canValidate());

		AConnector connector = new AConnector();
		connector.setName("ERP");
		instanceOf(ConnectorService.class).saveConnector(connector, null);
		assertEquals(List.of("CONNECTOR"), outputController.getOutputMethods());
	}
}
