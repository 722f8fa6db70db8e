/**
 * Needs typesafe.config for ConfigBeanFactory and exports the instantiator package to its users.
 */
module com.zoho.yali.config.gen.instantiator {
	requires typesafe.config;
	// ConfigBeanFactory uses java.beans.
	requires java.desktop;

	exports com.zoho.yali.config.gen.instantiator;
}
