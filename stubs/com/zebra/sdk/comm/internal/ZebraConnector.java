// Stand-in for the Zebra SDK's connector, which opens the socket a connection talks through.
package com.zebra.sdk.comm.internal;

public interface ZebraConnector
{
	com.zebra.sdk.comm.internal.ZebraSocket open ();
}
