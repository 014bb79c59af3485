// Stand-in for the Zebra SDK's DiscoveryHandler, which discovery calls back.
package com.zebra.sdk.printer.discovery;

public interface DiscoveryHandler
{
	void discoveryError (java.lang.String message);

	void discoveryFinished ();

	void foundPrinter (com.zebra.sdk.printer.discovery.DiscoveredPrinter printer);
}
