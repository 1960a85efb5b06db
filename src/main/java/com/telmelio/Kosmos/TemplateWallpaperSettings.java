package com.telmelio.Kosmos;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen. It writes the default shared preferences, which the wallpaper
 * engine listens to.
 */
public class TemplateWallpaperSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		addPreferencesFromResource(R.xml.samplepreferences);
	}
}
