package com.zoho.yali.config.base.globalconfig;

import com.typesafe.config.Config;

public class GlobalYConfig {

	private final Config config;

	GlobalYConfig(Config config) {
		this.config = config;
	}

	public boolean has(String path) {
		return config.hasPath(path);
	}

	public String getString(String path) {
		return config.getString(path);
	}

	/**
	 * Null when the path is unset, so that an optional flag can default to off.
	 */
	public Boolean getBoolean(String path) {
		return config.hasPath(path) ? config.getBoolean(path) : null;
	}

}
