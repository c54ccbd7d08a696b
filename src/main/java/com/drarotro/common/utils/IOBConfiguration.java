package com.drarotro.common.utils;

import com.google.inject.Inject;
import com.typesafe.config.Config;

import javax.inject.Singleton;

/**
 * The application's settings (conf/application.conf), read by key.
 */
@Singleton
public class IOBConfiguration {

	private final Config config;

	@Inject
	public IOBConfiguration(Config pConfig) {
		this.config = pConfig;
	}

	/**
	 * @return the setting's text, null when it is not set
	 */
	public String getString(String pKey) {
		return this.config.hasPath(pKey) ? this.config.getString(pKey) : null;
	}

	/**
	 * @return the setting's number, pDefault when it is not set
	 */
	public int getInt(String pKey, int pDefault) {
		return this.config.hasPath(pKey) ? this.config.getInt(pKey) : pDefault;
	}
}
