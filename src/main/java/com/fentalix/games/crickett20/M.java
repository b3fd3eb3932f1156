package com.fentalix.games.crickett20;

import java.util.HashMap;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Game state shared by Start and Group, the ball's physics, and the sound. Every sound is
 * silent while soundOn is false.
 */
public class M {

	static int GameScreen = 0;
	static int ScreenWidth, ScreenHeight;
	static boolean soundOn = true;

	// First values as Group's resets give them, so the first slide-ins run as the later ones.
	static float BOX_X = 1.5f, BOX_Y = 0, BOX_SPEED = 0.1f;
	static int COUNTER_BOX = 0;
	static boolean BOX_AFTER_TOUCH = false;
	static float HELP_ME = 1.7f, SHOT_ICON = -1.3f, RUN_WINDOW = 1.3f;

	// World units a frame, found by running GameLogic: a delivery reaches the bat in about 56
	// frames, a missed one often hits the stumps, shot 3 flies to the 6 or 4 zone, shot 4 lower.
	static float NormalSpeed = 0.025f, BallMin = 0.005f, BallMax = 0.02f;
	static float TopSpeed1 = 0.08f, TopSpeed2 = 0.075f, TopSpeed3 = 0.08f;
	static float Yshotball1 = 0.032f, Yshotball2 = 0.003f, Yshotball3 = 0.02f, Yshotball4 = 0.01f;

	static final HashMap<Integer, MediaPlayer> players = new HashMap<Integer, MediaPlayer>();
	static MediaPlayer music, jingle;

	/** The player of a sound, made once; null when it can't be loaded. */
	private static MediaPlayer get(Context context, int id) {
		if (players.get(id) == null)
			players.put(id, MediaPlayer.create(context, id));
		return players.get(id);
	}

	private static MediaPlayer start(Context context, int id, boolean loop) {
		MediaPlayer player = soundOn ? get(context, id) : null;
		if (player != null) {
			player.setLooping(loop);
			player.seekTo(0);
			player.start();
		}
		return player;
	}

	private static void pause(MediaPlayer player) {
		if (player != null && player.isPlaying())
			player.pause();
	}

	/** Starts the looping background music. */
	static void play(Context context, int id) {
		music = start(context, id, true);
	}

	static void playStop() {
		pause(music);
	}

	/** Plays a sound effect once. */
	static void sound(Context context, int id) {
		start(context, id, false);
	}

	/** The jingle takes the music's place. */
	static void jinglePlay(Context context, int id) {
		playStop();
		jingle = start(context, id, false);
	}

	static void jinglePause() {
		pause(jingle);
	}

	/** Stops all that plays. */
	static void stop(Context context) {
		for (MediaPlayer player : players.values())
			pause(player);
	}
}
