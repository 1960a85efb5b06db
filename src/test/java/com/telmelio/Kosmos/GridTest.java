/*
 * Drives the picture grid activity under Robolectric over the app's default shared preferences.
 * The Img_N booleans saved there decide which checkboxes start checked. The helpers open the
 * activity and tap the rows the grid actually shows, then drain the main looper so that the "N
 * pictures selected" label catches up. box builds a fresh row through the adapter to read the
 * state it binds. The tests cover the count label, the select-all and unselect-all buttons, saving
 * on back, and the alert that appears when nothing is chosen.
 */
package com.telmelio.Kosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The picture grid, started as the settings screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {
	/**
	 * This is the same store the activity and the wallpaper engine read, so tests write it before
	 * calling open.
	 */
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	GridViewPreferenceActivity activity;

	void open() {
		// setup takes the activity through create, start and resume, so the grid is laid out
		// before any tap.
		activity = Robolectric.buildActivity(GridViewPreferenceActivity.class).setup().get();
	}

	/** The checkbox that the grid binds at a position. */
	CheckBox box(int position) {
		GridView grid = activity.findViewById(R.id.PhoneImageGrid);
		// Passing a null convertView inflates a new row, so its checkbox shows what the adapter
		// binds for that position, not a recycled on-screen view.
		GridViewPreferenceActivity.ViewHolder holder = (GridViewPreferenceActivity.ViewHolder) activity.imageAdapter.getView(position, null, grid).getTag();
		assertNotNull(holder.imageview.getDrawable());
		return holder.checkbox;
	}

	/** Taps the checkbox that the grid shows at a position. */
	void tap(int position) {
		GridView grid = activity.findViewById(R.id.PhoneImageGrid);
		((GridViewPreferenceActivity.ViewHolder) grid.getChildAt(position).getTag()).checkbox.performClick();
		// Draining the looper runs any posted updates, so the label is current when the test reads
		// it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	String label() {
		return ((TextView) activity.findViewById(R.id.selected_value)).getText().toString();
	}

	@Test
	public void openingShowsEveryPictureCheckedAsSaved() {
		// Img_4 is the fifth picture. Keys that are not stored count as checked, so 39 - 1 gives
		// the 38 in the label below.
		prefs.edit().putBoolean("Img_4", false).commit();
		open();
		assertEquals(39, activity.imageAdapter.getCount());
		for (int i = 0; i < 39; i++)
			assertEquals("picture " + i, i != 4, box(i).isChecked());
		assertEquals("38 pictures selected", label());
	}

	@Test
	public void tappingAndTheButtonsUpdateTheCount() {
		open();
		assertEquals("39 pictures selected", label());
		tap(1);
		assertEquals("38 pictures selected", label());
		assertFalse(box(1).isChecked());
		tap(1);
		assertEquals("39 pictures selected", label());

		click(R.id.unselectBtn);
		assertEquals("0 pictures selected", label());
		assertFalse(box(38).isChecked());
		tap(2);
		// A count of one uses the singular "picture".
		assertEquals("1 picture selected", label());

		click(R.id.selectBtn);
		assertEquals("39 pictures selected", label());
		assertTrue(box(38).isChecked());
	}

	@Test
	public void backSavesTheChoiceThatTheWallpaperShows() {
		open();
		click(R.id.unselectBtn);
		// After unselect-all, these taps leave only Img_0 and Img_2 true, which the wallpaper
		// shows as f1 and f3.
		tap(0);
		tap(2);
		activity.onBackPressed();

		assertTrue(activity.isFinishing());
		assertTrue(prefs.getBoolean("Img_2", false));
		assertFalse(prefs.getBoolean("Img_38", true));
		WallpaperTest wallpaper = new WallpaperTest();
		wallpaper.show();
		// A new engine over the saved choice draws at 0, 10 and 20 seconds, cycling f1, f3 and
		// back to f1.
		wallpaper.idle(20);
		assertEquals(Arrays.asList("f1", "f3", "f1"), wallpaper.frames());
	}

	@Test
	public void backWithNothingChosenAlertsAndStays() {
		open();
		click(R.id.unselectBtn);
		activity.onBackPressed();

		AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.pictAlertTitle), shadowOf(alert).getTitle());
		assertEquals(activity.getString(R.string.pictAlertMessage), shadowOf(alert).getMessage());
		// The alert's single OK button sits in the negative slot.
		assertEquals(activity.getString(android.R.string.ok), alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertFalse(activity.isFinishing());
		// No Img key is written when the activity refuses to close.
		assertFalse(prefs.contains("Img_0"));
	}
}
