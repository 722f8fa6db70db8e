/*
 * Runs YConfigFactory through an unreadable existing file, a missing file it must write, and a
 * development-mode reload. The cases share that file and the factory's static state, so each one
 * relies on what the previous case leaves behind.
 */
package com.zoho.yali.config.base.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.typesafe.config.ConfigFactory;
import com.zoho.yali.config.YaliRootConfig;

import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// rootConfig is static, so the cases share its state and run in order.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class YConfigFactoryTest {

	private static final Path FILE = Paths.get(ConfigFactory.load().getString("yali-config.serialization-path"));

	@Test
	@Order(1)
	void readsAnExistingFileAsItIsOutsideDevelopmentMode() throws Exception {
		// Puts a file in place first; the test expects these bytes to fail to read back.
		Files.write(FILE, new byte[] { 1, 2, 3 });
		assertThrows(UncheckedIOException.class, YConfigFactory::getConfig);
		// Outside development mode, reload is expected to be refused.
		assertThrows(UnsupportedOperationException.class, YConfigFactory::reload);
		// Deleted so that case two starts with no file.
		Files.delete(FILE);
	}

	@Test
	@Order(2)
	void serializesAndCachesTheConfigWhenNoFileExists() {
		// A concurrent first call must receive the same instance.
		CompletableFuture<YaliRootConfig> other = CompletableFuture.supplyAsync(YConfigFactory::getConfig);
		YaliRootConfig config = YConfigFactory.getConfig();
		assertEquals("test", config.getName());
		assertEquals(8080, config.getPort());
		assertTrue(Files.exists(FILE));
		assertSame(config, YConfigFactory.getConfig());
		assertSame(config, other.join());
	}

	@Test
	@Order(3)
	void reloadsTheCurrentConfigInDevelopmentMode() {
		System.setProperty("development.mode", "true");
		System.setProperty("port", "9090");
		// Clears the cached load so the system properties just set take effect.
		ConfigFactory.invalidateCaches();
		YConfigFactory.reload();
		assertEquals(9090, YConfigFactory.getConfig().getPort());
	}

}
