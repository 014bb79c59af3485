/*
 * Plays the host of the wrappers: the runtime's part, by registering a managed peer for each
 * managed type, and the Zebra SDK's part, by calling the wrappers as discovery and printing
 * would. Each peer prints what it receives and what it returns. Arguments: printer addresses.
 */
public class Example
{
	public static void main (String[] addresses)
	{
		// Each function turns the activation's arguments into a proxy peer. With a null target
		// every call returns null, which only works for interfaces whose methods are all void, as
		// here. Activate throws when no managed type is registered, so these calls must come
		// before the first wrapper is built.
		mono.android.TypeManager.register (torvovo.DiscoveryHandler.class, args -> logged ("DiscoveryHandler", com.zebra.sdk.printer.discovery.DiscoveryHandler.class, null));
		mono.android.TypeManager.register (torvovo.LegacyDiscoveryHandler.class, args -> logged ("LegacyDiscoveryHandler", com.zebra.android.discovery.DiscoveryHandler.class, null));
		// open on this peer returns a Socket holding the first activation argument, or null when
		// the connector was built without one. For printer-1 it prints Socket[address=printer-1].
		mono.android.TypeManager.register (torvovo.LegacyZebraConnector.class, args -> logged ("LegacyZebraConnector", com.zebra.sdk.comm.internal.ZebraConnector.class, (com.zebra.sdk.comm.internal.ZebraConnector) () -> new Socket (args.length > 0 ? args[0] : null)));
		// A new MemoryPrinter is made for each activation, so every connection wrapper gets its
		// own buffer, with 5000 as its read timeout.
		mono.android.TypeManager.register (torvovo.LegacyZebraBluetoothConnection.class, args -> logged ("LegacyZebraBluetoothConnection", com.zebra.android.comm.ZebraPrinterConnection.class, new MemoryPrinter (5000)));

		torvovo.DiscoveryHandler discovery = new torvovo.DiscoveryHandler ();
		torvovo.LegacyDiscoveryHandler legacyDiscovery = new torvovo.LegacyDiscoveryHandler ();
		for (String address : addresses) {
			discovery.foundPrinter (new com.zebra.sdk.printer.discovery.DiscoveredPrinter (address));
			legacyDiscovery.foundPrinter (new com.zebra.android.discovery.DiscoveredPrinter (address));
		}
		// With no address the loops never run, so both handlers get discoveryError instead of
		// discoveryFinished.
		if (addresses.length > 0) {
			discovery.discoveryFinished ();
			legacyDiscovery.discoveryFinished ();
		} else {
			discovery.discoveryError ("no printer address given");
			legacyDiscovery.discoveryError ("no printer address given");
		}

		torvovo.LegacyZebraConnector connector = addresses.length > 0 ? new torvovo.LegacyZebraConnector (addresses[0]) : new torvovo.LegacyZebraConnector ();
		print ("open", connector.open ());

		torvovo.LegacyZebraBluetoothConnection connection = new torvovo.LegacyZebraBluetoothConnection ();
		connection.open ();
		byte[] label = "^XA^FO20,20^FDHello^FS^XZ".getBytes ();
		// The 25-byte label goes out as "^XA" by the offset form, then the other 22 bytes by the
		// array form. This covers both overloads and makes written 25.
		connection.write (label, 0, 3);
		connection.write (java.util.Arrays.copyOfRange (label, 3, label.length));
		connection.waitForData (500);
		// read drains the buffer, so bytesAvailable then prints 0. getTimeToWaitForMoreData prints
		// the 500 stored by waitForData.
		print ("read", connection.read ());
		print ("bytesAvailable", connection.bytesAvailable ());
		print ("isConnected", connection.isConnected ());
		print ("getMaxTimeoutForRead", connection.getMaxTimeoutForRead ());
		print ("getTimeToWaitForMoreData", connection.getTimeToWaitForMoreData ());
		// MemoryPrinter converts to itself, so this prints "in-memory printer, 25 bytes written".
		print ("getConvertedNewStyleConnection", connection.getConvertedNewStyleConnection ());
		print ("toString", connection);
		connection.close ();

		connection.monodroidAddReference (connector);
		connection.monodroidClearReferences ();
	}

	/** A managed peer: an object of the SDK interface that prints each call, forwarded to target. */
	static Object logged (String peer, Class<?> type, Object target)
	{
		return java.lang.reflect.Proxy.newProxyInstance (type.getClassLoader (), new Class<?>[] { type }, (proxy, method, args) -> {
			// The target runs first, so the printed line can show its result.
			Object result = target == null ? null : method.invoke (target, args);
			java.util.StringJoiner line = new java.util.StringJoiner (", ", peer + " peer: " + method.getName () + " (", ")");
			// A proxy passes null args for methods with no parameters.
			for (Object arg : args == null ? new Object[0] : args)
				line.add (show (arg));
			// Void methods print no arrow. An int method prints, for example,
			// "LegacyZebraBluetoothConnection peer: bytesAvailable () -> 0".
			System.out.println (line + (method.getReturnType () == void.class ? "" : " -> " + show (result)));
			return result;
		});
	}

	static void print (String call, Object value)
	{
		System.out.println (call + " () returned " + show (value));
	}

	static String show (Object value)
	{
		// A byte array prints as quoted text rather than its identity, and null prints as "null".
		return value instanceof byte[] ? "\"" + new String ((byte[]) value) + "\"" : String.valueOf (value);
	}

	record Socket (Object address) implements com.zebra.sdk.comm.internal.ZebraSocket
	{
	}

	/** An in-memory printer: it keeps what is written and gives it back on read. */
	static class MemoryPrinter implements com.zebra.android.comm.ZebraPrinterConnection, com.zebra.sdk.comm.Connection
	{
		final java.io.ByteArrayOutputStream held = new java.io.ByteArrayOutputStream ();
		final int maxTimeoutForRead;
		boolean open;
		/**
		 * written counts every byte ever written and is not reset by read. waited only records the
		 * last timeout, because nothing here blocks.
		 */
		int written, waited;

		MemoryPrinter (int maxTimeoutForRead)
		{
			this.maxTimeoutForRead = maxTimeoutForRead;
		}

		public com.zebra.sdk.comm.Connection getConvertedNewStyleConnection () { return this; }
		public boolean isConnected () { return open; }
		public int getMaxTimeoutForRead () { return maxTimeoutForRead; }
		public int getTimeToWaitForMoreData () { return waited; }
		public int bytesAvailable () { return held.size (); }
		public void close () { open = false; }
		public void open () { open = true; }
		public void waitForData (int maxTimeout) { waited = maxTimeout; }
		public void write (byte[] data) { write (data, 0, data.length); }
		public void write (byte[] data, int offset, int length) { held.write (data, offset, length); written += length; }
		public String toString () { return "in-memory printer, " + written + " bytes written"; }

		/**
		 * Returns everything written since the last read and empties the buffer, so a second read
		 * without a write returns an empty array.
		 */
		public byte[] read ()
		{
			byte[] data = held.toByteArray ();
			held.reset ();
			return data;
		}
	}
}
