/*
 * Robolectric tests that tap the menu, team, match, ground, result, high-score and pause screens
 * where their buttons are drawn. Each one starts from fresh() and sets M.GameScreen and renderer
 * fields directly before tapping or running frames.
 */
package com.fentalix.games.crickett20;

import static com.fentalix.games.crickett20.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void setUp() {
		fresh();
	}

	/** Taps a menu button where it is drawn, from the menu. */
	private void menu(float x, float y, int screen) {
		// Starts every tap from the menu, so the taps stay independent of each other.
		M.GameScreen = 2;
		tap(x, y);
		assertEquals(screen, M.GameScreen);
	}

	private String opened() {
		String intent = intent();
		// Consumes the intent, so the next check sees only a newly started one.
		shadowOf(start).getNextStartedActivity();
		return intent;
	}

	@Test
	public void menuButtonsDoWhatTheySay() {
		// Some buttons open screens 16, 19 and 12. The others stay on the menu and start an intent
		// or toggle sound.
		menu(-0.8f, 0.5f, 16);
		menu(0.77f, 0.1f, 2);
		assertTrue(opened().contains("Let me recommend you this application"));
		menu(0.75f, -0.3f, 2);
		assertTrue(opened().contains("/developer?id="));
		menu(-0.77f, 0.1f, 19);
		menu(-0.75f, -0.3f, 12);
		menu(0.79f, 0.5f, 2);
		assertTrue(opened().contains("market://details?id=com.fentalix.games.crickett20"));
		menu(0.45f, 0.8f, 2);
		// The same spot flips sound off and then back on.
		assertFalse(M.soundOn);
		menu(0.45f, 0.8f, 2);
		assertTrue(M.soundOn);
		menu(-0.8f, -0.8f, 2);
		assertTrue(opened().contains("callertracker"));
		menu(0.8f, -0.8f, 2);
		assertTrue(opened().contains("trainsim"));
	}

	@Test
	public void teamArrowsWrapOverTheFlags() {
		M.GameScreen = 16;
		tap(-0.8f, 0);
		tap(-0.8f, 0);
		// Two left taps move the user's team 1 to 0, then wrap to 15.
		assertEquals(15, Constant.USER_TEAM_NUMBER);
		tap(-0.2f, 0);
		assertEquals(0, Constant.USER_TEAM_NUMBER);
		tap(0.2f, 0);
		// The opponent's left arrow wraps 0 to 15. Its right arrow then wraps 15 to 0 and on to 1.
		assertEquals(15, Constant.OPP_TEAM_NUMBER);
		tap(0.8f, 0);
		tap(0.8f, 0);
		assertEquals(1, Constant.OPP_TEAM_NUMBER);
		// Bottom-left leads back to the menu and bottom-right leads on to match selection.
		tap(-0.8f, -0.87f);
		assertEquals(2, M.GameScreen);
		M.GameScreen = 16;
		tap(0.8f, -0.87f);
		assertEquals(17, M.GameScreen);
	}

	@Test
	public void matchTilesScrollAndOpenOnlyWhenUnlocked() {
		M.GameScreen = 17;
		// A drag left of 0.7 moves one tile, to value 1 and position -1.
		drag(0.5f, 0, -0.2f, 0);
		assertEquals(1, Constant.MY_CURRENT_VALUE_IS);
		assertEquals(-1, Constant.CURRENT_MENU_POSITION, 0);
		tap(0, -0.2f);
		// A locked tile only shows a toast and keeps screen 17.
		assertEquals("First Unlock This Level", ShadowToast.getTextOfLatestToast());
		assertEquals(17, M.GameScreen);
		// After dragging back, tile 0 opens on screen 8 with the wickets that Constant.WICKET
		// gives it.
		drag(-0.2f, 0, 0.5f, 0);
		tap(0, -0.2f);
		assertEquals(8, M.GameScreen);
		assertEquals(0, Constant.MY_Current_Selection);
		assertEquals(Constant.WICKET[0], gr.mWickets);
	}

	@Test
	public void groundChoiceSetsTheBackgroundAndLeadsIntoPlay() {
		// Tap x for each ground option: -0.34 for ground 0 and 0.30 for ground 1.
		float[] option = { -0.34f, 0.30f };
		gr.mWickets = 2;
		for (int bg = 0; bg < 2; bg++) {
			M.GameScreen = 8;
			frames(20);
			tap(option[bg], -0.05f);
			// 23 frames after the tap reach screen 13, and 320 more reach play on screen 4.
			frames(23);
			assertEquals(13, M.GameScreen);
			assertEquals(bg, gr.bgno);
			frames(320);
			assertEquals(4, M.GameScreen);
		}
	}

	@Test
	public void matchEndsInAWinOrALoss() {
		M.GameScreen = 4;
		gr.mWickets = 2;
		// Passing the target with wickets left wins on screen 18 and unlocks the next match.
		gr.mScore = Constant.TARGET[0] + 1;
		frames(1);
		assertEquals(18, M.GameScreen);
		assertTrue(Constant.Lock_POSITION[1]);
		tap(-0.35f, -0.5f);
		assertEquals(16, M.GameScreen);

		M.GameScreen = 4;
		gr.mScore = 0;
		// Running out of overs, or later out of wickets, loses on screen 6.
		gr.Current_Over = Constant.OVER[0];
		frames(1);
		assertEquals(6, M.GameScreen);
		tap(0.25f, -0.5f);
		assertEquals(2, M.GameScreen);

		M.GameScreen = 4;
		gr.Current_Over = 0;
		gr.mWickets = 0;
		frames(1);
		assertEquals(6, M.GameScreen);

		// the last match has no next one to unlock
		Constant.MY_Current_Selection = Constant.MENU_POSITION.length - 1;
		M.GameScreen = 4;
		gr.mWickets = 2;
		gr.mScore = Constant.TARGET[Constant.MY_Current_Selection] + 1;
		frames(1);
		assertEquals(18, M.GameScreen);
	}

	@Test
	public void highScoreShowsItsNoticeOnce() {
		M.GameScreen = 4;
		Constant.MY_Current_Selection = 3;
		gr.mWickets = gr.mLevel = 5;
		gr.mHighScoreWicket5 = 10;
		gr.mScore = 11;
		// Beating the best score of 10 shows screen 10 and stores 11. After 100 frames play
		// resumes.
		frames(102);
		assertEquals(10, M.GameScreen);
		assertEquals(11, gr.mHighScoreWicket5);
		frames(100);
		assertEquals(4, M.GameScreen);
		gr.mScore = 12;
		// A later, higher score is stored without the notice again.
		frames(2);
		assertEquals(4, M.GameScreen);
		assertEquals(12, gr.mHighScoreWicket5);
	}

	@Test
	public void pauseStopsTheMusicAndLeadsBackOrToTheMenu() {
		M.GameScreen = 4;
		gr.mWickets = 2;
		M.play(start, R.drawable.bgsound);
		// The top-left tap pauses the game and the music. Bottom-left then leads to the menu, and
		// bottom-right resumes the game and the music.
		tap(-0.8f, 0.8f);
		assertEquals(5, M.GameScreen);
		assertFalse(M.music.isPlaying());
		tap(-0.4f, -0.4f);
		assertEquals(2, M.GameScreen);
		M.GameScreen = 5;
		tap(0.4f, -0.4f);
		assertEquals(4, M.GameScreen);
		assertTrue(M.music.isPlaying());
	}
}
