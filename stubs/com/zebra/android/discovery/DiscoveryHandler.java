// Stand-in for the Zebra SDK's DiscoveryHandler, which discovery calls back.
package com.zebra.android.discovery;

public interface DiscoveryHandler
{
	void discoveryError (java.lang.String message);

	void discoveryFinished ();

	void foundPrinter (com.zebra.android.discovery.DiscoveredPrinter printer);
}
