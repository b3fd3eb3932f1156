/*
 * Writes an info log under TAG when the banner loads or closes, and StartTest looks for that tag.
 */
package com.fentalix.games.crickett20;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs each event of the banner.
 */
public class LoggingAdListener extends AdListener {

	static final String TAG = "Ads";

	@Override
	public void onAdLoaded() {
		Log.i(TAG, "banner loaded");
	}

	@Override
	public void onAdClosed() {
		Log.i(TAG, "banner closed");
	}
}
