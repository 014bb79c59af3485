/*
 * Implements the Zebra SDK's ZebraConnector from managed code: open() returns whatever socket the
 * managed handler behind n_open produces. Two constructors choose which managed constructor runs,
 * either with no arguments or with one string, before open() is called.
 */
package torvovo;

public class LegacyZebraConnector
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.zebra.sdk.comm.internal.ZebraConnector
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_open:()Lcom/zebra/sdk/comm/internal/ZebraSocket;:GetOpenHandler:Com.Zebra.Sdk.Comm.Internal.IZebraConnectorInvoker, zebrabinding.android\n" +
			"";
		mono.android.Runtime.register ("Reparalia.Impresion.LegacyZebraConnector, Reparalia", LegacyZebraConnector.class, __md_methods);
	}


	public LegacyZebraConnector ()
	{
		super ();
		if (getClass () == LegacyZebraConnector.class)
			mono.android.TypeManager.Activate ("Reparalia.Impresion.LegacyZebraConnector, Reparalia", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Passing p0 with the System.String signature selects the managed constructor that takes one
	 * string; the Java side stores nothing of it.
	 */
	public LegacyZebraConnector (java.lang.String p0)
	{
		super ();
		// Only a direct instance activates here; a subclass skips this so its own constructor can
		// activate with its own managed name.
		if (getClass () == LegacyZebraConnector.class)
			mono.android.TypeManager.Activate ("Reparalia.Impresion.LegacyZebraConnector, Reparalia", "System.String, mscorlib", this, new java.lang.Object[] { p0 });
	}


	/**
	 * The socket comes straight from managed code, with no check or wrapping on the Java side.
	 */
	public com.zebra.sdk.comm.internal.ZebraSocket open ()
	{
		return n_open ();
	}

	private native com.zebra.sdk.comm.internal.ZebraSocket n_open ();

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
