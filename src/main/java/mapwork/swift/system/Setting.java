/*
 * Process-wide settings: the charset for dbf text and serial checking through the native "swift"
 * library, loaded when the class first loads.
 */
package mapwork.swift.system;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Setting
{
	static
	{
		System.loadLibrary("swift");
	}
	private static Activity _activity;
	private static String _charset = "UTF-8";
	public static void InitActivity(Activity activity)
	{
		_activity = activity;
	}
	public static void SetPlatformCharSet(String charset)
	{
		_charset = charset;
	}
	public static String GetPlatformCharSet()
	{
		return _charset;
	}
	public static void SetOutputDrawtime(String text)
	{
		Log.d("Setting", text);
	}
	public static boolean CheckSnActivation()
	{
		// InitActivity must run first; an absent serial is passed as an empty string.
		return checkSn(_activity.getSharedPreferences("swift", Context.MODE_PRIVATE).getString("sn", ""));
	}
	private static native boolean checkSn(String sn);
}
