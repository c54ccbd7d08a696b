package com.drarotro.easycapture.core.dao.general;

import com.google.inject.Inject;
import com.drarotro.common.utils.IOBConfiguration;
import com.drarotro.easycapture.core.dao.ADAO;
import com.drarotro.easycapture.core.model.general.AppInformation;
import com.mongodb.client.MongoDatabase;

import javax.inject.Singleton;

/**
 * Keeps the one record of the application's information in the "appInformation" collection.
 */
@Singleton
public class AppInformationDAO extends ADAO<AppInformation> {

	/** Id of the one record */
	private static final String ID = "appInformation";

	private final IOBConfiguration configuration;

	@Inject
	public AppInformationDAO(MongoDatabase pDatabase, IOBConfiguration pConfiguration) {
		super(pDatabase, "appInformation", AppInformation.class);
		this.configuration = pConfiguration;
	}

	/**
	 * @return the stored record; when there is none, one made with its defaults and stored
	 */
	public AppInformation getAppInformation() {
		AppInformation appInformation = getByID(ID);
		if (appInformation == null) {
			appInformation = new AppInformation();
			appInformation.reInitStandardOutput(this.configuration);
			save(appInformation);
		}
		return appInformation;
	}

	/**
	 * Stores the information in place of the one record.
	 */
	@Override
	public AppInformation save(AppInformation pAppInformation) {
		pAppInformation.setId(ID);
		return super.save(pAppInformation);
	}
}
