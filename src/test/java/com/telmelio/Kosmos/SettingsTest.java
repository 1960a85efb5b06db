/*
 * Runs the settings screen beside a live wallpaper engine built by the WallpaperTest helpers,
 * which share the same default preferences. Taps by list position reach the duration dialog at 0,
 * the picture grid at 1 and the random checkbox at 2. Each test then checks that what the settings
 * wrote changes what the engine draws, and when.
 */
package com.telmelio.Kosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The settings screen, with a wallpaper engine running beside it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * WallpaperTest is used here only for its helpers and its prefs, not run as a test.
	 */
	final WallpaperTest wallpaper = new WallpaperTest();
	TemplateWallpaperSettings settings;

	void open() {
		// The engine starts first so that it is already drawing when the settings change the
		// preferences.
		wallpaper.show();
		settings = Robolectric.buildActivity(TemplateWallpaperSettings.class).setup().get();
	}

	void tap(int position) {
		ListView list = settings.getListView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the duration dialog, moves its seek bar and closes it with a button. */
	void slide(int progress, int button) {
		tap(0);
		AlertDialog dialog = (AlertDialog) ((SeekBarPreference) settings.findPreference("duration")).getDialog();
		// The minimum is 1, so the dialog opens on progress 9 as "10 seconds". The second slide
		// opens at 10 seconds too, because the cancel saved nothing.
		assertEquals("10 seconds", ((TextView) dialog.findViewById(R.id.current_value)).getText().toString());
		assertEquals("60", ((TextView) dialog.findViewById(R.id.max_value)).getText().toString());
		((SeekBar) dialog.findViewById(R.id.seek_bar)).setProgress(progress);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void confirmedDurationTimesTheEngineAndCancelKeepsIt() {
		open();
		slide(2, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(wallpaper.prefs.contains("duration"));

		slide(24, AlertDialog.BUTTON_POSITIVE);
		// Progress 24 plus the minimum 1 gives 25.
		assertEquals(25, wallpaper.prefs.getInt("duration", 0));
		wallpaper.idle(10);
		// The engine drew its first frame on show and its second at 10 s. The next frame is due 25
		// s after that, so 24 s is one second short.
		wallpaper.idle(24);
		assertEquals(2, wallpaper.frames().size());
		wallpaper.idle(1);
		assertEquals(3, wallpaper.frames().size());
	}

	@Test
	public void randomTurnsTheEngineToRandomOrder() {
		open();
		tap(2);
		assertTrue(wallpaper.prefs.getBoolean("random", false));
		// 120 s at the default 10 s duration adds 12 frames after the first one, which
		// frames().subList(1, 13) picks out.
		wallpaper.idle(10 * 12);
		List<String> drawn = wallpaper.frames().subList(1, 13);
		List<String> inOrder = new ArrayList<String>();
		for (int i = 0; i < drawn.size(); i++)
			inOrder.add("f" + (Integer.parseInt(drawn.get(0).substring(1)) + i));
		assertNotEquals(inOrder, drawn);
	}

	@Test
	public void picturesOpensTheGrid() {
		open();
		tap(1);
		// The pictures preference starts the grid activity instead of opening a dialog.
		assertEquals(GridViewPreferenceActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
