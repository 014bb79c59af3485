/*
 * Tests what each wrapper hands to its managed peer: its activation arguments and every forwarded
 * call. Before each test every wrapper class gets a managed type whose peer is a proxy. That proxy
 * appends "new <Wrapper> [args]" on activation and "<method> [args]" for each call to one shared
 * calls list, and it answers with the value stored in answers under the method's name. Each test
 * drives wrappers, compares calls with the exact expected sequence and checks that returned values
 * are the very objects placed in answers. The last test checks that monodroidAddReference keeps an
 * object reachable until monodroidClearReferences.
 */
package torvovo;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each wrapper as the runtime joins it to a managed peer that records its activation and calls. */
class WrappersTest
{
	/**
	 * One list for all peers of a test, so the assertions also fix the order across wrappers, such
	 * as the activation of a second wrapper coming after the first one's calls.
	 */
	final List<String> calls = new ArrayList<> ();
	/**
	 * Keyed by method name alone, so both write overloads share one entry. A missing name yields
	 * null, which a proxy cannot return for a primitive result, so a test has to fill in every int
	 * or boolean method it calls.
	 */
	final Map<String, Object> answers = new HashMap<> ();

	/**
	 * TypeManager.types is static, and each lambda captures this test instance's lists.
	 * Registering again before each test replaces the entries, so peers never record into an
	 * earlier test's list.
	 */
	@BeforeEach
	void registerManagedTypes ()
	{
		managedType (DiscoveryHandler.class, com.zebra.sdk.printer.discovery.DiscoveryHandler.class);
		managedType (LegacyDiscoveryHandler.class, com.zebra.android.discovery.DiscoveryHandler.class);
		managedType (LegacyZebraConnector.class, com.zebra.sdk.comm.internal.ZebraConnector.class);
		managedType (LegacyZebraPrinterConnectionA.class, com.zebra.android.comm.ZebraPrinterConnection.class);
		managedType (LegacyZebraBluetoothConnection.class, com.zebra.android.comm.ZebraPrinterConnection.class);
	}

	void managedType (Class<?> wrapper, Class<?> type)
	{
		mono.android.TypeManager.register (wrapper, args -> {
			calls.add ("new " + wrapper.getSimpleName () + " " + Arrays.toString (args));
			// Every activation builds a new proxy, so each wrapper instance gets its own peer.
			return java.lang.reflect.Proxy.newProxyInstance (type.getClassLoader (), new Class<?>[] { type }, (peer, method, a) -> {
				// A proxy gets null args for a method without parameters, which leaves just the
				// name. deepToString shows array contents, giving "write [[1, 2, 3], 1, 2]".
				calls.add (method.getName () + (a == null ? "" : " " + Arrays.deepToString (a)));
				return answers.get (method.getName ());
			});
		});
	}

	static List<String> discovery (String wrapper)
	{
		// The activation has no arguments, then two printers, the end and the error, in the order
		// each discovery test calls them.
		return List.of ("new " + wrapper + " []", "foundPrinter [printer-1]", "foundPrinter [printer-2]", "discoveryFinished", "discoveryError [timed out]");
	}

	@Test
	void discoveryHandlerForwardsPrintersEndAndError ()
	{
		DiscoveryHandler handler = new DiscoveryHandler ();
		handler.foundPrinter (new com.zebra.sdk.printer.discovery.DiscoveredPrinter ("printer-1"));
		handler.foundPrinter (new com.zebra.sdk.printer.discovery.DiscoveredPrinter ("printer-2"));
		handler.discoveryFinished ();
		handler.discoveryError ("timed out");
		assertEquals (discovery ("DiscoveryHandler"), calls);
	}

	@Test
	void legacyDiscoveryHandlerForwardsPrintersEndAndError ()
	{
		LegacyDiscoveryHandler handler = new LegacyDiscoveryHandler ();
		handler.foundPrinter (new com.zebra.android.discovery.DiscoveredPrinter ("printer-1"));
		handler.foundPrinter (new com.zebra.android.discovery.DiscoveredPrinter ("printer-2"));
		handler.discoveryFinished ();
		handler.discoveryError ("timed out");
		assertEquals (discovery ("LegacyDiscoveryHandler"), calls);
	}

	@Test
	void connectorReturnsThePeersSocketAndHandsOnItsArgument ()
	{
		com.zebra.sdk.comm.internal.ZebraSocket socket = new com.zebra.sdk.comm.internal.ZebraSocket () { };
		answers.put ("open", socket);
		// assertSame requires that open hands back the peer's socket object itself.
		assertSame (socket, new LegacyZebraConnector ("printer-1").open ());
		// The no-argument constructor must activate with an empty argument list, recorded as "[]".
		new LegacyZebraConnector ();
		assertEquals (List.of ("new LegacyZebraConnector [printer-1]", "open", "new LegacyZebraConnector []"), calls);
	}

	@Test
	void bluetoothConnectionForwardsEveryCallToItsOwnPeer ()
	{
		byte[] data = { 1, 2, 3 };
		com.zebra.sdk.comm.Connection converted = new com.zebra.sdk.comm.Connection () { };
		// Every primitive-returning method needs an answer here, or the proxy's null would fail to
		// unbox.
		answers.putAll (Map.of ("read", data, "bytesAvailable", 3, "isConnected", true, "getMaxTimeoutForRead", 5000, "getTimeToWaitForMoreData", 500, "getConvertedNewStyleConnection", converted, "toString", "bluetooth printer"));
		LegacyZebraBluetoothConnection connection = new LegacyZebraBluetoothConnection ();
		connection.open ();
		connection.write (data);
		connection.write (data, 1, 2);
		connection.waitForData (250);
		assertSame (data, connection.read ());
		assertEquals (3, connection.bytesAvailable ());
		assertTrue (connection.isConnected ());
		assertEquals (5000, connection.getMaxTimeoutForRead ());
		assertEquals (500, connection.getTimeToWaitForMoreData ());
		assertSame (converted, connection.getConvertedNewStyleConnection ());
		assertEquals ("bluetooth printer", connection.toString ());
		connection.close ();
		// Activated only to show that this second connection class has its own registration; its
		// entry must come last, after close.
		new LegacyZebraPrinterConnectionA ();
		assertEquals (List.of ("new LegacyZebraBluetoothConnection []", "open", "write [[1, 2, 3]]", "write [[1, 2, 3], 1, 2]", "waitForData [250]", "read", "bytesAvailable", "isConnected", "getMaxTimeoutForRead", "getTimeToWaitForMoreData", "getConvertedNewStyleConnection", "toString", "close", "new LegacyZebraPrinterConnectionA []"), calls);
	}

	@Test
	void referenceStaysReachableUntilCleared ()
	{
		for (mono.android.IGCUserPeer wrapper : List.of (new DiscoveryHandler (), new LegacyDiscoveryHandler (), new LegacyZebraConnector (), new LegacyZebraPrinterConnectionA (), new LegacyZebraBluetoothConnection ())) {
			// Clearing first makes sure nothing added earlier keeps objects alive.
			wrapper.monodroidClearReferences ();
			// The new Object is reachable only through the weak reference until the wrapper takes
			// it.
			WeakReference<Object> reference = new WeakReference<> (new Object ());
			wrapper.monodroidAddReference (reference.get ());
			System.gc ();
			// Surviving a collection shows that the wrapper holds a strong reference.
			assertNotNull (reference.get (), wrapper.getClass ().getSimpleName ());
			wrapper.monodroidClearReferences ();
			// System.gc is only a request, so it is retried up to ten times before expecting the
			// object to be collected.
			for (int i = 0; i < 10 && reference.get () != null; i++)
				System.gc ();
			assertNull (reference.get (), wrapper.getClass ().getSimpleName ());
		}
	}
}
