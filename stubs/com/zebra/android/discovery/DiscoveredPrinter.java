// Stand-in for the Zebra SDK's DiscoveredPrinter: a printer found, by its address.
package com.zebra.android.discovery;

public class DiscoveredPrinter
{
	public final java.lang.String address;

	public DiscoveredPrinter (java.lang.String address)
	{
		this.address = address;
	}

	public java.lang.String toString ()
	{
		return address;
	}
}
