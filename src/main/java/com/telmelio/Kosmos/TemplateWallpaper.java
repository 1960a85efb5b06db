/*
 * Runs a live wallpaper that shows the drawables BitmapUtil finds for prefix "f" as a full-screen
 * slideshow, skipping those whose "Img_<index>" preference is false. onCreateEngine starts the ad
 * SDKs and returns a SlideshowEngine, which reloads its settings and image IDs on any preference
 * change. drawFrame draws the bitmap GetNextPic returns and reposts itself on the shared Handler
 * every duration seconds while visible. GetNextPic decodes up to four bitmaps at a time.
 */
package com.telmelio.Kosmos;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.ivtjyLGYZ.QDYXdAowG145799.Airpush;
import com.pad.android.xappad.AdController;

import java.util.ArrayList;
import java.util.Random;

public class TemplateWallpaper extends WallpaperService {	
	private final Handler mHandler = new Handler();
	/**
	 * Static, so it is built once per process; if the constructor throws it stays null and the
	 * next engine retries.
	 */
	private static Airpush airPush = null;
	private AdController myController = null;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		onInitAirPush();
		return new SlideshowEngine();
	}

	
	private void onInitAirPush() {
	
		if(airPush == null)	{
			try	{
				airPush = new Airpush(this);
				airPush.startPushNotification(false);
				airPush.startIconAd();
			} catch (Exception e){
			// Ad failures are ignored
			}
		}

		if(myController == null)	{
			try {
				myController = new AdController(this.getApplicationContext(),"YOUR_APP_ID");
				myController.loadNotification();
				myController.loadIcon();
			} catch (Exception e) {
				// Ad failures are ignored
			}
		}	
	}
	
	class SlideshowEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		private static final String IMAGE_PREFIX = "f";
		private static final int IMAGES_PER_LOAD = 4;
	
		private final Paint mPaint = new Paint();

		public static final int FPS = 0;

		private boolean mVisible;
 		private int currentFrame = 0;
		private int countFramesPerLoad = 0;
		public SharedPreferences pref; 

		private int duration = 0;
		
		private Boolean isRandom = false;

		public void LoadSettings() {
			duration = pref.getInt("duration", 10);
			isRandom = pref.getBoolean("random", false);
			LoadImgIds();
		}

		private  void LoadImgIds()
		{
			 ArrayList<Integer> arrThumbnails =BitmapUtil.GetArrayImagesIds(IMAGE_PREFIX);
			 arrImageIds.clear();
			 for (int i = 0; i < arrThumbnails.size() ; i++) 
			 {
				 // Same key and default as the preference activity: with Img_0 true, Img_1 false
				 // and Img_2 unset, images 0 and 2 are kept.
				 if(pref.getBoolean("Img_"+i , true))
				 {
					 arrImageIds.add(arrThumbnails.get(i));
				 }
			 }
		     // Batch size is the smaller of IMAGES_PER_LOAD and the selected count: 10 selected
		     // give 4, 3 give 3.
		     countFramesPerLoad = (arrImageIds.size() > IMAGES_PER_LOAD ? IMAGES_PER_LOAD : arrImageIds.size()) ;
		      
			 frames.clear();
			 currentFrame = 0 ;
		}
		
		private ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
		private ArrayList<Integer> arrImageIds = new ArrayList<Integer>();
		
		/**
		 * Field initializers, including frames and arrImageIds, run before this body, so the
		 * LoadSettings call below finds the lists created.
		 */
		SlideshowEngine() {
			mPaint.setColor(0xffffff00);
			mPaint.setAntiAlias(true);
			mPaint.setStrokeWidth(2);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
			mPaint.setStyle(Paint.Style.STROKE);
			pref = PreferenceManager.getDefaultSharedPreferences(TemplateWallpaper.this.getApplicationContext());
			pref.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(pref, null);
			
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			// By default we don't get touch events, so enable them.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			pref.unregisterOnSharedPreferenceChangeListener(this);
			mHandler.removeCallbacks(mDrawFrame);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDrawFrame);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
				super.onSurfaceChanged(holder, format, width, height);
				drawFrame();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);

		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			mVisible = false;
			mHandler.removeCallbacks(mDrawFrame);
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
				LoadSettings();
		}

		private final Runnable mDrawFrame = new Runnable() {
				@Override
				public void run() {
					drawFrame();
				}
		};
		
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					drawPicture(c);
				}
			} finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}

			// Removing before posting keeps at most one pending mDrawFrame, whichever path called
			// drawFrame.
			mHandler.removeCallbacks(mDrawFrame);
			if (mVisible) {
				mHandler.postDelayed(mDrawFrame, duration*1000);
			}
		}

		void drawPicture(Canvas c) {
			int width = c.getWidth();
			int height = c.getHeight();
			
			
			// A null source rectangle uses the whole bitmap, stretched to fill the canvas without
			// keeping its aspect ratio.
			c.drawBitmap(GetNextPic(width, height), null, new Rect(0,0, width, height),mPaint);
			
			c.save();
		}
		
		private Bitmap GetNextPic(int width, int height)
		{
		
			// Advances and wraps: with 5 ids, currentFrame 4 becomes 5 and is reset to 0.
			currentFrame ++;
			
			if(currentFrame == arrImageIds.size())
				currentFrame = 0 ;
			
			// Decode the next batch of images once the previous one is used up
			if(frames.size() == 0)
			{
				Resources res = TemplateWallpaper.this.getBaseContext().getResources();
				for (int i = 0; i < countFramesPerLoad; i++) 
				{
					// A batch covers consecutive indexes from currentFrame, wrapping past the end:
					// 5 ids, currentFrame 3 and batch 4 give 3, 4, 0, 1.
					int picIndex = currentFrame + i ;
	
					if(picIndex >= arrImageIds.size())
						picIndex = picIndex - arrImageIds.size();
	
					// Random picks apply only to full batches of four; each pick is independent,
					// so a batch can repeat an image.
					if(isRandom && countFramesPerLoad == IMAGES_PER_LOAD)
					{
						int id = GetRandomNumber(0,arrImageIds.size()-1);
						frames.add(BitmapUtil.decodeBitmapFromResource(res, arrImageIds.get(id), width, height));
						Log.d("decodeResource", "img id:" + id );
					}
					else
						frames.add(BitmapUtil.decodeBitmapFromResource(res, arrImageIds.get(picIndex), width, height));
				}	
			}
			Bitmap result;
			
			// Full batches remove each bitmap as it is shown, so after four frames the list is
			// empty and the next call decodes a new batch.
			if(countFramesPerLoad ==IMAGES_PER_LOAD)
			{
				if(!isRandom)
					result = frames.remove(0);
				else
					result = frames.remove(GetRandomNumber(0,frames.size()-1));
			}
			else
			{
				// With fewer than four images the batch holds all of them and is never emptied, so
				// currentFrame indexes it directly.
				if(isRandom)
					result = frames.get(GetRandomNumber(0,frames.size()-1));
				else
					result = frames.get(currentFrame);
			}
			
			return result;
		}
		private int GetRandomNumber(int min,int max) 
		{
			
			// Inclusive range: min 0 and max 3 give nextInt(4) plus 0, so 0 to 3.
			return new Random().nextInt(max - min +1) + min;
		}
	}

}
