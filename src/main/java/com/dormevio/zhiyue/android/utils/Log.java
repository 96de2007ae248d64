/*
 * Sends debug messages to Android's Log.d; the fully qualified name avoids this class's own name.
 */
package com.dormevio.zhiyue.android.utils;

public class Log {

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
