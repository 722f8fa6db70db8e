/*
 * Builds the root configuration object and caches it as a Java-serialized file. On first use, it
 * instantiates the root type from the supplier-injected config and writes it to disk if the file
 * is missing or development mode is on. It then reads the object back from that file. getConfig
 * triggers the synchronized loadConfig, and both share the static rootConfig. reload rebuilds
 * everything, but only while development mode is on.
 */
package com.zoho.yali.config.base.factory;

import com.typesafe.config.Config;
import com.zoho.yali.config.YaliRootConfig;
import com.zoho.yali.config.base.globalconfig.GlobalYConfigFactory;
import com.zoho.yali.config.base.wrapper.ConfigWrapperFactory;
import com.zoho.yali.config.gen.instantiator.YConfigInstantiator;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.logging.Logger;

public class YConfigFactory {

	private static final Logger OUT = Logger.getLogger(YConfigFactory.class.getName());

	/**
	 * Null until the first load; each load replaces it, last with the deserialized copy.
	 */
	private static volatile YaliRootConfig rootConfig;

	/**
	 * Taken from the global config key if present, otherwise a bare file name resolved against the
	 * working directory.
	 */
	private static final Path SERIAL_DATA_FILE_PATH = Paths.get(GlobalYConfigFactory.getGlobalConfig().has("yali-config.serialization-path") ? GlobalYConfigFactory.getGlobalConfig().getString("yali-config.serialization-path") : "serializedYConfig.ser");
	
	// Regenerates the serialized file when it is missing or in development mode, then loads the config from it.
	private static void loadBlindly() {
		// Typesafe Config's getBoolean throws if "development.mode" is absent, so the global
		// config must define it.
		if (fileExists(SERIAL_DATA_FILE_PATH) == false || Optional.ofNullable(GlobalYConfigFactory.getGlobalConfig().getBoolean("development.mode")).orElse(Boolean.FALSE)) {
			serializeConfig(SERIAL_DATA_FILE_PATH);
		}
		deserializeConfig(SERIAL_DATA_FILE_PATH);
	}
	
	/**
	 * Synchronized so that concurrent first callers trigger a single load.
	 */
	public static synchronized void loadConfig() {
		if(rootConfig == null) {
			loadBlindly();
		}
	}
	
	/**
	 * Each call passes through the synchronized check, so the first call pays the load cost.
	 */
	public static YaliRootConfig getConfig() {
		loadConfig();
		return rootConfig;
	}
	
	private static void serializeConfig(Path serialDataFilePath) {
		Config config = ConfigWrapperFactory.getSupplierInjectedConfig();
		YConfigInstantiator instantiator = new YConfigInstantiator(config, YaliRootConfig.class);
		// Set here too, but loadBlindly then overwrites it with the copy read back from disk.
		rootConfig = (YaliRootConfig) instantiator.getInstance();
		try (FileOutputStream serialDataFile = new FileOutputStream(serialDataFilePath.toFile()); ObjectOutputStream objectOutput = new ObjectOutputStream(serialDataFile);) {
			objectOutput.writeObject(rootConfig);
			objectOutput.flush();
			OUT.info("YaliConfig Serialized successfully! serialized file located at: " + SERIAL_DATA_FILE_PATH.toAbsolutePath());
		} catch (IOException anyError) {
			// A non-serializable field type surfaces here as an IOException subtype.
			throw new UncheckedIOException("YaliConfig Serialization error. Check if the external types given in \"conversion.custom-type\" in yali schema are Serializable.", anyError);
		}
	}

	private static void deserializeConfig(Path serialDataFilePath) {
		try (FileInputStream serialDataFile = new FileInputStream(serialDataFilePath.toFile());  ObjectInputStream objectInput = new ObjectInputStream(serialDataFile);) {
			rootConfig = (YaliRootConfig) objectInput.readObject();
			OUT.info("YaliConfig Deserialized successfully!");
		} catch (IOException e) {
			throw new UncheckedIOException("YaliConfig Deserialization error. The 'serializedYConfig.ser' config data file must be out of sync with the generated YaliConfig classes.", e);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("YaliConfig Deserialization error. The 'serializedYConfig.ser' config data file must be out of sync with the generated YaliConfig classes.", e);
		}
	}
	
	private static boolean fileExists(Path filePath) {
		return Files.exists(filePath);
	}
	
	/**
	 * In development mode loadBlindly always rewrites the file, even when a config is already
	 * loaded.
	 */
	public static synchronized void reload() {
		if (Optional.ofNullable(GlobalYConfigFactory.getGlobalConfig().getBoolean("development.mode")).orElse(Boolean.FALSE)) {
			OUT.info("Reloading YaliConfigs and creating new serialized file.");
			loadBlindly();
		} else {
			throw new UnsupportedOperationException("Configuration reload is supported only during development mode");
		}
	}

}
