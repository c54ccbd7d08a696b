package com.drarotro.easycapture.core.dao.bean;

import com.google.inject.Inject;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.model.output.dms.DMSConfig;
import com.mongodb.client.MongoDatabase;

import javax.inject.Singleton;

import org.bson.Document;

/**
 * Keeps the one DMS configuration.
 */
@Singleton
public class DMSConfigDAO extends ADAO<DMSConfig> {

	@Inject
	public DMSConfigDAO(MongoDatabase pDatabase) {
		super(pDatabase, "dmsConfig", DMSConfig.class);
	}

	/**
	 * @return the stored configuration, null when the DMS is not configured yet
	 */
	public DMSConfig getDMSConfig() {
		return findOne(new Document());
	}
}
