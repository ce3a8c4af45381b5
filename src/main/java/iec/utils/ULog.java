/*
 * Writes debug messages to the Android log under one shared tag.
 */
package iec.utils;

import android.util.Log;

public class ULog {
	private static final String TAG = "iec";

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}
}
