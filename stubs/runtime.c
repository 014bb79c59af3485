/* Stand-in for the native half of the Xamarin.Android runtime. Runtime.bind registers a native
 * method by its exact name and signature as a libffi closure that boxes the arguments, hands them
 * to Runtime.invoke and unboxes its result. Types: int, boolean and references, as the tables use. */
#include <ffi.h>
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define MAX_ARGS 16

struct method {
	ffi_cif cif;
	ffi_type *types[MAX_ARGS + 2];
	char kinds[MAX_ARGS], result;
	jobject name, signature;
};

static jclass object, runtime, integer, boolean;
static jmethodID invoke, integer_of, int_value, boolean_of, boolean_value;

static jclass global (JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef (env, (*env)->FindClass (env, name));
}

JNIEXPORT jint JNICALL JNI_OnLoad (JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	if ((*vm)->GetEnv (vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK)
		return JNI_ERR;
	object = global (env, "java/lang/Object");
	runtime = global (env, "mono/android/Runtime");
	integer = global (env, "java/lang/Integer");
	boolean = global (env, "java/lang/Boolean");
	invoke = (*env)->GetStaticMethodID (env, runtime, "invoke", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
	integer_of = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
	int_value = (*env)->GetMethodID (env, integer, "intValue", "()I");
	boolean_of = (*env)->GetStaticMethodID (env, boolean, "valueOf", "(Z)Ljava/lang/Boolean;");
	boolean_value = (*env)->GetMethodID (env, boolean, "booleanValue", "()Z");
	return JNI_VERSION_1_8;
}

/* Reads one type of a JNI signature at *s and moves past it: 'L' for any reference. */
static char kind (const char **s)
{
	char k = **s == '[' ? 'L' : **s;
	*s += strspn (*s, "[");
	if (**s == 'L' && !(*s = strchr (*s, ';')))
		return 0;
	(*s)++;
	return k;
}

static ffi_type *ffi_type_of (char k)
{
	return k == 'L' ? &ffi_type_pointer : k == 'I' ? &ffi_type_sint32 : k == 'Z' ? &ffi_type_uint8 : k == 'V' ? &ffi_type_void : NULL;
}

static void call (ffi_cif *cif, void *ret, void **args, void *data)
{
	struct method *m = data;
	JNIEnv *env = *(JNIEnv **) args[0];
	int n = cif->nargs - 2;
	jobjectArray boxed = (*env)->NewObjectArray (env, n, object, NULL);
	for (int i = 0; i < n; i++) {
		void *a = args[i + 2];
		jobject o = m->kinds[i] == 'I' ? (*env)->CallStaticObjectMethod (env, integer, integer_of, *(jint *) a)
			: m->kinds[i] == 'Z' ? (*env)->CallStaticObjectMethod (env, boolean, boolean_of, *(jboolean *) a)
			: *(jobject *) a;
		(*env)->SetObjectArrayElement (env, boxed, i, o);
	}
	jobject r = (*env)->CallStaticObjectMethod (env, runtime, invoke, *(jobject *) args[1], m->name, m->signature, boxed);
	if ((*env)->ExceptionCheck (env))
		r = NULL;
	if (m->result == 'L')
		*(jobject *) ret = r;
	else if (m->result == 'I')
		*(ffi_sarg *) ret = r ? (*env)->CallIntMethod (env, r, int_value) : 0;
	else if (m->result == 'Z')
		*(ffi_arg *) ret = r ? (*env)->CallBooleanMethod (env, r, boolean_value) : 0;
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass caller, jclass type, jstring name, jstring signature)
{
	struct method *m = calloc (1, sizeof *m);
	const char *method = (*env)->GetStringUTFChars (env, name, NULL);
	const char *sig = (*env)->GetStringUTFChars (env, signature, NULL);
	const char *s = sig;
	int n = 0, ok = *s++ == '(';
	while (ok && *s && *s != ')' && n < MAX_ARGS) {
		m->kinds[n] = kind (&s);
		ok = m->kinds[n] != 'V' && (m->types[n + 2] = ffi_type_of (m->kinds[n]));
		n++;
	}
	if (ok && *s++ == ')') {
		m->result = kind (&s);
		ok = ffi_type_of (m->result) && !*s;
	} else
		ok = 0;
	void *code;
	ffi_closure *closure = NULL;
	m->types[0] = m->types[1] = &ffi_type_pointer;
	if (ok)
		ok = ffi_prep_cif (&m->cif, FFI_DEFAULT_ABI, n + 2, ffi_type_of (m->result), m->types) == FFI_OK
			&& (closure = ffi_closure_alloc (sizeof (ffi_closure), &code))
			&& ffi_prep_closure_loc (closure, &m->cif, call, m, code) == FFI_OK;
	if (!ok) {
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/IllegalArgumentException"), sig);
	} else {
		m->name = (*env)->NewGlobalRef (env, name);
		m->signature = (*env)->NewGlobalRef (env, signature);
		JNINativeMethod native = { (char *) method, (char *) sig, code };
		ok = (*env)->RegisterNatives (env, type, &native, 1) == 0;
	}
	(*env)->ReleaseStringUTFChars (env, name, method);
	(*env)->ReleaseStringUTFChars (env, signature, sig);
	if (!ok) {
		if (closure)
			ffi_closure_free (closure);
		free (m);
	}
}
