// Stand-in for the Zebra SDK's socket, as a connector returns it. No caller uses its members.
package com.zebra.sdk.comm.internal;

public interface ZebraSocket
{
}
