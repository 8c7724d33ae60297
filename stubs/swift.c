/* Stand-in for the maker's native engine libswift, which is not rebuilt here:
   releaseNative does nothing and the serial check always refuses. */
#include <jni.h>

JNIEXPORT void JNICALL Java_mapwork_swift_system_Object_releaseNative(JNIEnv *env, jclass cls, jint pointer)
{
}

JNIEXPORT jboolean JNICALL Java_mapwork_swift_system_Setting_checkSn(JNIEnv *env, jclass cls, jstring sn)
{
	return JNI_FALSE;
}
