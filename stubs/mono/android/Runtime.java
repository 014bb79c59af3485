// Stand-in for the Xamarin.Android runtime's Runtime: register binds each native method of a
// wrapper's table, by its exact name and signature, through the C library built from runtime.c;
// a bound call comes back to invoke, which hands it to the managed peer of that instance.
package mono.android;

public class Runtime
{
	static final java.util.Map<String, Class<?>> classes = new java.util.concurrent.ConcurrentHashMap<> ();

	static {
		System.loadLibrary ("monostub");
	}

	public static void register (String managedType, Class<?> type, String methods)
	{
		classes.put (managedType, type);
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] field = entry.split (":");
			bind (type, field[0], field[1]);
		}
	}

	private static native void bind (Class<?> type, String name, String signature);

	/** Called by every bound native: the peer's method of the same name without "n_". */
	static Object invoke (Object self, String name, String signature, Object[] args) throws Throwable
	{
		Object peer = TypeManager.peers.get (self);
		Class<?>[] parameters = java.lang.invoke.MethodType.fromMethodDescriptorString (signature, self.getClass ().getClassLoader ()).parameterArray ();
		java.lang.reflect.Method method = peer.getClass ().getMethod (name.substring (2), parameters);
		method.setAccessible (true);
		try {
			return method.invoke (peer, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause ();
		}
	}
}
