package com.zoho.yali.config;

import java.io.Serializable;

/**
 * Root of the config tree, as the yali schema's generator emits it; written by hand here for a schema of two keys.
 */
public class YaliRootConfig implements Serializable {

	private String name;

	private int port;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

}
