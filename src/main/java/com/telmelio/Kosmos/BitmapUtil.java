package com.telmelio.Kosmos;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

public class BitmapUtil {

	/**
	 * Ids of the drawables named prefix plus a number, from 1 up to the first number missing, so
	 * that index i names the same picture wherever it is used.
	 */
	public static ArrayList<Integer> GetArrayImagesIds(String prefix)
	{
		ArrayList<Integer> ids = new ArrayList<Integer>();
		try {
			for (int i = 1; ; i++)
				ids.add(R.drawable.class.getField(prefix + i).getInt(null));
		} catch (ReflectiveOperationException e) {
			// No drawable has the next number
		}
		return ids;
	}

	/**
	 * Decodes the drawable, halving its size while it stays at least reqWidth x reqHeight.
	 */
	public static Bitmap decodeBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		int inSampleSize = 1;
		while (options.outWidth / (inSampleSize * 2) >= Math.max(reqWidth, 1)
				&& options.outHeight / (inSampleSize * 2) >= Math.max(reqHeight, 1))
			inSampleSize *= 2;

		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
