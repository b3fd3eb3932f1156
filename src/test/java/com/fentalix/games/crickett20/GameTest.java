/*
 * Robolectric tests that drive the game through Play's helpers. Each test starts from fresh(),
 * sets fields of M, the renderer or its root Group directly, then runs frames, taps or single
 * GameLogic steps and checks the screen, score, wickets and sound that result.
 */
package com.fentalix.games.crickett20;

import static com.fentalix.games.crickett20.Play.*;
import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Before
	public void setUp() {
		fresh();
	}

	@Test
	public void launchShowsTheLogoThenTheMenuWithTheBanner() {
		// After 100 frames the logo screen 0 still shows; two more frames pass to screen 2, where
		// the banner view holds an ad.
		frames(100);
		assertEquals(0, M.GameScreen);
		frames(2);
		assertEquals(2, M.GameScreen);
		ViewGroup banner = start.findViewById(R.id.addgame2);
		assertTrue(banner.getChildAt(0) instanceof PublisherAdView);
	}

	@Test
	public void everyScreenDraws() {
		// Each screen number from 0 to 19 gets three frames, so a screen whose drawing throws
		// fails this test.
		for (int screen = 0; screen <= 19; screen++) {
			M.GameScreen = screen;
			frames(3);
		}
	}

	@Test
	public void soundIsSilentWhileOff() {
		// While sound is off, no player may be playing, whether or not one was ever made.
		M.soundOn = false;
		M.play(start, R.drawable.bgsound);
		M.sound(start, R.drawable.click);
		M.jinglePlay(start, R.drawable.escape);
		for (int id : new int[] { R.drawable.bgsound, R.drawable.click, R.drawable.escape })
			assertFalse(M.players.get(id) != null && M.players.get(id).isPlaying());
		M.soundOn = true;
		M.play(start, R.drawable.bgsound);
		M.sound(start, R.drawable.click);
		assertTrue(M.music.isPlaying());
		assertTrue(M.players.get(R.drawable.click).isPlaying());
		M.stop(start);
		assertFalse(M.music.isPlaying());
	}

	@Test
	public void soundThatCantBeLoadedIsSkipped() {
		// After the reset, MediaPlayer.create yields null, so each call must skip the missing
		// player and music ends up null.
		ShadowMediaPlayer.resetStaticState();
		M.players.clear();
		M.play(start, R.drawable.bgsound);
		M.sound(start, R.drawable.bat);
		M.playStop();
		M.stop(start);
		assertNull(M.music);
	}

	@Test
	public void timedSwingScoresTheZonesItCrosses() {
		Group g = gr.root;
		// The seeded Random makes the shot's outcome repeat.
		gr.mfRand = new Random(1);
		g.Balldown = g.setShots = true;
		gr.countP1 = 3;
		// The ball sits one NormalSpeed step short of x -0.46, so a single GameLogic step brings
		// it there while the swing is set.
		gr.throw_ball.set(-0.46f + M.NormalSpeed, -0.33f);
		g.GameLogic();
		assertTrue(g.ballHit);
		while (gr.throw_ball.x < 6)
			g.GameLogic();
		// Each zone flag that the flight set adds its runs, and their sum must equal the score.
		int runs = (g.boundary6 ? 6 : 0) + (g.boundary4 ? 4 : 0) + (g.boundary3 ? 3 : 0) + (g.boundary2 ? 2 : 0)
				+ (g.boundary1 ? 1 : 0);
		assertTrue(runs > 0);
		assertEquals(runs, gr.mScore);
	}

	@Test
	public void missedBallHitsTheStumpsOnce() {
		gr.mWickets = 3;
		// Two steps from x -0.95 bring the missed ball to the stumps. Three wickets must drop to
		// two, not lower.
		gr.throw_ball.set(-0.95f, -0.5f);
		gr.root.GameLogic();
		gr.root.GameLogic();
		assertTrue(gr.root.setStumps);
		assertEquals(2, gr.mWickets);
	}

	@Test
	public void sixthBallMakesAnOver() {
		M.GameScreen = 17;
		// Opens the first match, which resets the ball and over counts.
		tap(0, -0.2f);
		for (int ball = 0; ball < 6; ball++) {
			assertEquals(ball, gr.CurrentBall);
			assertEquals(0, gr.Current_Over);
			gr.root.SetBall();
		}
		assertEquals(0, gr.CurrentBall);
		assertEquals(1, gr.Current_Over);
	}

	@Test
	public void battingHitsTheBallForRuns() {
		gr.mfRand = new Random(1);
		toPlay();
		assertEquals(4, M.GameScreen);
		while (gr.throw_ball.x > -0.3f)
			frames(1);
		// The swing is tapped only once the ball has come past x -0.3.
		tap(0.6f, -0.8f);
		assertTrue(gr.root.setShots);
		assertFalse(gr.root.batReady);
		frames(8);
		assertTrue(gr.root.ballHit);
		frames(60);
		assertTrue(gr.mScore > 0);
	}
}
