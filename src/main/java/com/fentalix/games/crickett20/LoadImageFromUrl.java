package com.fentalix.games.crickett20;

import java.io.InputStream;
import java.net.URL;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Downloads and decodes an image into bitmap (null when that fails) and shows it in its
 * ImageView, when one was given.
 */
public class LoadImageFromUrl extends AsyncTask<String, Void, Bitmap> {

	public Bitmap bitmap;
	ImageView mImageView;

	public LoadImageFromUrl(ImageView imageView, Start start, boolean isGotoMenuState) {
		mImageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try (InputStream in = new URL(urls[0]).openStream()) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			bitmap = null;
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		if (mImageView != null && result != null)
			mImageView.setImageBitmap(result);
	}
}
