module com.zoho.yali.config {
	exports com.zoho.yali.config;
	// Opened for typesafe's bean factory, which reads the fields when it reports a missing key.
	opens com.zoho.yali.config;
}
