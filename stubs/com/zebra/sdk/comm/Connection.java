// Stand-in for the Zebra SDK's new-style connection, as a legacy connection converts to it. No
// caller uses its members.
package com.zebra.sdk.comm;

public interface Connection
{
}
