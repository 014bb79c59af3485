/*
 * Declares a connection type that adds no native bindings, since its method table is empty. Every
 * connection call is inherited from LegacyZebraPrinterConnectionA and reaches managed code through
 * that class's bindings.
 */
package torvovo;

public class LegacyZebraBluetoothConnection
	extends torvovo.LegacyZebraPrinterConnectionA
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Reparalia.Impresion.LegacyZebraBluetoothConnection, Reparalia", LegacyZebraBluetoothConnection.class, __md_methods);
	}


	public LegacyZebraBluetoothConnection ()
	{
		super ();
		// The parent constructor's own class check fails for this subclass, so activation happens
		// only here, under this class's managed name.
		if (getClass () == LegacyZebraBluetoothConnection.class)
			mono.android.TypeManager.Activate ("Reparalia.Impresion.LegacyZebraBluetoothConnection, Reparalia", "", this, new java.lang.Object[] {  });
	}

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
