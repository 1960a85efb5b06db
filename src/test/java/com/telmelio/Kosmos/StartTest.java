/*
 * Checks two entry points as the manifest declares them. The app's launch intent resolves to
 * MainActivity, which shows a toast, starts the system live wallpaper chooser and finishes itself.
 * A boot-completed broadcast reaches a receiver whose notification call shows up only as a log
 * line under the "AdController" tag, so the test reads that log.
 */
package com.telmelio.Kosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The launcher and the boot receiver, each started as the manifest registers it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherOpensTheLiveWallpaperChooserAndFinishes() {
		// The package manager resolves this from the launcher intent filter in the manifest.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		assertEquals("Choose Kosmos from the list to start the Live Wallpaper.", ShadowToast.getTextOfLatestToast());
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bootBroadcastReachesTheReceiverAndItsAdCall() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered on the main looper, so it must be drained before the log
		// exists.
		shadowOf(Looper.getMainLooper()).idle();

		// The receiver's call must be the first line logged under that tag.
		assertEquals("loadNotification(YOUR_APP_ID)", ShadowLog.getLogsForTag("AdController").get(0).msg);
	}
}
