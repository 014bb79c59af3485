// Stand-in for the Zebra SDK's legacy printer connection, with the members the wrappers declare.
package com.zebra.android.comm;

public interface ZebraPrinterConnection
{
	com.zebra.sdk.comm.Connection getConvertedNewStyleConnection ();

	boolean isConnected ();

	int getMaxTimeoutForRead ();

	int getTimeToWaitForMoreData ();

	int bytesAvailable ();

	void close ();

	void open ();

	byte[] read ();

	void waitForData (int maxTimeout);

	void write (byte[] data);

	void write (byte[] data, int offset, int length);
}
