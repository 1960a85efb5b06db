/*
 * Drives the TemplateWallpaper engine the way a wallpaper host would, over a 320 x 480 bitmap.
 * Every drawn picture is recorded in Robolectric's shadow description of that bitmap. show
 * attaches a Surface whose canvases all wrap the same bitmap. frames parses the drawn pictures
 * back out of the description, and idle advances the main looper's clock so the engine's timed
 * redraws run. The tests check ordered cycling, random picks limited to the chosen pictures, and
 * the duration between frames. Other test classes reuse choose, show, frames and idle.
 */
package com.telmelio.Kosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The slideshow, driven as the wallpaper host drives it, on a 320 x 480 surface. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * Each drawBitmap call appears in the shadow description as one such entry, with the resource
	 * name, height and width.
	 */
	static final Pattern FRAME = Pattern.compile("drawable/(\\w+) at \\(0,0\\) with height=(\\d+) and width=(\\d+)");

	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	/**
	 * Because every canvas wraps this one bitmap, the frames from all draws pile up in its
	 * description.
	 */
	final Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);

	/** Keeps only the pictures named, as the grid saves them. */
	void choose(String... names) {
		SharedPreferences.Editor ed = prefs.edit();
		// Img_i stands for picture f(i + 1), so choose("f1", "f3") sets Img_0 and Img_2 true and
		// the other 37 false.
		for (int i = 0; i < 39; i++)
			ed.putBoolean("Img_" + i, Arrays.asList(names).contains("f" + (i + 1)));
		ed.commit();
	}

	/** Creates the engine and gives it a surface over the screen bitmap, as the host would, then shows it. */
	WallpaperService.Engine show() {
		WallpaperService.Engine engine = Robolectric.setupService(TemplateWallpaper.class).onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		// These are the fields a host sets when it attaches a surface, so the engine's canvas
		// locks reach the Surface below.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		ReflectionHelpers.setField(holder, "mSurface", new Surface() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				return new Canvas(screen);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}
		});
		engine.onCreate(holder);
		// Becoming visible draws the first frame at once, before any time passes.
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** The pictures drawn so far, each checked to fill the surface. */
	List<String> frames() {
		List<String> drawn = new ArrayList<String>();
		Matcher m = FRAME.matcher(shadowOf(screen).getDescription());
		while (m.find()) {
			// Every frame must be scaled to fill the whole surface, 480 tall and 320 wide.
			assertEquals("480x320", m.group(2) + "x" + m.group(3));
			drawn.add(m.group(1));
		}
		return drawn;
	}

	void idle(int seconds) {
		// idleFor moves the looper clock forward and runs each callback that falls due in that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void framesShowTheChosenPicturesInOrder() {
		choose("f1", "f3", "f6", "f7", "f39");
		show();
		// 60 s at 10 s each gives 7 frames. They go up through the chosen numbers and wrap from
		// f39 back to f1.
		idle(10 * 6);
		assertEquals(Arrays.asList("f3", "f6", "f7", "f39", "f1", "f3", "f6"), frames());

		// Fewer than a batch of four
		choose("f2", "f4");
		idle(10 * 3);
		// The new choice applies from the next frame, so frames 7 to 9 alternate between the two
		// pictures.
		assertEquals(Arrays.asList("f2", "f4", "f2"), frames().subList(7, 10));
	}

	@Test
	public void randomFramesAreChosenPicturesOnly() {
		prefs.edit().putBoolean("random", true).commit();
		List<String> chosen = Arrays.asList("f2", "f5", "f9", "f20", "f33");
		choose(chosen.toArray(new String[0]));
		show();
		idle(10 * 20);
		choose("f8", "f11");
		idle(10 * 10);

		List<String> drawn = frames();
		// 1 frame at show, 20 in 200 s and 10 more in 100 s make 31. The first 21 come from the
		// first choice.
		assertEquals(31, drawn.size());
		assertTrue(drawn.toString(), chosen.containsAll(drawn.subList(0, 21)));
		assertTrue(drawn.toString(), Arrays.asList("f8", "f11").containsAll(drawn.subList(21, 31)));
	}

	@Test
	public void nextFrameComesDurationSecondsLater() {
		show();
		idle(9);
		assertEquals(1, frames().size());
		idle(1);
		assertEquals(2, frames().size());

		prefs.edit().putInt("duration", 3).commit();
		// The frame at 20 s is still on the old 10 s timer. After it, frames come 3 s apart.
		idle(10);
		assertEquals(3, frames().size());
		idle(3);
		assertEquals(4, frames().size());
	}
}
