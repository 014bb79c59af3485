/*
 * Routes the discovery callbacks of the older com.zebra.android.discovery API to managed Mono
 * code. Each public callback hands its argument straight to a native method. Those native methods
 * resolve through the registration done in the static block, which runs when the class loads.
 * Construction activates the managed peer, and refList keeps Java objects reachable for as long as
 * that peer needs them.
 */
package torvovo;

public class LegacyDiscoveryHandler
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.zebra.android.discovery.DiscoveryHandler
{
/** @hide */
	public static final String __md_methods;
	static {
		// The entries name the older package's DiscoveredPrinter type, so these bindings cannot
		// stand in for the newer SDK's handler entries.
		__md_methods = 
			"n_discoveryError:(Ljava/lang/String;)V:GetDiscoveryError_Ljava_lang_String_Handler:Com.Zebra.Android.Discovery.IDiscoveryHandlerInvoker, zebrabinding.android\n" +
			"n_discoveryFinished:()V:GetDiscoveryFinishedHandler:Com.Zebra.Android.Discovery.IDiscoveryHandlerInvoker, zebrabinding.android\n" +
			"n_foundPrinter:(Lcom/zebra/android/discovery/DiscoveredPrinter;)V:GetFoundPrinter_Lcom_zebra_android_discovery_DiscoveredPrinter_Handler:Com.Zebra.Android.Discovery.IDiscoveryHandlerInvoker, zebrabinding.android\n" +
			"";
		mono.android.Runtime.register ("Reparalia.Impresion.LegacyDiscoveryHandler, Reparalia", LegacyDiscoveryHandler.class, __md_methods);
	}


	public LegacyDiscoveryHandler ()
	{
		super ();
		// A subclass fails this comparison and performs its own activation, which avoids a second
		// managed peer for one object.
		if (getClass () == LegacyDiscoveryHandler.class)
			mono.android.TypeManager.Activate ("Reparalia.Impresion.LegacyDiscoveryHandler, Reparalia", "", this, new java.lang.Object[] {  });
	}


	public void discoveryError (java.lang.String p0)
	{
		n_discoveryError (p0);
	}

	private native void n_discoveryError (java.lang.String p0);


	public void discoveryFinished ()
	{
		n_discoveryFinished ();
	}

	private native void n_discoveryFinished ();


	public void foundPrinter (com.zebra.android.discovery.DiscoveredPrinter p0)
	{
		n_foundPrinter (p0);
	}

	private native void n_foundPrinter (com.zebra.android.discovery.DiscoveredPrinter p0);

	/**
	 * Null until monodroidAddReference first runs; adding the same object twice stores it twice.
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
		// The null check covers a peer that never stored a reference.
		if (refList != null)
			refList.clear ();
	}
}
