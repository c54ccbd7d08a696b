package com.drarotro.easycapture.core.services.General;

import com.google.inject.Inject;
import com.drarotro.common.utils.IOBConfiguration;

import javax.inject.Singleton;

/**
 * Facts about the running application.
 */
@Singleton
public class AppService {

	private final IOBConfiguration configuration;

	@Inject
	public AppService(IOBConfiguration pConfiguration) {
		this.configuration = pConfiguration;
	}

	/**
	 * @return the mode the application runs in (setting "app.application.mode"), null when it is not set
	 */
	public String getApplicationMode() {
		return this.configuration.getString("app.application.mode");
	}
}
