/*
 * Runs the game's full-screen activity. It sizes the screen, attaches GameRender to the GL view,
 * loads a banner and an interstitial ad, and starts the exit-screen text download. Game state
 * lives in static fields of M and in the GameRender instance. pause() writes the screen number,
 * sound flag, three high scores and lock flags to shared preferences, and resume() reads them
 * back, which relies on onCreate having built mGR first. The Back key walks screen numbers back
 * toward 2, then 14, and on 14 opens a feedback dialog.
 */
package com.fentalix.games.crickett20;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class Start extends Activity {

	public ReadTextFile mExitReadFile;
	public LoadImageFromUrl mExitLoadImage;

	public PublisherAdView adView;
	/**
	 * Set in onCreate and returned by getContext, so it refers to the most recently created
	 * instance.
	 */
	private static Context CONTEXT;
	/**
	 * Reset to 0 on every key release.
	 */
	int change = 0;
	GameRender mGR = null;
	public boolean is = false;
	public InterstitialAd mInterstitialAd;

	/**
	 * Looks up addgame2 in the inflated layout, so it must run after setContentView.
	 */
	void callAds() {

		adView = new PublisherAdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		adView.setBackgroundColor(0);
		adView.setAdSizes(AdSize.BANNER);

		adView.loadAd(new PublisherAdRequest.Builder().build());
		RelativeLayout addgame2 = findViewById(R.id.addgame2);
		addgame2.addView(adView);
		adView.setAdListener(new LoggingAdListener());
		adView.loadAd(new PublisherAdRequest.Builder().build());
	}

	public void onCreate(Bundle savedInstanceState) {
		CONTEXT = this;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.game);

		WindowManager mWinMgr = (WindowManager) getSystemService(WINDOW_SERVICE);
		M.ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
		M.ScreenHeight = mWinMgr.getDefaultDisplay().getHeight();

		mGR = new GameRender(this);

		VortexView glSurface = findViewById(R.id.vortexview);
		glSurface.setRenderer(mGR);
		glSurface.showRenderer(mGR);

		callAds();

		// Create the interstitial and set the adUnitId.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
		// Create ad request.
		requestNewInterstitial();
		// Reloads after each close so the next showInterstitial finds an ad ready.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		
		// Passes a null image view. The returned task is kept in mExitReadFile, which
		// LoadExitImage dereferences, so LoadExitImage must follow a LoadTextFile call.
		LoadTextFile(Constant.EXIT_URL, null);

	}

	public void LoadExitImage(String imageUrl, ImageView _img) {
		mExitLoadImage = (LoadImageFromUrl) new LoadImageFromUrl(_img, this,
				mExitReadFile.isGotoMenuState).execute(imageUrl);
	}

	public void LoadTextFile(String _url, final ImageView _imgView) {
		mExitReadFile = (ReadTextFile) new ReadTextFile(this, false, _imgView)
		.execute(_url);
	}

	/**
	 * Does nothing while the ad is still loading, for example on a Back press just after launch.
	 */
	public void showInterstitial() {
		// show the interstitial
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
	
	// Request a new interstitial after the user closes the previous
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("IRHM5SFAHYCU85LN")
				.build();

		mInterstitialAd.loadAd(adRequest);
	}

	public static Context getContext() {
		return CONTEXT;
	}

	public void onPause() {

		M.stop(CONTEXT);
		pause();
		super.onPause();
	}

	public void onResume() {
		resume();
		super.onResume();
	}

	// Back key moves between game screens and is always consumed here
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Traced from screen 5, Back presses go 5 to 4, 4 to 2, 2 to 14, and then 14 shows the
		// dialog. Screen 17 goes to 16 and then to 2. Screens with no case, such as 0, are left
		// unchanged.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (M.GameScreen) {
			case 2:
				// Exit
				M.GameScreen = 14;
				showInterstitial();
				break;
			case 4:
			case 6:
			case 12:
			case 13:
			case 15:
			case 16:
			case 19:
				// Only screen 4 calls playStop before returning to screen 2.
				if (M.GameScreen == 4)
					M.playStop();

				M.GameScreen = 2;
				break;
			case 5:
				M.GameScreen = 4;
				break;
			case 14:
				M.jinglePause();
				showFeedbackDialog();
				break;
			case 17:
				M.GameScreen = 16;
				break;
			}

			return false;
		} else
			return super.onKeyDown(keyCode, event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		change = 0;
		return super.onKeyUp(keyCode, event);
	}

	public void onDestroy() {

		super.onDestroy();
	}

	void pause() {
		M.stop(mGR.mContext);
		SharedPreferences settings = getSharedPreferences("XX", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// A pause on screen 4 is saved as 5, so resume restores 5 and Back from there returns to
		// 4.
		if (M.GameScreen == 4) {
			M.playStop();
			M.GameScreen = 5;
		}

		editor.putInt("screen", M.GameScreen);
		editor.putBoolean("setValue", M.soundOn);

		editor.putInt("one", mGR.mHighScoreWicket1);
		editor.putInt("three", mGR.mHighScoreWicket5);
		editor.putInt("fifve", mGR.mHighScoreWicket11);
		// Writes one key per index ("lock0", "lock1", and so on), which resume reads back under
		// the same names.
		for (int i = 0; i < Constant.Lock_POSITION.length; i++)
			editor.putBoolean("lock" + i, Constant.Lock_POSITION[i]);

		editor.commit();
	}

	void resume() {
		SharedPreferences settings = getSharedPreferences("XX", MODE_PRIVATE);
		// Only the screen falls back to a fixed 0. The other reads fall back to their current
		// in-memory values.
		M.GameScreen = settings.getInt("screen", 0);
		M.soundOn = settings.getBoolean("setValue", M.soundOn);

		mGR.mHighScoreWicket1 = settings.getInt("one", mGR.mHighScoreWicket1);
		mGR.mHighScoreWicket5 = settings.getInt("three", mGR.mHighScoreWicket5);
		mGR.mHighScoreWicket11 = settings.getInt("fifve",
				mGR.mHighScoreWicket11);
		for (int i = 0; i < Constant.Lock_POSITION.length; i++)
			Constant.Lock_POSITION[i] = settings
					.getBoolean("lock" + i, Constant.Lock_POSITION[i]);
	}

	void showFeedbackDialog() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle("Please give us Feedback.")
				.setPositiveButton("Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Builds the store URI from the package of this activity's class.
								Intent intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ getClass().getPackage()
														.getName()));
								startActivity(intent);
							}

						})
				.setNegativeButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Screen 0 is set before finish, so the pause() that runs on the way out
						// saves 0 rather than 14.
						mGR.root.cnt1 = 0;
						mGR.root.cnt = 0;
						M.GameScreen = 0;
						finish();

					}
				}).show();
	}

}
