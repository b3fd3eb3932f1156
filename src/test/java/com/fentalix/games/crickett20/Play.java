/*
 * Builds and drives the game as its host would, with Robolectric in the host's place. Every helper
 * works on the shared statics controller, start and gr, which launch fills. Callers therefore run
 * fresh or launch before frames, taps or keys. The play test reads a script of those commands and
 * prints status after each one, while the other test classes call the helpers directly.
 */
package com.fentalix.games.crickett20;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import stubs.NoOpGL10;

/**
 * Starts the game as its host would, with Robolectric in the host's place: Start through its
 * lifecycle, the GL10 stand-in handed to the renderer, frames, touches and keys delivered. Run
 * as mvn -q test -Dtest=Play -Dplay=FILE (and -Dexit.url=URL); the tests use the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	static final GL10 gl = NoOpGL10.create();
	static ActivityController<Start> controller;
	static Start start;
	static GameRender gr;

	/** Builds Start as the host does and hands the renderer a surface. */
	static Start launch() {
		// Gives every media source a 500 ms length so that MediaPlayer.create returns a player
		// under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		gr = start.mGR;
		// No GL thread runs here, so the surface callbacks are called by hand, creation first,
		// because drawing needs the loaded planes.
		gr.onSurfaceCreated(gl, null);
		gr.onSurfaceChanged(gl, M.ScreenWidth, M.ScreenHeight);
		return start;
	}

	/** A first start, with the static state as a new process has it. */
	static Start fresh() {
		// Static fields outlive an activity within one JVM, so each test puts back what a new
		// process would start with.
		M.GameScreen = 0;
		M.soundOn = true;
		M.BOX_X = 1.5f;
		M.BOX_AFTER_TOUCH = false;
		M.HELP_ME = 1.7f;
		M.players.clear();
		Constant.USER_TEAM_NUMBER = 1;
		Constant.OPP_TEAM_NUMBER = 0;
		Constant.CURRENT_MENU_POSITION = Constant.MY_CURRENT_VALUE_IS = Constant.MY_Current_Selection = 0;
		Arrays.fill(Constant.Lock_POSITION, false);
		Constant.Lock_POSITION[0] = true;
		Constant.link.clear();
		// This points the exit-list read made at launch at a local address with no list. The link
		// list therefore stays as the test set it.
		Constant.EXIT_URL = "http://localhost:1/e.txt";
		return launch();
	}

	/** From match selection into play: the first match, the day ground, through the intro. */
	static void toPlay() {
		M.GameScreen = 17;
		// On screen 17 this tap opens the first match. Twenty frames let the ground choice appear;
		// the tap at x -0.34 picks ground 0, and 360 frames carry through the intro into play.
		tap(0, -0.2f);
		frames(20);
		tap(-0.34f, -0.05f);
		frames(360);
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++)
			gr.onDrawFrame(gl);
		// Runs the main looper's pending tasks, such as toasts, dialogs and AsyncTask results, so
		// that checks see them.
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Maps world to pixels, with y flipped because screen rows grow downward. On an 800-wide
		// screen x 0.6 gives 640, and y 1 gives row 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, (x + 1) / 2 * M.ScreenWidth,
				(1 - y) / 2 * M.ScreenHeight, 0);
		// The event passes through the view, as a real touch would, into VortexView.onTouchEvent
		// and on to root.
		start.findViewById(R.id.vortexview).dispatchTouchEvent(event);
		event.recycle();
	}

	/** Press and release at world point x, y. */
	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle();
	}

	static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle();
	}

	static void back() {
		// Sends both the press and the release, so the key is seen whichever of the two Start
		// reacts to.
		start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Leaves the game and starts it again from what was saved. */
	static void leave() {
		// Destroys the activity and launches a new one, which must rebuild from what was saved, as
		// savedStateSurvivesLeaving checks.
		controller.pause().stop().destroy();
		launch();
	}

	static void dialog(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		idle();
	}

	/** The intent last started: action, data, shared text. */
	static String intent() {
		// Peeking leaves the intent in place. It returns an empty string when nothing was started.
		Intent intent = shadowOf(start).peekNextStartedActivity();
		if (intent == null)
			return "";
		if (Intent.ACTION_CHOOSER.equals(intent.getAction()))
			intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		return intent.getAction() + " " + intent.getDataString() + " "
				+ intent.getStringExtra(Intent.EXTRA_TEXT);
	}

	static String status() {
		return "screen " + M.GameScreen + " score " + gr.mScore + " wickets " + gr.mWickets + " over "
				+ gr.Current_Over + "." + gr.CurrentBall + " ball "
				+ String.format("%.2f,%.2f", gr.throw_ball.x, gr.throw_ball.y) + " teams "
				+ Constant.TEAM_NAME[Constant.USER_TEAM_NUMBER] + "-" + Constant.TEAM_NAME[Constant.OPP_TEAM_NUMBER]
				+ " match " + Constant.MY_Current_Selection + " unlocked " + Arrays.toString(Constant.Lock_POSITION)
				+ " sound " + (M.soundOn ? "on" : "off") + " best " + gr.mHighScoreWicket1 + "/"
				+ gr.mHighScoreWicket5 + "/" + gr.mHighScoreWicket11 + " intent [" + intent() + "] toast ["
				+ (ShadowToast.getLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast()) + "]";
	}

	@Test
	public void play() throws Exception {
		String file = System.getProperty("play");
		// Without the play property there is no script, so ordinary test runs pass straight
		// through.
		if (file == null)
			return;
		if (System.getProperty("exit.url") != null)
			Constant.EXIT_URL = System.getProperty("exit.url");
		launch();
		System.out.println("start: " + status());
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			for (String line; (line = reader.readLine()) != null;) {
				// A blank line splits into one empty word, which falls to default and is skipped.
				String[] w = line.trim().split("\\s+");
				switch (w[0]) {
				case "frames":
					frames(Integer.parseInt(w[1]));
					break;
				case "tap":
					tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					break;
				case "drag":
					drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
					break;
				case "back":
					back();
					break;
				case "leave":
					leave();
					break;
				case "dialog":
					// The word now picks the positive button; any other word picks the negative
					// one.
					dialog(w[1].equals("now") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
					break;
				default:
					// Unknown commands skip the status line printed below.
					continue;
				}
				System.out.println(line.trim() + ": " + status());
			}
		}
	}
}
