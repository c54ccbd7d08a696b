package com.drarotro.easycapture.core.services.connectors;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.model.connectors.AConnector;
import com.drarotro.easycapture.core.model.logs.Log;
import com.drarotro.easycapture.core.model.users.OBUser;
import com.drarotro.easycapture.core.services.logs.LogService;
import com.mongodb.client.MongoDatabase;

import java.util.List;

import javax.inject.Singleton;

/**
 * Keeps the connectors in the "connectors" collection.
 */
@Singleton
public class ConnectorService extends ADAO<AConnector> {

	private final LogService logService;

	@Inject
	public ConnectorService(MongoDatabase pDatabase, LogService pLogService) {
		super(pDatabase, "connectors", AConnector.class);
		this.logService = pLogService;
	}

	public List<AConnector> getAllConnectors() {
		return getAll();
	}

	/**
	 * Stores a new or changed connector (a new one gets its id here) and logs who saved it.
	 */
	public void saveConnector(AConnector pConnector, OBUser pUser) {
		boolean isNew = pConnector.getId() == null || pConnector.getId().isEmpty();
		save(pConnector);
		this.logService.sendAddLog(new Log("Connector saved: " + pConnector.getName(), isNew ? Log.ACTION.ADD : Log.ACTION.UPDATE,
				Log.TOPIC.CONNECTORS, pConnector.getId(), pUser == null ? "" : pUser.getLogin()));
	}
}
