/*
 * Robolectric tests of Start: back-key moves, the exit and feedback choices, saved state, the exit
 * promo fetched from a local server, and ads. Each test starts from fresh(). countInterstitials
 * swaps Start's interstitial for one that only counts calls to show.
 */
package com.fentalix.games.crickett20;

import static com.fentalix.games.crickett20.Play.*;
import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import android.content.DialogInterface;

import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private int shown;

	@Before
	public void setUp() {
		fresh();
	}

	/** Counts the interstitials that Start shows. */
	private void countInterstitials() {
		// The subclass's show only counts, so the test can tell how often Start asks for an
		// interstitial.
		start.mInterstitialAd = new InterstitialAd(start) {
			@Override
			public void show() {
				shown++;
			}
		};
		start.mInterstitialAd.loadAd(null);
	}

	@Test
	public void backKeyMovesBetweenScreens() {
		countInterstitials();
		// Each listed screen goes back to the menu.
		for (int screen : new int[] { 4, 6, 12, 13, 15, 16, 19 }) {
			M.GameScreen = screen;
			back();
			assertEquals(2, M.GameScreen);
		}
		// Each pair is a screen and the screen that back leads to from it.
		int[][] moves = { { 5, 4 }, { 17, 16 }, { 2, 14 } };
		for (int[] move : moves) {
			M.GameScreen = move[0];
			back();
			assertEquals(move[1], M.GameScreen);
		}
		// Across the ten back presses above, exactly one interstitial was shown.
		assertEquals(1, shown);
		back();
		// Back on screen 14 opens the feedback dialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void exitScreenButtons() {
		M.GameScreen = 14;
		// The bottom-right tap opens the store page, the middle tap returns to the menu, and the
		// bottom-left tap finishes the activity.
		tap(0.65f, -0.8f);
		assertTrue(intent().startsWith("android.intent.action.VIEW market://details?id="));
		tap(0, -0.8f);
		assertEquals(2, M.GameScreen);
		M.GameScreen = 14;
		tap(-0.65f, -0.8f);
		assertTrue(start.isFinishing());
		leave();
		// A relaunch after finishing starts again at screen 0.
		assertEquals(0, M.GameScreen);
	}

	@Test
	public void feedbackDialog() {
		M.GameScreen = 14;
		back();
		// The positive button opens the store page and the negative button finishes the activity.
		dialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(intent().startsWith("android.intent.action.VIEW market://details?id="));
		back();
		dialog(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(start.isFinishing());
		leave();
		assertEquals(0, M.GameScreen);
	}

	@Test
	public void savedStateSurvivesLeaving() {
		M.GameScreen = 4;
		M.soundOn = false;
		gr.mHighScoreWicket5 = 42;
		Constant.Lock_POSITION[2] = true;
		// The values changed after destroy show that the relaunch reads them back from storage.
		controller.pause().stop().destroy();
		M.soundOn = true;
		Constant.Lock_POSITION[2] = false;
		launch();
		// A game left during play comes back paused, on screen 5.
		assertEquals(5, M.GameScreen);
		assertFalse(M.soundOn);
		assertEquals(42, gr.mHighScoreWicket5);
		assertTrue(Constant.Lock_POSITION[2]);
	}

	@Test
	public void exitPromoOpensTheListsLink() throws Exception {
		byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/icon.png"));
		// Port 0 lets the system choose a free port, which is read back to build the URLs.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		String url = "http://localhost:" + server.getAddress().getPort();
		// The list's first line is the image's address and its second line is the link to open.
		byte[] list = (url + "/promo.png\nhttps://example.com/promo\n").getBytes();
		server.createContext("/e.txt", ex -> {
			ex.sendResponseHeaders(200, list.length);
			ex.getResponseBody().write(list);
			ex.close();
		});
		server.createContext("/promo.png", ex -> {
			ex.sendResponseHeaders(200, image.length);
			ex.getResponseBody().write(image);
			ex.close();
		});
		server.start();
		try {
			Constant.EXIT_URL = url + "/e.txt";
			launch();
			// Waiting on the tasks, then idling, runs their onPostExecute before the checks.
			start.mExitReadFile.get(10, TimeUnit.SECONDS);
			idle();
			assertEquals("https://example.com/promo", Constant.link.get(1));
			assertNotNull(start.mExitLoadImage.get(10, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
		M.GameScreen = 14;
		// A tap at the centre of the exit screen opens the list's second line.
		tap(0, 0);
		assertEquals("android.intent.action.VIEW https://example.com/promo null", intent());
	}

	@Test
	public void exitPromoOpensTheOfflineLinkWithoutAList() throws Exception {
		Constant.link.add("kept");
		// The read at launch fails, so the list keeps what the test put in it. The tap then opens
		// the offline link.
		start.mExitReadFile.get(10, TimeUnit.SECONDS);
		idle();
		assertEquals("[kept]", Constant.link.toString());
		M.GameScreen = 14;
		tap(0, 0);
		assertTrue(intent().contains(Constant.OFFLINE_EXIT_LINK));
	}

	@Test
	public void adsShowWhereTheCodeAsks() {
		// The banner's listener has logged at least once during launch.
		assertTrue(ShadowLog.getLogsForTag(LoggingAdListener.TAG).size() > 0);
		countInterstitials();
		M.GameScreen = 2;
		// Menu to team selection, then on to match selection, shows two interstitials.
		tap(-0.8f, 0.5f);
		tap(0.8f, -0.87f);
		assertEquals(17, M.GameScreen);
		assertEquals(2, shown);
	}

	@Test
	public void shareLinkSharesTheLabelAndStoreLink() {
		gr.root.ShareLink();
		// The label and the store link are joined with no space between them.
		assertTrue(intent().endsWith(" Cricket T20https://play.google.com/store/apps/details?id=com.fentalix.games.crickett20"));
	}
}
