/*
 * Renders the game with OpenGL ES 1.0 and holds the match state that its root Group reads and
 * changes. The constructor builds the Group and publishes this instance in advertisement.
 * onSurfaceCreated then sets texturing and alpha blending and loads every drawable into
 * SimplePlane fields. onSurfaceChanged fixes a -1..1 projection on both axes, and each onDrawFrame
 * clears to black and hands drawing to root. The planes stay null until onSurfaceCreated has run,
 * so frames must come after it.
 */
package com.fentalix.games.crickett20;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLSurfaceView.Renderer;
import android.opengl.GLUtils;

/**
 * Draws the game: loads its textures, sets a -1..1 world on both axes and lets the root group
 * draw each frame. It also holds the state of the match that Group plays.
 */
public class GameRender implements Renderer {

	/** The renderer whose Start shows the interstitials. */
	static GameRender advertisement;

	Start mStart;
	/**
	 * Start serves as the Context that add uses to look up resources and the package name.
	 */
	Context mContext;
	/**
	 * VortexView sends every touch to this group, and onDrawFrame sends every frame to it.
	 */
	Group root;

	/**
	 * GameReset zeroes mScore, CurrentBall and Current_Over but leaves mWickets alone. CurrentBall
	 * runs 0..5 and rolls into Current_Over on the sixth ball, as sixthBallMakesAnOver checks.
	 */
	int mSel, bgno, mScore, mWickets, mLevel, CurrentBall, Current_Over;
	int countX1, countX2, countX11, countP1, countW1, countValue;
	float ySpeed;
	/**
	 * The ball's position in world units, which the tests move and read directly. GameReset puts
	 * it back to x 1, y -0.1.
	 */
	PointF throw_ball = new PointF(1, -0.1f);
	/**
	 * The tests swap mfRand for a seeded Random so that a shot comes out the same on every run.
	 */
	Random mRand = new Random(), mfRand = new Random();
	/**
	 * Best scores. highScoreShowsItsNoticeOnce raises mHighScoreWicket5 while playing a level with
	 * five wickets.
	 */
	int mHighScoreWicket1, mHighScoreWicket5, mHighScoreWicket11;

	SimplePlane mTex_LogoCom, mTex_MenuBg, mTex_AboutScreen, mTex_HelpScreen, mTex_Google;
	SimplePlane mTex_PlayerMy, mTex_MenuLogo, mTex_menuCurve, mTex_App1, mTex_App2;
	SimplePlane mTex_TeamSelectionText, mTex_Vs, mTex_MatchCurve, mTex_Type_Text, mTex_Lock;
	SimplePlane mTex_Box, mTex_Tex_SelectMatch, mTex_DrinkText, mTex_HighScoreNotification;
	SimplePlane mTex_Oops, mTex_Oops1, mTex_ScoreList, mTex_ScoreBoard, mTex_Pause, mTex_wickets;
	SimplePlane mImg_stumpBase, mImg_scoreBar;
	SimplePlane[] mImg_Bg, mTex_Add, mTex_PlayB, mTex_Setting, mTex_Exit, mTex_Rateus, mTex_Sound;
	SimplePlane[] mTex_ShareB, mTex_AboutB, mTex_You, mTex_Opponent, mTex_Flag, mTex_LeftArrow;
	SimplePlane[] mTex_RightArrow, mTex_Back, mTex_Next, mTex_MenuSlide, mImg_TypeName, mTex_TileSelect;
	SimplePlane[] mTex_MenuB, mTex_PlayB2, mTex_Replay, mImg_player1, mImg_player2;
	SimplePlane[] mTex_PlayerColor1, mTex_PlayerColor2, mImg_ball1, mImg_stump, mImg_outBar, mImg_bat;
	SimplePlane[] mTex_Value, mImg_six, mImg_green, mImg_black, mTex_Font;
	SimplePlane[][] mTex_Select_Match, mTex_RunAnimation;

	public GameRender(Start start) {
		mStart = start;
		mContext = start;
		// Each new renderer replaces the earlier one here, so after a relaunch the newest Start's
		// renderer is the one reached.
		advertisement = this;
		root = new Group(this);
	}

	void showAdvertisement() {
		mStart.showInterstitial();
	}

	/** Puts back a new innings' state. */
	void GameReset() {
		mScore = 0;
		CurrentBall = 0;
		Current_Over = 0;
		countX1 = countX2 = countX11 = countP1 = countW1 = countValue = 0;
		throw_ball.set(1, -0.1f);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Mesh.drawMesh only binds a texture and sets the pointers, so texturing, blending and
		// both client arrays are switched on once here for every later draw.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Blending by source alpha lets the transparent parts of the drawables show what was drawn
		// beneath them.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		mTex_LogoCom = add(gl, "mTex_LogoCom");
		mTex_MenuBg = add(gl, "mTex_MenuBg");
		mTex_AboutScreen = add(gl, "mTex_AboutScreen");
		mTex_HelpScreen = add(gl, "mTex_HelpScreen");
		mTex_Google = add(gl, "mTex_Google");
		mTex_PlayerMy = add(gl, "mTex_PlayerMy");
		mTex_MenuLogo = add(gl, "mTex_MenuLogo");
		mTex_menuCurve = add(gl, "mTex_menuCurve");
		mTex_App1 = add(gl, "mTex_App1");
		mTex_App2 = add(gl, "mTex_App2");
		mTex_TeamSelectionText = add(gl, "mTex_TeamSelectionText");
		mTex_Vs = add(gl, "mTex_Vs");
		mTex_MatchCurve = add(gl, "mTex_MatchCurve");
		mTex_Type_Text = add(gl, "mTex_Type_Text");
		mTex_Lock = add(gl, "mTex_Lock");
		mTex_Box = add(gl, "mTex_Box");
		mTex_Tex_SelectMatch = add(gl, "mTex_Tex_SelectMatch");
		mTex_DrinkText = add(gl, "mTex_DrinkText");
		mTex_HighScoreNotification = add(gl, "mTex_HighScoreNotification");
		mTex_Oops = add(gl, "mTex_Oops");
		mTex_Oops1 = add(gl, "mTex_Oops1");
		mTex_ScoreList = add(gl, "mTex_ScoreList");
		mTex_ScoreBoard = add(gl, "mTex_ScoreBoard");
		mTex_Pause = add(gl, "mTex_Pause");
		mTex_wickets = add(gl, "mTex_wickets");
		mImg_stumpBase = add(gl, "mImg_stumpBase");
		mImg_scoreBar = add(gl, "mImg_scoreBar");

		// Each array load takes drawables named with an index suffix, e.g. mImg_Bg loads mimg_bg0
		// and mimg_bg1.
		mImg_Bg = add(gl, "mImg_Bg", 2);
		mTex_Add = add(gl, "mTex_Add", 3);
		mTex_PlayB = add(gl, "mTex_PlayB", 2);
		mTex_Setting = add(gl, "mTex_Setting", 2);
		mTex_Exit = add(gl, "mTex_Exit", 2);
		mTex_Rateus = add(gl, "mTex_Rateus", 2);
		mTex_Sound = add(gl, "mTex_Sound", 4);
		mTex_ShareB = add(gl, "mTex_ShareB", 2);
		mTex_AboutB = add(gl, "mTex_AboutB", 2);
		mTex_You = add(gl, "mTex_You", 2);
		mTex_Opponent = add(gl, "mTex_Opponent", 2);
		// The flag and type-name arrays take their lengths from Constant's tables, so indexing
		// them by a team or menu number stays in range.
		mTex_Flag = add(gl, "mTex_Flag", Constant.TEAM_NAME.length);
		mTex_LeftArrow = add(gl, "mTex_LeftArrow", 2);
		mTex_RightArrow = add(gl, "mTex_RightArrow", 2);
		mTex_Back = add(gl, "mTex_Back", 2);
		mTex_Next = add(gl, "mTex_Next", 2);
		mTex_MenuSlide = add(gl, "mTex_MenuSlide", 2);
		mImg_TypeName = add(gl, "mImg_TypeName", Constant.MENU_POSITION.length);
		mTex_TileSelect = add(gl, "mTex_TileSelect", 2);
		mTex_MenuB = add(gl, "mTex_MenuB", 2);
		// The trailing underscore sits before the index, so this loads mtex_playb2_0 and
		// mtex_playb2_1.
		mTex_PlayB2 = add(gl, "mTex_PlayB2_", 2);
		mTex_Replay = add(gl, "mTex_Replay", 2);
		mImg_player1 = add(gl, "mImg_player1_", 2);
		mImg_player2 = add(gl, "mImg_player2_", 8);
		mTex_PlayerColor1 = add(gl, "mTex_PlayerColor1_", 2);
		mTex_PlayerColor2 = add(gl, "mTex_PlayerColor2_", 8);
		mImg_ball1 = add(gl, "mImg_ball1_", 3);
		mImg_stump = add(gl, "mImg_stump", 5);
		mImg_outBar = add(gl, "mImg_outBar", 2);
		mImg_bat = add(gl, "mImg_bat", 2);
		mTex_Value = add(gl, "mTex_Value", 3);
		mImg_six = add(gl, "mImg_six", 1);
		mImg_green = add(gl, "mImg_green", 1);
		mImg_black = add(gl, "mImg_black", 1);
		mTex_Font = add(gl, "mTex_Font", 36);
		mTex_Select_Match = new SimplePlane[][] { add(gl, "mTex_Select_Match0_", 2),
				add(gl, "mTex_Select_Match1_", 2) };
		// Five runs of six frames each, mtex_runanimation0_0 through mtex_runanimation4_5.
		mTex_RunAnimation = new SimplePlane[5][];
		for (int i = 0; i < mTex_RunAnimation.length; i++)
			mTex_RunAnimation[i] = add(gl, "mTex_RunAnimation" + i + "_", 6);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The box is the same -1..1 whatever the surface's aspect, so world units stretch with the
		// screen. add's sizes assume the 800x480 proportions.
		gl.glOrthof(-1, 1, -1, 1, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Every frame's drawing and game stepping happen inside root. Play.frames calls this
		// method to advance the game.
		root.Draw(gl);
	}

	/**
	 * Loads the drawable named after a texture's field, sized as it stands on the virtual 800x480
	 * screen.
	 */
	SimplePlane add(GL10 gl, String name) {
		Resources res = mContext.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inScaled false keeps the file's own pixel size, which the plane's world size is worked
		// out from. Density scaling would change every plane's size.
		options.inScaled = false;
		// The resource is looked up by the lower-cased name, since resource names are lower case;
		// e.g. the field name mTex_Vs finds mtex_vs.
		Bitmap bitmap = BitmapFactory.decodeResource(res,
				res.getIdentifier(name.toLowerCase(), "drawable", mContext.getPackageName()), options);
		int[] id = new int[1];
		gl.glGenTextures(1, id, 0);
		// Binding first makes the filters and the upload below apply to this new texture.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, id[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// OpenGL ES 1.0 takes textures whose sides are powers of two
		Bitmap pot = Bitmap.createScaledBitmap(bitmap, Integer.highestOneBit(bitmap.getWidth() * 2 - 1),
				Integer.highestOneBit(bitmap.getHeight() * 2 - 1), true);
		// Only the scaled copy is uploaded, rounded up to powers of two. A 300x100 bitmap becomes
		// 512x128, because highestOneBit(599) is 512 and highestOneBit(199) is 128. A side of 256
		// stays 256, because highestOneBit(511) is 256.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, pot, 0);
		// The size comes from the unscaled bitmap: 400 pixels make one world unit across and 240
		// one unit up. A 200x120 image therefore covers 0.5 by 0.5, a quarter of the 800x480
		// screen's width and height.
		return new SimplePlane(bitmap.getWidth() / 400f, bitmap.getHeight() / 240f, id[0]);
	}

	/** Loads the drawables name0 .. name(count-1). */
	SimplePlane[] add(GL10 gl, String name, int count) {
		SimplePlane[] planes = new SimplePlane[count];
		for (int i = 0; i < count; i++)
			planes[i] = add(gl, name + i);
		return planes;
	}

	/** Draws a number's digits from x on. */
	void drawNumber(GL10 gl, int number, float x, float y) {
		// Only numbers of zero or more are valid here, since a minus sign has no glyph in
		// drawText's table.
		drawText(gl, String.valueOf(number), x, y);
	}

	/** Draws a word of digits and capitals, one glyph after another from x on. */
	void drawText(GL10 gl, String text, float x, float y) {
		for (char c : text.toCharArray()) {
			// Digits pick glyphs 0..9 and capitals A..Z pick 10..35, the 36 planes of mTex_Font;
			// e.g. 'C' gives 2 + 10 = 12. Any other character indexes outside that range.
			SimplePlane glyph = mTex_Font[Character.isDigit(c) ? c - '0' : c - 'A' + 10];
			// Each glyph is drawn centred on x, so the x passed in is the first glyph's centre.
			// Each later glyph moves right by the full width of the one before it.
			glyph.drawPos(gl, x, y);
			x += glyph.width();
		}
	}
}
