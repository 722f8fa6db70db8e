/**
 * Publishes both config packages and passes typesafe.config on to every module that reads this
 * one.
 */
module com.zoho.yali.config.base {
	requires transitive typesafe.config;

	exports com.zoho.yali.config.base.globalconfig;
	exports com.zoho.yali.config.base.wrapper;
}
