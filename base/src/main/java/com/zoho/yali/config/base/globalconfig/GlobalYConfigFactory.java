package com.zoho.yali.config.base.globalconfig;

import com.typesafe.config.ConfigFactory;

public class GlobalYConfigFactory {

	// ConfigFactory.load() caches its result, so this sees new settings only after ConfigFactory.invalidateCaches().
	public static GlobalYConfig getGlobalConfig() {
		return new GlobalYConfig(ConfigFactory.load());
	}

}
