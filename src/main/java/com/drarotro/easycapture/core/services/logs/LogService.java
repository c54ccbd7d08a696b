package com.drarotro.easycapture.core.services.logs;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.model.logs.Log;
import com.mongodb.client.MongoDatabase;

import javax.inject.Singleton;

/**
 * Stores the logs of the users' actions in the "logs" collection.
 */
@Singleton
public class LogService extends ADAO<Log> {

	@Inject
	public LogService(MongoDatabase pDatabase) {
		super(pDatabase, "logs", Log.class);
	}

	public void sendAddLog(Log pLog) {
		save(pLog);
	}
}
