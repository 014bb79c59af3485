/*
 * Forwards the Zebra SDK's printer-discovery callbacks to managed Mono code. Each public callback
 * passes its argument unchanged to a native method. The runtime binds those native methods to the
 * managed handlers listed in __md_methods, and the static block registers them when the class
 * loads, before any callback can run. The constructor activates the managed peer, and refList
 * holds Java objects that the peer must keep alive.
 */
package torvovo;

public class DiscoveryHandler
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.zebra.sdk.printer.discovery.DiscoveryHandler
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry pairs a native method name and JNI signature with the managed
		// handler getter and invoker type that implement it.
		__md_methods = 
			"n_discoveryError:(Ljava/lang/String;)V:GetDiscoveryError_Ljava_lang_String_Handler:Com.Zebra.Sdk.Printer.Discovery.IDiscoveryHandlerInvoker, zebrabinding.android\n" +
			"n_discoveryFinished:()V:GetDiscoveryFinishedHandler:Com.Zebra.Sdk.Printer.Discovery.IDiscoveryHandlerInvoker, zebrabinding.android\n" +
			"n_foundPrinter:(Lcom/zebra/sdk/printer/discovery/DiscoveredPrinter;)V:GetFoundPrinter_Lcom_zebra_sdk_printer_discovery_DiscoveredPrinter_Handler:Com.Zebra.Sdk.Printer.Discovery.IDiscoveryHandlerInvoker, zebrabinding.android\n" +
			"";
		mono.android.Runtime.register ("Reparalia.Impresion.DiscoveryHandler, Reparalia", DiscoveryHandler.class, __md_methods);
	}


	public DiscoveryHandler ()
	{
		super ();
		// Only a direct instance activates its peer here; a subclass fails this check and
		// activates in its own constructor, so no peer is created twice.
		if (getClass () == DiscoveryHandler.class)
			mono.android.TypeManager.Activate ("Reparalia.Impresion.DiscoveryHandler, Reparalia", "", this, new java.lang.Object[] {  });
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


	public void foundPrinter (com.zebra.sdk.printer.discovery.DiscoveredPrinter p0)
	{
		n_foundPrinter (p0);
	}

	private native void n_foundPrinter (com.zebra.sdk.printer.discovery.DiscoveredPrinter p0);

	/**
	 * Created on first use, so a peer that never receives a reference allocates no list.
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
		// Clearing keeps the list for reuse; it does nothing if no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
