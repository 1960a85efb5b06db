/*
 * Stand-in for the AdController ad SDK, which can't be had here. It shows and fetches nothing:
 * each call only logs one line, so that a run shows it was made.
 */
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private static final String TAG = "AdController";
	private final String appId;

	public AdController(Context context, String appId) {
		this.appId = appId;
	}

	public void loadNotification() {
		Log.i(TAG, "loadNotification(" + appId + ")");
	}

	public void loadIcon() {
		Log.i(TAG, "loadIcon(" + appId + ")");
	}
}
