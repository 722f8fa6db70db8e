package com.zoho.yali.config.gen.instantiator;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

public class YConfigInstantiator {

	private final Config config;

	private final Class<?> configClass;

	public YConfigInstantiator(Config config, Class<?> configClass) {
		this.config = config;
		this.configClass = configClass;
	}

	// Fills a new configClass bean from the config; a missing or mistyped key throws ConfigException.
	public Object getInstance() {
		return ConfigBeanFactory.create(config, configClass);
	}

}
