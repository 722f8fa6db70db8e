package com.zoho.yali.config.base.wrapper;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

public class ConfigWrapperFactory {

	// Loaded afresh on each call, so a reload in development mode sees the current config files.
	public static Config getSupplierInjectedConfig() {
		ConfigFactory.invalidateCaches();
		return ConfigFactory.load();
	}

}
