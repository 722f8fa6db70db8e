/**
 * Declares the factory module, exporting its package and re-exporting the config module to
 * readers.
 */
module com.zoho.yali.config.base.factory {
	requires typesafe.config;
	requires java.logging;
	requires com.zoho.yali.config.base;
	requires transitive com.zoho.yali.config;
	requires com.zoho.yali.config.gen.instantiator;

	exports com.zoho.yali.config.base.factory;
}
