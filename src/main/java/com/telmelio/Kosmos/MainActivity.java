package com.telmelio.Kosmos;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/*
 * This activity has no content of its own; it only opens the live wallpaper
 * chooser and finishes.
 */

public class MainActivity extends Activity  {
@Override
	 public void onCreate(Bundle icicle) {
	 super.onCreate(icicle);
		
	 Toast.makeText(MainActivity.this, "Choose "+getBaseContext().getResources().getString(R.string.app_name)+" from the list to start the Live Wallpaper.", Toast.LENGTH_LONG).show();
		
	 // The activity finishes right after starting the chooser, so pressing back from the chooser
	 // does not land on an empty screen.
	 Intent intent = new Intent();
	 intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	 startActivity(intent);
	 finish();
}
}
