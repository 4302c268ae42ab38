/*
 * Stand-in for libxypush, the push SDK's native keep-alive guard (com.velletix.push.util.LoadNativeUtils).
 * The real guard keeps a native watcher that restarts the SDK's AgooService; a device-level keep-alive can't
 * run on this host, so this stand-in only reports the call. The build compiles it with gcc into
 * target/native/libxypush.so, and the tests find it through -Djava.library.path.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_velletix_push_util_LoadNativeUtils_guardService(
        JNIEnv *env, jclass clazz, jstring equipId, jint locatePort, jboolean isDebug) {
    const char *service = (*env)->GetStringUTFChars(env, equipId, NULL);
    fprintf(stderr, "xypush stand-in: guardService(%s, %d, %d): no native keep-alive on this host\n",
            service, (int) locatePort, (int) isDebug);
    fflush(stderr);
    (*env)->ReleaseStringUTFChars(env, equipId, service);
}
