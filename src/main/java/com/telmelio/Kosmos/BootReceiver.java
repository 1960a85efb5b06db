/*
 * On each broadcast it receives, asks AdController to load a notification ad; any exception thrown
 * doing so is caught and dropped.
 */
package com.telmelio.Kosmos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent){
try{
		new AdController(context, "YOUR_APP_ID").loadNotification();
}
catch(Exception e)
{
	// Ad failures are ignored
}	
	}
}
