/*
 * Implements the older ZebraPrinterConnection interface in managed code. Each of the twelve public
 * methods, including the two write overloads, forwards its arguments to a native twin and returns
 * that twin's result unchanged. The static block registers the native-to-managed bindings when the
 * class loads, and subclasses such as LegacyZebraBluetoothConnection inherit all of them.
 */
package torvovo;

public class LegacyZebraPrinterConnectionA
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.zebra.android.comm.ZebraPrinterConnection
{
/** @hide */
	public static final String __md_methods;
	static {
		// The two n_write entries share a name and differ only by JNI signature, ([B)V versus
		// ([BII)V, which is how each overload reaches its own managed handler.
		__md_methods = 
			"n_getConvertedNewStyleConnection:()Lcom/zebra/sdk/comm/Connection;:GetGetConvertedNewStyleConnectionHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_isConnected:()Z:GetIsConnectedHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_getMaxTimeoutForRead:()I:GetGetMaxTimeoutForReadHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_getTimeToWaitForMoreData:()I:GetGetTimeToWaitForMoreDataHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_bytesAvailable:()I:GetBytesAvailableHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_close:()V:GetCloseHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_open:()V:GetOpenHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_read:()[B:GetReadHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_toString:()Ljava/lang/String;:GetToStringHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_waitForData:(I)V:GetWaitForData_IHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_write:([B)V:GetWrite_arrayBHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"n_write:([BII)V:GetWrite_arrayBIIHandler:Com.Zebra.Android.Comm.IZebraPrinterConnectionInvoker, zebrabinding.android\n" +
			"";
		mono.android.Runtime.register ("Reparalia.Impresion.LegacyZebraPrinterConnectionA, Reparalia", LegacyZebraPrinterConnectionA.class, __md_methods);
	}


	public LegacyZebraPrinterConnectionA ()
	{
		super ();
		// LegacyZebraBluetoothConnection fails this check when it calls super(), so it is not
		// activated under this class's name.
		if (getClass () == LegacyZebraPrinterConnectionA.class)
			mono.android.TypeManager.Activate ("Reparalia.Impresion.LegacyZebraPrinterConnectionA, Reparalia", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Returns the managed side's newer-style Connection for this legacy connection, passed through
	 * as is.
	 */
	public com.zebra.sdk.comm.Connection getConvertedNewStyleConnection ()
	{
		return n_getConvertedNewStyleConnection ();
	}

	private native com.zebra.sdk.comm.Connection n_getConvertedNewStyleConnection ();


	public boolean isConnected ()
	{
		return n_isConnected ();
	}

	private native boolean n_isConnected ();


	public int getMaxTimeoutForRead ()
	{
		return n_getMaxTimeoutForRead ();
	}

	private native int n_getMaxTimeoutForRead ();


	public int getTimeToWaitForMoreData ()
	{
		return n_getTimeToWaitForMoreData ();
	}

	private native int n_getTimeToWaitForMoreData ();


	public int bytesAvailable ()
	{
		return n_bytesAvailable ();
	}

	private native int n_bytesAvailable ();


	public void close ()
	{
		n_close ();
	}

	private native void n_close ();


	public void open ()
	{
		n_open ();
	}

	private native void n_open ();


	public byte[] read ()
	{
		return n_read ();
	}

	private native byte[] n_read ();


	/**
	 * Overriding Object.toString means string concatenation or logging of this object also calls
	 * into managed code.
	 */
	public java.lang.String toString ()
	{
		return n_toString ();
	}

	private native java.lang.String n_toString ();


	/**
	 * p0 reaches managed code unchanged; any meaning or range for it lies on the managed side.
	 */
	public void waitForData (int p0)
	{
		n_waitForData (p0);
	}

	private native void n_waitForData (int p0);


	public void write (byte[] p0)
	{
		n_write (p0);
	}

	private native void n_write (byte[] p0);


	/**
	 * The offset p1 and length p2 are passed unchecked, so bounds are enforced, if at all, by the
	 * managed handler.
	 */
	public void write (byte[] p0, int p1, int p2)
	{
		n_write (p0, p1, p2);
	}

	private native void n_write (byte[] p0, int p1, int p2);

	/**
	 * Grows by one entry on every monodroidAddReference call until monodroidClearReferences
	 * empties it.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
