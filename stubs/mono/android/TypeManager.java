// Stand-in for the Xamarin.Android runtime's TypeManager: Activate creates an instance's managed
// peer from the managed type that the host registered for the wrapper class of that type name.
package mono.android;

public class TypeManager
{
	static final java.util.Map<Class<?>, java.util.function.Function<Object[], Object>> types = new java.util.concurrent.ConcurrentHashMap<> ();
	static final java.util.Map<Object, Object> peers = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	/** The host's part: a managed type, as a constructor from the activation's arguments to the peer. */
	public static void register (Class<?> wrapper, java.util.function.Function<Object[], Object> managedType)
	{
		types.put (wrapper, managedType);
	}

	public static void Activate (String typeName, String signature, Object instance, Object[] parameterList)
	{
		Class<?> wrapper = Runtime.classes.get (typeName);
		java.util.function.Function<Object[], Object> managedType = wrapper == null ? null : types.get (wrapper);
		if (managedType == null)
			throw new IllegalStateException ("No managed type registered for " + typeName);
		peers.put (instance, managedType.apply (parameterList));
	}
}
