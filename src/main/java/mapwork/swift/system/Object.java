/*
 * Logs a native handle, then passes it to the native release routine.
 */
package mapwork.swift.system;

import android.util.Log;

public class Object {
	static
	{
		System.loadLibrary("swift");
	}
	public static void ReleaseNative(int pointer)
	{
		Log.d("Object","ReleaseNative"+pointer);
		releaseNative(pointer);
	}
	private static native void releaseNative(int pointer);
}
