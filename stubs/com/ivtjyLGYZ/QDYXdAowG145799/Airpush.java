/*
 * Stand-in for the Airpush ad SDK, which can't be had here. It shows and fetches nothing:
 * each call only logs one line, so that a run shows it was made.
 */
package com.ivtjyLGYZ.QDYXdAowG145799;

import android.content.Context;
import android.util.Log;

public class Airpush {
	private static final String TAG = "Airpush";

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean testMode) {
		Log.i(TAG, "startPushNotification(" + testMode + ")");
	}

	public void startIconAd() {
		Log.i(TAG, "startIconAd()");
	}
}
