/*
 * Exposes connector and document-export endpoints as a Play controller: it lists all connectors,
 * stores a connector posted as JSON, and records the status of a document output. Every action
 * runs behind BasicAuthenticationAction through @With. The two actions that change data pass the
 * user read from the request attributes on to the services.
 */
package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.inject.Inject;
import com.drarotro.common.request.OBAttrs;
import com.drarotro.easycapture.core.model.bean.output.DocumentOutput;
import com.drarotro.easycapture.core.model.connectors.AConnector;
import com.drarotro.easycapture.core.model.output.OutputType;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.core.services.connectors.ConnectorService;
import com.drarotro.easycapture.observices.DocumentOutputService;

import controllers.authentication.BasicAuthenticationAction;

import models.request.OBObjectID;

import play.libs.Json;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.With;

public class WSConnectors extends Controller {
	
	private final ConnectorService connectorService;
	private final DocumentOutputService documentOutputService;

	@Inject
	public WSConnectors(ConnectorService pConnectorService, DocumentOutputService documentOutputService) {
		this.connectorService = pConnectorService;
		this.documentOutputService = documentOutputService;
	}

	@With(BasicAuthenticationAction.class)
	public Result getConnectors() {
		return ok(Json.toJson(this.connectorService.getAllConnectors()));
	}

	@With(BasicAuthenticationAction.class)
	public Result saveConnector(final Http.Request request) {
		// Play's TypedMap.get throws when no value is stored under the key, so this line depends
		// on the attribute already being set on the request.
		OBUser user = request.attrs().get(OBAttrs.USER);

		final JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		}
		// Play's Json.fromJson wraps binding failures in a RuntimeException, so malformed
		// connector JSON is not turned into a 400 here. The same bound object is echoed back after
		// saving.
		final AConnector pConnector = Json.fromJson(json, AConnector.class);
		this.connectorService.saveConnector(pConnector, user);
		return ok(Json.toJson(pConnector));
	}

	@With(BasicAuthenticationAction.class)
	public Result saveDocumentExportResult(final Http.Request request, final OBObjectID beanID, String outputType, String exportStatus) {
		OBUser user = request.attrs().get(OBAttrs.USER);
		// Both path strings are converted with valueOf and no prior check, so they must match the
		// constant names exactly, case included.
		final OutputType outType = OutputType.valueOf(outputType);
		DocumentOutput.STATE state = DocumentOutput.STATE.valueOf(exportStatus);
		this.documentOutputService.setOutputStatus(beanID.getId(), outType, state, user);
		return ok();
	}
}
