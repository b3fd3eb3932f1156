/*
 * Draws every game screen and handles its touches, choosing what to do by the number in
 * M.GameScreen. Draw runs once per frame and TouchEvent once per touch event, and each picks a
 * screen method with a switch. Play is driven from DrawGamePlay, which calls GameLogic to move the
 * ball and to test it against the stumps, the bat and the scoring zones. State is shared three
 * ways: the delivery flags on this object, the counters and scores on the renderer mGr, and static
 * fields on M and Constant. Screens hand over in order: menu 2, team selection 16, match slider
 * 17, choice box 8, then 9 and 13, then play on 4, with pause 5, loss 6, win 18 and the high-score
 * notice 10.
 */
package com.fentalix.games.crickett20;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.Toast;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh{


	// true when a circle of the given radius touches the rectangle (center CRX/CRY, half sizes CRDX/CRDY)
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY, double centerX, double centerY, double radius) 
	{
		// The test grows the rectangle by the radius on each axis, so near the corners it is
		// looser than a true circle test. For example, with half sizes 0.1 and radius 0.05, a
		// centre at (0.14, 0.14) counts as touching, though it lies about 0.057 from the corner. A
		// half size of 0 makes that axis a pure distance check against the radius. The touch
		// handlers that pass full texture width and height as the half sizes get hit zones twice
		// the drawn size.
		return Math.abs(centerX-CRX)<=(CRDX+radius)&&Math.abs(centerY-CRY)<=(CRDY+radius);
	}


	/**
	 * Keeps the renderer, which owns every texture, counter and score used here, and starts with
	 * the bat ready and no scoring or out flag set.
	 */
	public Group(GameRender gr) {

		mGr = gr;
		batReady=true;
		boundary6=false;
		boundary4=false;
		boundary3=false;
		boundary2=false;
		boundary1=false;
		out=false;
	}


	float ScalX,ScalY;
	/**
	 * cnt counts frames: 100 frames of logo on screen 0, then the help-overlay timing on screen
	 * 13. cnt1 holds back GameLogic for 100 frames on screen 4 and is zeroed when the wickets run
	 * out.
	 */
	int cnt=0,cnt1,i;
	/**
	 * Allows one swing per delivery: a bat tap clears it and SetBall sets it again.
	 */
	boolean batReady=true;
	/**
	 * Once set, later rises in score still update the stored best but no longer switch to screen
	 * 10; no method here clears it.
	 */
	boolean isHighScore=false;
	/**
	 * Counts the frames the high-score box rests at x 0; at 50 the box starts to slide out.
	 */
	int highscorecounter=0;
	/**
	 * Set on a press over the centre tile; a drag of more than 10 pixels or the release clears it,
	 * so only a short tap opens a match.
	 */
	boolean tileTapped=false;
	/**
	 * The last touch x in screen pixels, used to turn drag distance into slider movement.
	 */
	float LastX=0;
	GameRender  mGr =null;
	float Scalvalue=1.15f,Scalvalue1=1.12f;
	/**
	 * setShots is true while the swing animation runs; setStumps while the wicket animation runs;
	 * ballHit once the bat has struck this delivery; Balldown once the ball has passed the bounce
	 * height and is rising.
	 */
	boolean setShots=false;
	boolean setStumps=false;
	boolean ballHit=false;
	boolean Balldown=false;
	/**
	 * Each flag is set the first time a struck ball enters its zone, so that zone's runs are added
	 * once per delivery; SetBall clears all five.
	 */
	boolean boundary6;
	boolean boundary4;
	boolean boundary3;
	boolean boundary2;
	boolean boundary1;
	boolean out;
	/**
	 * Draws one frame of the current screen. Screens 11 and 9 only redirect, 11 to 2 and 9 to 13,
	 * so for one frame they draw nothing.
	 */
	public void Draw(GL10 gl) 
	{
		switch(M.GameScreen)
		{
		case 0:
			mGr.mTex_LogoCom.draw(gl);
			cnt++;
			// cnt rises once per frame, so the logo stays for 101 frames before the switch to 11,
			// which becomes 2 on the next frame.
			if(cnt>100)
			{
				M.GameScreen=11;
			}
			break;
		case 2:
		case 15:

			DrawGameMenu(gl);
			break;

		case 4:
		case 5:
		case 6:
		case 10:
		case 13:
		case 18:
			DrawGamePlay(gl);
			break;
		case 8:	

			DrawSelectDay(gl);
			break;
		case 9:
			M.GameScreen=13;
			break;
		case 11:
			M.GameScreen=2;
			break;
		case 12:
		case 19:



			mGr.mImg_Bg[1].draw(gl);
			if(M.GameScreen==12)
			{
				mGr.mTex_AboutScreen.draw(gl);

			}
			else
			{
				mGr.mTex_HelpScreen.draw(gl);
			}

			break;
		case 14:
			// The three buttons at x -0.65, 0 and 0.65 match the hit zones that TouchEvent tests
			// for screen 14.
			DrawTextureMy(gl, mGr.mTex_Google, 0, 0);
			DrawTextureMy(gl, mGr.mTex_Add[0], -0.65f, -0.8f);
			DrawTextureMy(gl, mGr.mTex_Add[1], 0f, -0.8f);
			DrawTextureMy(gl, mGr.mTex_Add[2], 0.65f, -0.8f);
			break;
		case 16:
			DrawTeamSelection(gl);
			break;
		case 17:
			DrawMatchSel(gl);
			break;

		}
	}
	/**
	 * Every tile is drawn at its slot in MENU_POSITION plus the shared offset
	 * CURRENT_MENU_POSITION, so a drag moves them all together. A lock is drawn over any tile
	 * whose Lock_POSITION entry is false.
	 */
	void DrawMatchSel(GL10 gl)
	{
		mGr.mTex_MenuBg.draw(gl);
		mGr.mTex_MatchCurve.draw(gl);
		mGr.mTex_Type_Text.drawPos(gl, 0,0.7f);

		for(int i=0;i<Constant.MENU_POSITION.length;i++)
		{
			// mSel is one-based here (tile i is lit when mSel is i+1), so 0 lights no tile.
			if(mGr.mSel!=0&&mGr.mSel-1==i)
				DrawTextureS(gl, mGr.mTex_MenuSlide[1], Constant.CURRENT_MENU_POSITION+Constant.MENU_POSITION[i],-0.1f,0.7f);
			else
				DrawTextureS(gl, mGr.mTex_MenuSlide[0], Constant.CURRENT_MENU_POSITION+Constant.MENU_POSITION[i],-0.1f,0.7f);

			DrawTextureS(gl, mGr.mImg_TypeName[i], Constant.CURRENT_MENU_POSITION+Constant.MENU_POSITION[i], -0.1f, 0.7f);
			if(!Constant.Lock_POSITION[i])
			{
				DrawTextureS(gl, mGr.mTex_Lock, Constant.CURRENT_MENU_POSITION+Constant.MENU_POSITION[i], -0.1f, 0.72f);
			}

			// The dot row is spaced 0.05 apart from -0.2, so tile 0 sits at -0.2 and tile 4 at
			// 0.0. The dot of the snapped tile gets the other texture.
			if(Constant.MY_CURRENT_VALUE_IS==i)
				mGr.mTex_TileSelect[0].drawPos(gl, -0.2f+i*0.05f, -0.6f);
			else
				mGr.mTex_TileSelect[1].drawPos(gl, -0.2f+i*0.05f, -0.6f);
		}
	}
	/**
	 * mSel codes match HandleTeamSelection: 1 and 2 are the arrows for the player's team, 3 and 4
	 * those for the opponent, 5 is Back and 6 is Next. The lit arrow frame is drawn over the plain
	 * one.
	 */
	void DrawTeamSelection(GL10 gl)
	{
		mGr.mTex_MenuBg.draw(gl);
		
		mGr.mTex_TeamSelectionText.drawPos(gl, 0,0.8f);
		
		mGr.mTex_You[0].drawPos(gl, -0.5f, 0);
		
			
		if(mGr.mSel==1||mGr.mSel==2)
		{
			mGr.mTex_You[1].drawPos(gl, -0.5f, 0);
		}
		mGr.mTex_Opponent[0].drawPos(gl, 0.5f, 0);
		
		if(mGr.mSel==3||mGr.mSel==4)
		{
			mGr.mTex_Opponent[1].drawPos(gl, 0.5f, 0);
		}

		mGr.mTex_Vs.drawScal(gl, 0.7f,0.7f, 0, -0f);
		
		
		// HandleTeamSelection wraps both team numbers inside 0 to mTex_Flag.length-1, so these
		// lookups stay in range.
		mGr.mTex_Flag[Constant.USER_TEAM_NUMBER].drawPos(gl, -0.5f, -0f);
		mGr.mTex_Flag[Constant.OPP_TEAM_NUMBER].drawPos(gl, 0.5f, -0f);
		mGr.mTex_LeftArrow[0].drawPos(gl, -0.8f, -0.0f);
		if(mGr.mSel==1)
			mGr.mTex_LeftArrow[1].drawPos(gl, -0.8f, -0f);
		mGr.mTex_RightArrow[0].drawPos(gl, -0.2f, -0.0f);
		if(mGr.mSel==2)
			mGr.mTex_RightArrow[1].drawPos(gl, -0.2f, -0.0f);
		mGr.mTex_LeftArrow[0].drawPos(gl, 0.2f, -0.0f);
		if(mGr.mSel==3)
			mGr.mTex_LeftArrow[1].drawPos(gl, 0.2f, -0.0f);
		mGr.mTex_RightArrow[0].drawPos(gl, 0.8f, -0.0f);
		if(mGr.mSel==4)
			mGr.mTex_RightArrow[1].drawPos(gl, 0.8f, -0.0f);
		if(mGr.mSel!=5)
		mGr.mTex_Back[0].drawScal(gl,0.8f,0.8f, -0.8f,-0.87f);
		if(mGr.mSel==5)
			
		mGr.mTex_Back[1].drawScal(gl,0.8f,0.8f, -0.8f,-0.87f);
		if(mGr.mSel!=6)
			
		mGr.mTex_Next[0].drawScal(gl,0.8f,0.8f, 0.8f,-0.87f);
		if(mGr.mSel==6)
		mGr.mTex_Next[1].drawScal(gl,0.8f,0.8f, 0.8f,-0.87f);
			
		
		
	}
	void DrawSelectOver(GL10 gl)
	{

	}
	/**
	 * The box slides in from BOX_X 1.5, which ResetBox sets, moving BOX_SPEED to the left each
	 * frame. It is clamped to 0 when it passes that point. After a choice it keeps sliding, and
	 * once past -2 DaySelectionReset acts on mSel.
	 */
	void DrawSelectDay(GL10 gl)
	{

		mGr.mImg_Bg[1].draw(gl);
		mGr.mTex_Box.drawPos(gl, M.BOX_X, M.BOX_Y);
		mGr.mTex_Tex_SelectMatch.drawPos(gl, M.BOX_X+0.15f, 0.47f);
		if(mGr.mSel!=1)
			mGr.mTex_Select_Match[0][0].drawPos(gl, M.BOX_X-0.34f, -0.05f);
		else

			mGr.mTex_Select_Match[0][1].drawPos(gl, M.BOX_X-0.34f, -0.05f);

		if(mGr.mSel!=2)
			mGr.mTex_Select_Match[1][0].drawPos(gl, M.BOX_X+0.30f, -0.05f);
		else

			mGr.mTex_Select_Match[1][1].drawPos(gl, M.BOX_X+0.30f, -0.05f);

		// The box moves while it is away from 0 or after a choice. From 0 at speed 0.1 it takes
		// about 21 frames to pass -2.
		if(M.BOX_X!=0||M.BOX_AFTER_TOUCH)
			M.BOX_X-=M.BOX_SPEED;
		if(M.BOX_X<0&&!M.BOX_AFTER_TOUCH)
			M.BOX_X=0;
		if(M.BOX_AFTER_TOUCH)
			if(M.BOX_X<-2)
			{
				DaySelectionReset();
			}

	}
	/**
	 * Screens 2 and 15 share this drawing, but only screen 2 draws the logo, and the buttons
	 * appear only on screen 2 once the sliding box rests at 0. The mSel numbers 1 to 7 match the
	 * hit zones in HandleMenu.
	 */
	void DrawGameMenu(GL10 gl)
	{
		mGr.mTex_MenuBg.draw(gl);
		mGr.mTex_PlayerMy.drawPos(gl, M.BOX_X, -0.3f);
		if(M.GameScreen==2)
		{
			mGr.mTex_MenuLogo.drawPos(gl, M.BOX_X, 0.6f);
		}
		mGr.mTex_menuCurve.drawPos(gl, 0,0);
		if(M.BOX_X==0 && M.GameScreen==2){

			
			if(mGr.mSel!=1)
				mGr.mTex_PlayB[0].drawPos(gl, -0.8f, 0.5f);
			else
				mGr.mTex_PlayB[1].drawPos(gl, -0.8f, 0.5f);
			if(mGr.mSel!=2)
				mGr.mTex_Setting[0].drawPos(gl, 0.77f, 0.1f);
			else
				mGr.mTex_Setting[1].drawPos(gl, 0.77f, 0.1f);
			if(mGr.mSel!=3)
				mGr.mTex_Exit[0].drawPos(gl, 0.75f, -0.3f);
			else
				mGr.mTex_Exit[1].drawPos(gl, 0.75f, -0.3f);
			
			if(mGr.mSel!=6)
				mGr.mTex_Rateus[0].drawPos(gl, 0.79f,  0.5f);
			else
				mGr.mTex_Rateus[1].drawPos(gl, 0.79f,  0.5f);
			// The sound icon uses frames 0 and 1 while sound is on and 2 and 3 while it is off;
			// the second of each pair is the pressed look.
			if(M.soundOn)
			{
				if(mGr.mSel!=7)

					mGr.mTex_Sound[0].drawPos(gl, 0.45f,  0.8f);

				else
					mGr.mTex_Sound[1].drawPos(gl, 0.45f,  0.8f);
			}
			else
			{
				if(mGr.mSel!=7)

					mGr.mTex_Sound[2].drawPos(gl, 0.45f,  0.8f);

				else
					mGr.mTex_Sound[3].drawPos(gl, 0.45f,  0.8f);
			}
			
			if(mGr.mSel!=4)
				mGr.mTex_ShareB[0].drawPos(gl, -0.77f, 0.1f);
			else
				mGr.mTex_ShareB[1].drawPos(gl, -0.77f, 0.1f);
			
			if(mGr.mSel!=5)
				mGr.mTex_AboutB[0].drawPos(gl, -0.75f,  -0.3f);
			else
				mGr.mTex_AboutB[1].drawPos(gl, -0.75f,  -0.3f);
		}
		mGr.mTex_App1.drawPos(gl, -0.8f,  -0.8f);
		mGr.mTex_App2.drawPos(gl, 0.8f,  -0.8f);
		if(M.BOX_X!=0||M.BOX_AFTER_TOUCH)
			M.BOX_X-=M.BOX_SPEED;
		// The menu box snaps back to 0 only once it is below -0.1, which is a wider margin than
		// the 0 used by the other sliding boxes.
		if(M.BOX_X<-0.1f&&!M.BOX_AFTER_TOUCH)
			M.BOX_X=0;
		if(M.BOX_AFTER_TOUCH)
			if(M.BOX_X<-2)
			{
				DaySelectionReset();
			}
	}


	/**
	 * Draws play and its overlay screens. On screen 4, GameLogic runs only after cnt1 passes 100
	 * frames, and it runs before any drawing, so each frame shows the ball where this frame's
	 * logic left it.
	 */
	void DrawGamePlay(GL10 gl)
	{

		if(M.GameScreen==4)
		{
			cnt1++;
		}

		// countX11 drives idle and zone animations and advances on every frame, paused or not.
		mGr.countX11++;
		if(cnt1>100&&M.GameScreen==4)
		{
			GameLogic();
			mGr.countX1++;

			mGr.countX2++;
			// countP1 is the swing frame and advances every logic frame. countW1 advances once per
			// 10 logic frames: countX2 at 10, 20, 30 and so on. It sets the pace of the wicket
			// animation.
			if(mGr.countX1%1==0)  //Speed Batsman
				mGr.countP1++;// speed of Batsman
			if(mGr.countX2%10==0) // speed of ball
				mGr.countW1++;  // ball apper count and stump Apper count
			if(mGr.countX2%20==0)
				mGr.countX11++;

		}

		mGr.mImg_Bg[mGr.bgno].draw(gl);

		// This check runs on every play screen, so the loss of the last wicket ends play at once.
		// cnt1 is zeroed so the next innings waits 100 frames again.
		if(mGr.mWickets==0)
		{
			cnt1=0;
			M.playStop();
			M.GameScreen=6;
		}
		// The swing shows frames 0 to 7 while countP1 is below 8, holds frame 7 while it is 8 to
		// 15, and ends at 16. The else branch then clears the swing and shows the idle pose.
		if(setShots&&mGr.countP1<16)
		{
			if(mGr.countP1>7)
			{
				DrawRGB(gl, mGr.mTex_PlayerColor2[7], -0.6f,-0.28f, Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][0],Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][1],Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][2]);
				mGr.mImg_player2[7].drawPos(gl, -0.6f,-0.28f);
			}
			else
			{
				DrawRGB(gl, mGr.mTex_PlayerColor2[mGr.countP1%8], -0.6f,-0.28f, Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][0],Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][1],Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][2]);
				mGr.mImg_player2[mGr.countP1%8].drawPos(gl, -0.6f,-0.28f);


			}

		}
		else
		{
			mGr.countP1=0;
			setShots=false;
			// The idle pose changes every 36 frames. Paused screen 5 uses countX1, which advances
			// only in GameLogic, so the pose freezes while paused; other screens use countX11,
			// which always moves.
			if(M.GameScreen!=5)
			{
				DrawRGB(gl, mGr.mTex_PlayerColor1[(mGr.countX11/36)%2], -0.6f,-0.28f, Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][0],Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][1],Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][2]);
				mGr.mImg_player1[(mGr.countX11/36)%2].drawPos(gl, -0.6f,-0.28f);
			}
			else
			{
				DrawRGB(gl, mGr.mTex_PlayerColor1[(mGr.countX1/36)%2], -0.6f,-0.28f, Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][0],Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][1],Constant.PLAYER_RGB[Constant.USER_TEAM_NUMBER][2]);
				mGr.mImg_player1[(mGr.countX1/36)%2].drawPos(gl, -0.6f,-0.28f);
			}

		}


		// The ball sprite cycles through three frames with countX2.
		mGr.mImg_ball1[(mGr.countX2)%3].drawPos(gl, mGr.throw_ball.x, mGr.throw_ball.y);
		mGr.mImg_stumpBase.drawPos(gl, -0.87f, -0.687f);
		// The wicket animation adds flying pieces while countW1 is 1, 2 and 3, and ends when it
		// reaches 5. After that the stumps are drawn whole: countW1 was just zeroed, so the index
		// is 0.
		if(setStumps&&mGr.countW1<5)
		{
			mGr.mImg_stump[0].drawPos(gl, -0.99f, -0.5f);
			mGr.mImg_stump[1].drawPos(gl, -0.99f, -0.5f);
			if(mGr.countW1%5==1)
			{
				mGr.mImg_stump[2].drawPos(gl, -1f, -0.5f);
			}
			else 
				if(mGr.countW1%5==2)
				{
					mGr.mImg_stump[3].drawPos(gl, -1f, -0.5f);
				}
				else if(mGr.countW1%5==3)
				{
					mGr.mImg_stump[4].drawPos(gl, -1.03f, -0.5f);
				}
		}
		else 
		{
			mGr.countW1=0;
			setStumps=false;
			mGr.mImg_stump[mGr.countW1%1].drawPos(gl, -0.99f, -0.5f);
		}
		if(M.GameScreen==4)
		{
			mGr.mTex_ScoreList.drawPos(gl,0.9f,0);
		}
		// On screen 13 the score list slides in from RUN_WINDOW by 0.01 per frame and stops at
		// 0.9. RUN_WINDOW is set back to 1.3 when play starts.
		if(M.GameScreen==13)
		{
			M.RUN_WINDOW-=0.01f;
			if(M.RUN_WINDOW<0.9f)
			{
				M.RUN_WINDOW=0.9f;
			}
			mGr.mTex_ScoreList.drawPos(gl,M.RUN_WINDOW,0);
		}

		// Each set zone flag plays a six-frame animation at its zone and a second copy at the
		// banner point (0.19, 0.26).
		if(boundary6)
		{
			mGr.mTex_RunAnimation[4][mGr.countX11%6].drawPos(gl, 0.810f, 0.820f);
			mGr.mTex_RunAnimation[4][mGr.countX11%6].drawPos(gl, 0.190f, 0.260f);
		}
		if(boundary4)
		{
			mGr.mTex_RunAnimation[3][mGr.countX11%6].drawPos(gl, 0.890f, 0.500f);
			mGr.mTex_RunAnimation[3][mGr.countX11%6].drawPos(gl, 0.190f, 0.260f);
		}
		if(boundary3)
		{
			mGr.mTex_RunAnimation[2][mGr.countX11%6].drawPos(gl, 0.920f, 0.150f);
			mGr.mTex_RunAnimation[2][mGr.countX11%6].drawPos(gl, 0.190f, 0.260f);
		}
		if(boundary2)
		{
			mGr.mTex_RunAnimation[1][mGr.countX11%6].drawPos(gl, 0.940f, -0.230f);
			mGr.mTex_RunAnimation[1][mGr.countX11%6].drawPos(gl, 0.190f, 0.260f);
		}
		if(boundary1)
		{
			mGr.mTex_RunAnimation[0][mGr.countX11%6].drawPos(gl, 0.920f,-0.610f);
			mGr.mTex_RunAnimation[0][mGr.countX11%6].drawPos(gl, 0.190f, 0.260f);
		}
		// The out banner blinks every 10 logic frames while the wicket animation runs.
		if(setStumps)
			mGr.mImg_outBar[(mGr.countX1/10)%2].drawPos(gl, 0.19f, 0.26f);
		if(M.GameScreen==4)
		{
			if(batReady)
			{
				mGr.mImg_bat[0].drawPos(gl,0.6f, -0.8f);
			}
			else 
			{
				mGr.mImg_bat[1].drawPos(gl,0.6f, -0.8f);
			}

		}
		if(M.GameScreen==13)
		{
			// SHOT_ICON rises by 0.01 per frame and is held at -0.8.
			M.SHOT_ICON+=0.01f;
			if(M.SHOT_ICON>-0.8f)
			{
				M.SHOT_ICON=-0.8f;
			}
		}
		mGr.mTex_Pause.drawPos(gl, -0.8f, 0.8f);

		// The pause box buttons use mSel 1 for the menu and 2 to resume, which are the codes
		// HandlePause sets.
		if(M.GameScreen==5)
		{
			mGr.mTex_Box.drawPos(gl, 0,0);
			mGr.mTex_DrinkText.drawPos(gl, 0.05f, 0.47f);
			if(mGr.mSel!=1)
				mGr.mTex_MenuB[0].drawPos(gl, -0.4f, -0.4f);
			if(mGr.mSel==1)
				mGr.mTex_MenuB[1].drawPos(gl, -0.4f, -0.4f);
			if(mGr.mSel!=2)
				mGr.mTex_PlayB2[0].drawPos(gl, 0.4f, -0.4f);
			if(mGr.mSel==2)
				mGr.mTex_PlayB2[1].drawPos(gl, 0.4f, -0.4f);
		}

		// The high-score notice slides in and rests at 0 for 50 frames, counted by
		// highscorecounter. It then slides out, and past -2 DaySelectionReset takes its screen-10
		// branch back to play.
		if(M.GameScreen==10)
		{
			mGr.mTex_HighScoreNotification.drawPos(gl, M.BOX_X, M.BOX_Y);

			if(M.BOX_X!=0||M.BOX_AFTER_TOUCH)
				M.BOX_X-=M.BOX_SPEED;
			if(M.BOX_X==0)
			{
				highscorecounter++;
				if(highscorecounter==50)
				{
					M.BOX_AFTER_TOUCH=true;
				}

			}
			if(M.BOX_X<0&&!M.BOX_AFTER_TOUCH)
				M.BOX_X=0;
			if(M.BOX_AFTER_TOUCH)
				if(M.BOX_X<-2)
				{
					highscorecounter=0;
					DaySelectionReset();
				}

		}

		// Screen 6 is the loss screen and screen 18 the win screen. They share the box and the two
		// buttons, whose hit zones in HandleGameOver are at x -0.3 and 0.3.
		if(M.GameScreen==6||M.GameScreen==18)
		{
			mGr.mTex_Box.draw(gl);
			if((M.GameScreen==6))
				mGr.mTex_Oops.drawScal(gl,0.7f,0.7f,0.05f,0.45f);
			if(M.GameScreen==6)
				mGr.mTex_Oops.drawScal(gl,0.7f,0.7f,0.05f,0.45f);
			else
				mGr.mTex_Oops1.drawScal(gl,0.7f,0.7f,0,0.4f);
			mGr.mTex_Replay[0].drawPos(gl, -0.35f, -0.5f);
			mGr.mTex_MenuB[0].drawPos(gl, 0.25f, -0.5f);
		}

		// The help overlay comes in once cnt passes 50 and drops by 0.1 per frame, held at 0,
		// until cnt reaches 300. From 1.7 it reaches 0 in 17 frames. After 300 it rises, and once
		// above 1.5 play starts on screen 4 with the slide values set back to their start.
		if(M.GameScreen==13)
		{
			cnt++;
			if(cnt>50)
			{
				if(cnt<300)
					M.HELP_ME-=0.1f;
				if(M.HELP_ME<0&&cnt<300)
					M.HELP_ME=0;
				mGr.mTex_HelpScreen.drawPos(gl, 0, M.HELP_ME);
				if(cnt>300)
				{
					M.HELP_ME+=0.1f;
					if(M.HELP_ME>1.5f)
					{
						M.GameScreen=4;
						cnt=0;
						M.HELP_ME=1.7f;
						M.SHOT_ICON=-1.3f;
						M.RUN_WINDOW=1.3f;
					}
				}
			}

		}
		if(M.GameScreen==4)

		{
			mGr.mTex_ScoreBoard.drawScal(gl,0.9f,0.9f, -0.7f,0.75f);
			mGr.drawText(gl, Constant.TEAM_NAME[Constant.USER_TEAM_NUMBER], -0.9f, 0.9f);
			mGr.drawNumber(gl, mGr.mScore, -0.72f, 0.9f);
			mGr.drawText(gl, "OVER", -0.9f, 0.78f);
			mGr.drawNumber(gl, mGr.Current_Over, -0.72f, 0.78f);
			
			mGr.mTex_Value[2].drawScal(gl, 0.8f, 0.8f, -0.67f, 0.78f);
			mGr.drawNumber(gl, mGr.CurrentBall, -0.63f, 0.78f);
			mGr.drawText(gl, "TARGET", -0.9f, 0.64f);
			mGr.drawNumber(gl, Constant.TARGET[Constant.MY_Current_Selection], -0.62f, 0.64f);
			// The target must be strictly beaten: a score equal to the target does not win.
			// A win unlocks the next match; the last match has none to unlock.
			if(Constant.TARGET[Constant.MY_Current_Selection]<mGr.mScore)
			{
				M.jinglePlay(mGr.mContext, R.drawable.escape);
				if(Constant.MY_Current_Selection+1<Constant.Lock_POSITION.length)
					Constant.Lock_POSITION[Constant.MY_Current_Selection+1]=true;
				M.GameScreen=18;
			}
			// The over limit ends the game only if the win test above did not already switch to 18
			// this frame, so a win on the last ball counts.
			if(Constant.OVER[Constant.MY_Current_Selection]<=mGr.Current_Over)
			{
				if(M.GameScreen!=18)
				{
					M.jinglePlay(mGr.mContext, R.drawable.escape);
					M.GameScreen=6;
				}
			}
			mGr.mImg_scoreBar.drawPos(gl, -1f,-0.88f);
			mGr.mTex_wickets.drawPos(gl, -0.8f, -0.895f);

			mGr.drawNumber(gl, mGr.mWickets,-0.637f,-0.896f);
		}
	}
	/**
	 * Takes x and y in the 800 by 480 virtual space and draws only when x is inside a range
	 * widened by the plane's width in virtual units. XPos and YPos convert the point to world
	 * space.
	 */
	void DrawTexture(GL10 gl,SimplePlane vtDrawNode,float x,float y) 
	{
		if(x>0-getWidth(vtDrawNode.width())&&x<=800f+getWidth(vtDrawNode.width()/2))
			vtDrawNode.drawPos(gl,XPos(x),YPos(y));
	}
	/**
	 * Runs one logic frame in a fixed order: move the struck ball or start a new delivery, apply
	 * the bowling motion, then test stumps, bat and scoring zones, and last save the score.
	 */
	void GameLogic()
	{
		
		
	
			// A struck ball follows the shot vector for countValue until x reaches 6. The next
			// delivery starts then, or when an unhit ball passes x -6.
			if(ballHit||mGr.throw_ball.x<=-6)
			{
				if(ballHit&&mGr.throw_ball.x<6)
				{

					switch(mGr.countValue)
					{
					case 3:

						// The bowling step below still subtracts NormalSpeed, so a struck ball's
						// net x change is TopSpeed minus NormalSpeed.
						mGr.throw_ball.x+=M.TopSpeed1;
						mGr.throw_ball.y+=M.Yshotball1;
						break;
					case 4:

						mGr.throw_ball.x+=M.TopSpeed2;	
						mGr.throw_ball.y+=M.Yshotball2;
						break;
					case 5:
						mGr.throw_ball.x+=M.TopSpeed3;	
						mGr.throw_ball.y+=M.Yshotball3;
						break;
					case 6:
						mGr.throw_ball.x+=M.TopSpeed3;	
						mGr.throw_ball.y+=M.Yshotball4;
						break;	
					}

				}
				else

				{
					SetBall();
				}
			}
		
		

		// A new vertical speed is drawn every frame, which gives the path a jitter within BallMin
		// to BallMax.
		mGr.ySpeed = RandomRangeF(M.BallMin, M.BallMax);

		mGr.throw_ball.x-=	M.NormalSpeed;
	
		// Balldown latches the first time y drops below -0.65, so the ball keeps rising after the
		// bounce even once it is back above that height.
		if(mGr.throw_ball.y<-0.65f||Balldown)
		{
			Balldown=true;
			mGr.throw_ball.y+=mGr.ySpeed;
		}
		else
		{
			mGr.throw_ball.y-=mGr.ySpeed;
		}

		// The test is skipped while the wicket animation runs, so an overlap that lasts several
		// frames costs one wicket, not one per frame.
		if(!setStumps&&CircRectsOverlap(-0.99f, -0.5f, mGr.mImg_stump[0].width()/2,mGr.mImg_stump[0].Height()/2, mGr.throw_ball.x, mGr.throw_ball.y,mGr.mImg_ball1[0].Height()/2))
		{
			M.sound(mGr.mContext, R.drawable.wicket);
			setStumps= true;
			mGr.mWickets-=1;
		}
		// Swing frames 3 to 6 each test their own contact point along the bat. Since countP1
		// changes every frame, each point is live for one frame. A half-width of 0 makes the x
		// test a plain distance check against the ball radius, and a hit picks shot 3 or 4 at
		// random.
		if(!ballHit&&mGr.countP1==3&&CircRectsOverlap(-0.46f, -0.33f, 0, mGr.mImg_player2[3].Height()/4, mGr.throw_ball.x, mGr.throw_ball.y, mGr.mImg_ball1[0].Height()/2)&&setShots)
		{

			M.sound(mGr.mContext, R.drawable.bat);
			ballHit=true;
			mGr.countValue=mGr.mRand.nextBoolean()?3:4;
		}

		else {


			if(!ballHit&&mGr.countP1==4&&CircRectsOverlap(-0.43f, -0.30f, 0, mGr.mImg_player2[4].Height()/4, mGr.throw_ball.x, mGr.throw_ball.y,mGr.mImg_ball1[0].Height()/2))
			{

				if(setShots)
				{

					M.sound(mGr.mContext, R.drawable.bat);
					ballHit=true;
					mGr.countValue=mGr.mRand.nextBoolean()?3:4;
				}


			}
			else
				if(!ballHit&&mGr.countP1==5&&CircRectsOverlap(-0.4f,-0.18f,0,mGr.mImg_player2[5].Height()/4,  mGr.throw_ball.x, mGr.throw_ball.y,mGr.mImg_ball1[0].Height()/2))
				{
					if(setShots)
					{

						M.sound(mGr.mContext, R.drawable.bat);
						ballHit=true;
						mGr.countValue=mGr.mRand.nextBoolean()?3:4;
					}

				}
				else
					if(!ballHit&&mGr.countP1==6&&CircRectsOverlap(-0.36f,-0.1f,0,mGr.mImg_player2[6].Height()/4,  mGr.throw_ball.x, mGr.throw_ball.y,mGr.mImg_ball1[0].Height()/2))

					{
						if(setShots)
						{

							M.sound(mGr.mContext, R.drawable.bat);
							ballHit=true;
							mGr.countValue=mGr.mRand.nextBoolean()?3:4;
						}


					}

		}
		// Zones are tested only after contact. Each is a box around a marker texture, tested with
		// a small radius, and adds its runs once per delivery.
		if(ballHit){
			if(!boundary6&&CircRectsOverlap(0.915f, 0.820f, mGr.mImg_six[0].width()/2,mGr.mImg_six[0].Height()/2,  mGr.throw_ball.x, mGr.throw_ball.y,0.010f))
			{
				boundary6=true;
				M.sound(mGr.mContext, R.drawable.cheer);
				mGr.mScore+=6;

			}

			if(!boundary4&&CircRectsOverlap(0.98f, 0.460f, mGr.mImg_green[0].width()/2,mGr.mImg_green[0].Height()/2,  mGr.throw_ball.x, mGr.throw_ball.y,0.007f))
			{
				boundary4=true;
				M.sound(mGr.mContext, R.drawable.cheer);
				mGr.mScore+=4;

			}

			if(!boundary3&&CircRectsOverlap(0.980f, 0.150f, mGr.mImg_black[0].width()/2,mGr.mImg_black[0].Height()/2,   mGr.throw_ball.x, mGr.throw_ball.y,0.0095f))
			{
				boundary3=true;
				mGr.mScore+=3;

			}

			if(!boundary2&&CircRectsOverlap(0.980f, -0.110f, mGr.mImg_black[0].width()/2,mGr.mImg_black[0].Height()/2,   mGr.throw_ball.x, mGr.throw_ball.y,0.005f))
			{
				boundary2=true;
				mGr.mScore+=2;
			}
			if(!boundary1&&CircRectsOverlap(0.980f, -0.380f, mGr.mImg_black[0].width()/2,mGr.mImg_black[0].Height()/2,   mGr.throw_ball.x, mGr.throw_ball.y,0.005f))
			{
				boundary1=true;
				mGr.mScore+=1;
			}

		}
		// Runs every logic frame, so a new best score is caught on the frame it happens.
		SaveGameScore();
	}
	/**
	 * Parks the sliding box at x 1.5, off to the right, with the speed and touch flag reset, so
	 * the next screen that uses it slides it in.
	 */
	void ResetBox()
	{

		M.BOX_X=1.5f;
		M.BOX_Y=0;
		M.COUNTER_BOX=0;
		M.BOX_SPEED=0.1f;
		M.BOX_AFTER_TOUCH=false;
	}
	/**
	 * A press picks choice 1 or 2 by hit zone. A release with a choice sets BOX_AFTER_TOUCH, so
	 * the box slides out and DaySelectionReset applies the choice once it is past -2. The click
	 * plays on any event while a choice is held.
	 */
	boolean HandleDaySelection(MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			if(CircRectsOverlap(-0.4f, 0,  mGr.mTex_Select_Match[0][0].width(),mGr.mTex_Select_Match[0][0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=1;
			if(CircRectsOverlap(0.4f, 0,  mGr.mTex_Select_Match[0][0].width(),mGr.mTex_Select_Match[0][0].Height(),screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=2;


			break;
		case MotionEvent.ACTION_UP:	

			switch(mGr.mSel)
			{
			case 1:
				M.jinglePause();

				M.BOX_AFTER_TOUCH=true;
				break;
			case 2:
				M.jinglePause();
				M.BOX_AFTER_TOUCH=true;

				break;
			}
		}
		if(mGr.mSel!=0)M.sound(mGr.mContext, R.drawable.click);
		return true;
	}
	
	
	/**
	 * The pause button is checked first. A bat tap counts only when no swing is running and
	 * batReady is set. batReady stays false until SetBall, so each delivery allows one swing. The
	 * counters are zeroed so the swing and its contact frames start at frame 0.
	 */
	boolean HandleGamePlay(MotionEvent event)
	
	{
		if(event.getAction() == MotionEvent.ACTION_UP&&CircRectsOverlap(-0.8f, 0.8f, mGr.mTex_Pause.width()/2,mGr.mTex_Pause.Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
		{
			M.playStop();
			M.GameScreen=5;
		}
		else {
			if(event.getAction() == MotionEvent.ACTION_UP&&CircRectsOverlap(0.6f, -0.8f, mGr.mImg_bat[0].width()/2,mGr.mImg_bat[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f)&&!setShots)
			{
				if(batReady)
				{
					setShots=true;
					batReady=false;
					
					
					
					mGr.countW1=0;
					mGr.countP1=0;
					mGr.countX2=0;
					mGr.countX1=0;
					
				}
			}
			// Every touch that does not hit pause clears the menu highlight.
			mGr.mSel=0;
		}
		return false;
	}
/**
 * nextFloat returns a value in [0, 1), so the result lies in [rangeMin, rangeMax). For example,
 * range 0.01 to 0.03 with a draw of 0.5 gives 0.02.
 */
float RandomRangeF(float rangeMin, float rangeMax) {
        float range = rangeMax - rangeMin;
        return rangeMin+range*mGr.mfRand.nextFloat();
    }
/**
 * Keeps a best score for each of the levels 1, 5 and 11, chosen by mLevel; any other level stores
 * nothing here. The first new best of a run switches to screen 10.
 */
void SaveGameScore()
{

	if(mGr.mLevel==1)
		if(mGr.mHighScoreWicket1<mGr.mScore)
		{
			if(!isHighScore)
				M.GameScreen=10;
			isHighScore=true;
			mGr.mHighScoreWicket1=mGr.mScore;

		}
	if(mGr.mLevel==5)
		if(mGr.mHighScoreWicket5<mGr.mScore)
		{
			if(!isHighScore)
				M.GameScreen=10;
			isHighScore=true;
			mGr.mHighScoreWicket5=mGr.mScore;

		}
	if(mGr.mLevel==11)
		if(mGr.mHighScoreWicket11<mGr.mScore)
		{
			if(!isHighScore)
			M.GameScreen=10;
			isHighScore=true;

			mGr.mHighScoreWicket11=mGr.mScore;

		}


}
	/**
	 * This clears all state for one delivery and puts the ball back at (1, -0.1). It also counts
	 * the ball: the sixth ball wraps to 0 and adds an over. A reset therefore zeroes CurrentBall
	 * after calling here, so that no ball is counted before the first delivery.
	 */
	void SetBall()
	{
		mGr.countValue=0;
		batReady=true;
		Balldown=false;
		setStumps=false;
		ballHit=false;
		mGr.throw_ball.x=1;
		mGr.throw_ball.y=-0.1f;
		mGr.countW1=0;
		mGr.countX2=0;
		mGr.countX1=0;
		boundary6=false;
		boundary4=false;
		boundary3=false;
		boundary2=false;
		boundary1=false;
		
		mGr.CurrentBall++;
		if(mGr.CurrentBall==6)
		{
			mGr.CurrentBall=0;
			mGr.Current_Over++;
		}

	}
	/**
	 * Sends the touch to the handler for the current screen. Screens with no case, such as 10 and
	 * 13, ignore touches, and the method always returns false.
	 */
	public boolean TouchEvent(MotionEvent event)
	{
		switch(M.GameScreen)
		{
		case 2:
		case 15:
			HandleMenu(event);
			break;

		case 4 :
			HandleGamePlay(event);
			break;

		case 5 :
			HandlePause(event);
			break;

		case 6:
		case 18:
			HandleGameOver(event);
			break;

		case 8:	
			HandleDaySelection(event);
			break;
		case 14:

			// On release, the left button ends the activity, the middle one returns to the menu,
			// and the right one opens a market details URI built from this class's package name.
			if(event.getAction() == MotionEvent.ACTION_UP)
			{

				if(CircRectsOverlap(-0.65f, -0.8f,  mGr.mTex_Add[0].width()/2,mGr.mTex_Add[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				{
					// screen 0, so that the next start shows the logo, as Later does
					M.GameScreen=0;
					mGr.mStart.finish();

				}

				else if(CircRectsOverlap(0, -0.8f, mGr.mTex_Add[0].width()/2,mGr.mTex_Add[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				{
					M.GameScreen=2;
				}
				else if(CircRectsOverlap(0.65f, -0.8f, mGr.mTex_Add[0].width()/2,mGr.mTex_Add[0].Height()/2,screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				{
					Intent in2 = new Intent(Intent.ACTION_VIEW);
					in2.setData(Uri.parse("market://details?id="
							+ getClass().getPackage().getName()));
					mGr.mStart.startActivity(in2);
				}
				else if(CircRectsOverlap(0, -0f, mGr.mTex_Google.width()/2,mGr.mTex_Google.Height()/2,screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				{
					// The link from Constant.link is used only when the exit image has a bitmap.
					// With no image object or no bitmap, OFFLINE_EXIT_LINK is opened instead.
					if(mGr.mStart.mExitLoadImage!=null)
					{
						if(mGr.mStart.mExitLoadImage.bitmap!=null)
						{
							Intent in = new Intent(Intent.ACTION_VIEW);
							in.setData(Uri.parse(Constant.link.get(1)));
							mGr.mStart.startActivity(in);
						}
						else
						{
							Intent in = new Intent(Intent.ACTION_VIEW);
							in.setData(Uri.parse(Constant.OFFLINE_EXIT_LINK));
							mGr.mStart.startActivity(in);
						}
					}
					else
					{
						Intent in = new Intent(Intent.ACTION_VIEW);
						in.setData(Uri.parse(Constant.OFFLINE_EXIT_LINK));
						mGr.mStart.startActivity(in);
					}
				}
			}

			break;
		case 16:
			HandleTeamSelection(event);
			break;
		case 17:
			HandleMatchSel(event);
			break;
		}

		return false;
	}

	

	
	/**
	 * MOVE falls through to DOWN, so the highlight is worked out from scratch on every press and
	 * drag. On release each arrow steps its team number with wraparound. With 8 flags, stepping
	 * left from 0 gives 7 and stepping right from 7 gives 0.
	 */
	void HandleTeamSelection(MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:

		case MotionEvent.ACTION_DOWN:
			 mGr.mSel=0;
			if(CircRectsOverlap(-0.8f, -0.15f,  mGr.mTex_LeftArrow[0].width(),mGr.mTex_LeftArrow[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
				mGr.mSel=1;
			 if(CircRectsOverlap(-0.2f, -0.15f,  mGr.mTex_LeftArrow[0].width(),mGr.mTex_LeftArrow[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
				mGr.mSel=2;
			 if(CircRectsOverlap(0.2f, -0.15f,  mGr.mTex_LeftArrow[0].width(),mGr.mTex_LeftArrow[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
				mGr.mSel=3;
			 if(CircRectsOverlap(0.8f, -0.15f,  mGr.mTex_LeftArrow[0].width(),mGr.mTex_LeftArrow[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
				mGr.mSel=4;

			 if(CircRectsOverlap(-0.7f, -0.87f,  mGr.mTex_Back[0].width(),mGr.mTex_Back[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
					mGr.mSel=5;
			 if(CircRectsOverlap(0.7f, -0.87f,  mGr.mTex_Back[0].width(),mGr.mTex_Back[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
					mGr.mSel=6;
			
			break;
		case MotionEvent.ACTION_UP:	
			if(CircRectsOverlap(-0.8f, -0.15f,  mGr.mTex_LeftArrow[0].width(),mGr.mTex_LeftArrow[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
			{
				mGr.mSel=1;
				Constant.USER_TEAM_NUMBER--;
				if(Constant.USER_TEAM_NUMBER==-1)
				{
					Constant.USER_TEAM_NUMBER=mGr.mTex_Flag.length-1;
				}
			}
			 if(CircRectsOverlap(-0.2f, -0.15f,  mGr.mTex_LeftArrow[0].width(),mGr.mTex_LeftArrow[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
			{
				 
				mGr.mSel=2;
				Constant.USER_TEAM_NUMBER++;
				if(Constant.USER_TEAM_NUMBER==mGr.mTex_Flag.length)
				{
					Constant.USER_TEAM_NUMBER=0;
				}
			}
			 if(CircRectsOverlap(0.2f, -0.15f,  mGr.mTex_LeftArrow[0].width(),mGr.mTex_LeftArrow[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
			{
				 
				mGr.mSel=3;
				Constant.OPP_TEAM_NUMBER--;
				if(Constant.OPP_TEAM_NUMBER==-1)
				{
					Constant.OPP_TEAM_NUMBER=mGr.mTex_Flag.length-1;
				}
			}
			 if(CircRectsOverlap(0.8f, -0.15f,  mGr.mTex_LeftArrow[0].width(),mGr.mTex_LeftArrow[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
			{
				 
				mGr.mSel=4;
				Constant.OPP_TEAM_NUMBER++;
				if(Constant.OPP_TEAM_NUMBER==mGr.mTex_Flag.length)
				{
					Constant.OPP_TEAM_NUMBER=0;
				}
			}
			 if(CircRectsOverlap(-0.7f, -0.87f,  mGr.mTex_Back[0].width(),mGr.mTex_Back[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
			 {
				GameRender.advertisement.showAdvertisement();
					mGr.mSel=5;
					M.GameScreen=2;
				}
			 if(CircRectsOverlap(0.7f, -0.87f,  mGr.mTex_Back[0].width(),mGr.mTex_Back[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f))
				{
				 GameRender.advertisement.showAdvertisement();
					mGr.mSel=6;
					M.GameScreen=17;
				}
			
			
			// The click plays only when the release hit a zone, and the highlight is then cleared.
			if(mGr.mSel!=0) {M.sound(mGr.mContext, R.drawable.click);
			
			}
			 mGr.mSel=0;
		}
		
	}
	/**
	 * A press or drag marks the button under the finger, and the release acts on the last one
	 * marked: 1 goes to team selection and 2 to the menu.
	 */
	void HandleGameOver(MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

		case MotionEvent.ACTION_MOVE:
			if(CircRectsOverlap(-0.3f, -0.6f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=1;
			if(CircRectsOverlap(0.3f, -0.6f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=2;
			break;
		case MotionEvent.ACTION_UP:	

			switch (mGr.mSel) 
			{
			case 1:
				GameRender.advertisement.showAdvertisement();
				M.GameScreen=16;
				break;
			case 2:
				GameRender.advertisement.showAdvertisement();
				M.GameScreen=2;
				break;
			default:
				break;
			}
			if(mGr.mSel!=0) M.sound(mGr.mContext, R.drawable.click);

			mGr.mSel=0;

			break;
		}
	}
	/**
	 * Resuming starts the background sound again when sound is on, because pausing stopped it in
	 * HandleGamePlay.
	 */
	void HandlePause(MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

		case MotionEvent.ACTION_MOVE:
			if(CircRectsOverlap(-0.5f, -0.4f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=1;
			if(CircRectsOverlap(0.5f, -0.4f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=2;
			break;
		case MotionEvent.ACTION_UP:	

			switch (mGr.mSel) 
			{
			case 1:
				M.GameScreen=2;
				break;
			case 2:
				if(M.soundOn)
				{
					M.play(mGr.mContext, R.drawable.bgsound);
				}
				M.GameScreen=4;
				break;
			default:
				break;
			}
			if(mGr.mSel!=0) M.sound(mGr.mContext, R.drawable.click);

			mGr.mSel=0;

			break;
		}
	}
	/**
	 * Any of the three buttons starts the box sliding out. mSel is left set so that
	 * DaySelectionReset can read it once the box is past -2.
	 */
	void HandleOverSel(MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

		case MotionEvent.ACTION_MOVE:
			if(CircRectsOverlap(-0.5f, -0.4f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=1;
			if(CircRectsOverlap(0.0f, -0.4f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=2;
			if(CircRectsOverlap(0.5f, -0.4f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height(), screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=3;

			break;

		case MotionEvent.ACTION_UP:	

			switch (mGr.mSel) 
			{
			case 1:
			case 2:
			case 3:
				M.BOX_AFTER_TOUCH=true;

				break;

			default:
				break;
			}
			if(mGr.mSel!=0) M.sound(mGr.mContext, R.drawable.click);
			break;
		}

	}
	/**
	 * Drives the match slider. Tile k rests at offset -k, and a drag moves the offset by 3/1000
	 * per pixel, so 100 pixels to the left moves it by -0.3. A release snaps at most one tile from
	 * the current one: from tile 0 at -2.7 it snaps to tile 1 at -1.
	 */
	void HandleMatchSel(MotionEvent event)
	{
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			LastX=event.getX();
			mGr.mSel=0;
			// Only the index equal to MY_CURRENT_VALUE_IS can match, so a press on the centre tile
			// records that tile as mSel (one-based).
			for(int i=0;i<Constant.MENU_POSITION.length;i++)
			{

				if(CircRectsOverlap(0, -0.20f, mGr.mTex_MenuSlide[0].width()/3,mGr.mTex_MenuSlide[0].Height()/3, screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f)&&Constant.MY_CURRENT_VALUE_IS==i)
				{		
					mGr.mSel=i+1;
					tileTapped=true;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
		{
			// Both branches amount to adding 3*(x-LastX)/1000, so a drag to the left lowers the
			// offset and brings in later tiles.
			if(LastX>event.getX())
			{
				Constant.CURRENT_MENU_POSITION+=1*3*(event.getX()-LastX)/1000f;
			}
			if(LastX<event.getX())
			{
				Constant.CURRENT_MENU_POSITION-=1*3*(LastX-event.getX())/1000f;

			}
			// a longer drag is a scroll, not a tap on the tile
			if(Math.abs(LastX-event.getX())>10)
			tileTapped=false;
			LastX=event.getX();

		}
		break;
			
		case MotionEvent.ACTION_UP:
			
			// snap the slider to the nearest tile
			switch(Constant.MY_CURRENT_VALUE_IS)
	{

		// Tile 0 has no tile on its left, so any offset above -0.5 snaps back to 0.
		case 0:
			if(Constant.CURRENT_MENU_POSITION<-0.50f)
			{
				Constant.CURRENT_MENU_POSITION=-1;
				Constant.MY_CURRENT_VALUE_IS+=1;
				M.sound(mGr.mContext, R.drawable.click);
			}
			else
			{
				Constant.CURRENT_MENU_POSITION=(0);
				M.sound(mGr.mContext, R.drawable.click);
			}
			break;
		case 1:
			if(Constant.CURRENT_MENU_POSITION<-1.50f)
			{
				Constant.CURRENT_MENU_POSITION=-2;
				Constant.MY_CURRENT_VALUE_IS+=1;
			}
			else
				if(Constant.CURRENT_MENU_POSITION>-0.50f)
				{
					Constant.CURRENT_MENU_POSITION=0;
					M.sound(mGr.mContext, R.drawable.click);
					Constant.MY_CURRENT_VALUE_IS-=1;
				}
				else
				{
					Constant.CURRENT_MENU_POSITION=-1;
					M.sound(mGr.mContext, R.drawable.click);
				}
			break;
		case 2:
			if(Constant.CURRENT_MENU_POSITION<-2.50f)
			{
				Constant.CURRENT_MENU_POSITION=-3;
				M.sound(mGr.mContext, R.drawable.click);
				Constant.MY_CURRENT_VALUE_IS+=1;
			}
			else
				if(Constant.CURRENT_MENU_POSITION>-1.50f)
				{
					Constant.CURRENT_MENU_POSITION=-1;
					M.sound(mGr.mContext, R.drawable.click);
					Constant.MY_CURRENT_VALUE_IS-=1;
				}
				else
				{
					Constant.CURRENT_MENU_POSITION=-2;
					M.sound(mGr.mContext, R.drawable.click);
				}
			break;
		case 3:
			if(Constant.CURRENT_MENU_POSITION<-3.50f)
			{
				Constant.CURRENT_MENU_POSITION=-4;
				Constant.MY_CURRENT_VALUE_IS+=1;
				M.sound(mGr.mContext, R.drawable.click);
			}
			else
				if(Constant.CURRENT_MENU_POSITION>-2.50f)
				{
					Constant.CURRENT_MENU_POSITION=-2;
					Constant.MY_CURRENT_VALUE_IS-=1;
					M.sound(mGr.mContext, R.drawable.click);
				}
				else
				{
					Constant.CURRENT_MENU_POSITION=-3;
					M.sound(mGr.mContext, R.drawable.click);
				}
			break;
		case 4:
			if(Constant.CURRENT_MENU_POSITION<-4.50f)
			{
				Constant.CURRENT_MENU_POSITION=-5;
				Constant.MY_CURRENT_VALUE_IS+=1;
				M.sound(mGr.mContext, R.drawable.click);
			}
			else
				if(Constant.CURRENT_MENU_POSITION>-3.50f)
				{
					Constant.CURRENT_MENU_POSITION=-3;
					M.sound(mGr.mContext, R.drawable.click);
					Constant.MY_CURRENT_VALUE_IS-=1;
				}
				else
				{
					Constant.CURRENT_MENU_POSITION=-4;
					M.sound(mGr.mContext, R.drawable.click);
				}
			break;
		// Tile 5 has no tile on its right, so it can only step back or stay at -5.
		case 5:
			if(Constant.CURRENT_MENU_POSITION>-4.50f)
			{
				Constant.CURRENT_MENU_POSITION=-4;
				Constant.MY_CURRENT_VALUE_IS-=1;
				M.sound(mGr.mContext, R.drawable.click);
			}
			else
			{
				Constant.CURRENT_MENU_POSITION=-5;
				M.sound(mGr.mContext, R.drawable.click);
			}
			break;

	}

			for(int i=0;i<Constant.MENU_POSITION.length;i++)
			{

				// A tap opens a match only if it hits the centre tile, tileTapped is still set, and
				// that tile is unlocked. Opening sets the wickets and resets the game before going
				// to screen 8.
				if(CircRectsOverlap(0, -0.20f, mGr.mTex_MenuSlide[0].width()/3,mGr.mTex_MenuSlide[0].Height()/3, screen2worldX(event.getX()),screen2worldY(event.getY()),0.01f)&&Constant.MY_CURRENT_VALUE_IS==i&&tileTapped)
				{

					if(Constant.Lock_POSITION[i])
					{
						GameRender.advertisement.showAdvertisement();
						// The selection is stored before ResetCompleteGame because that method
						// reads WICKET at MY_Current_Selection.
						Constant.MY_Current_Selection=i;
						mGr.mWickets=Constant.WICKET[i];
	
						ResetCompleteGame();
						M.GameScreen=8;
						
					}
					else
					{
						// A locked tile only shows a notice; the screen stays the same.
						Toast.makeText(mGr.mContext, "First Unlock This Level", Toast.LENGTH_LONG).show();
					}

				}
			}
			// The tap state ends with every release, so the next tap must start with a fresh
			// press.
			mGr.mSel=0;
			tileTapped=false;
			break;


		}
	}
	/**
	 * A press or drag marks a button. Every zone uses the PlayB size, and later tests win where
	 * zones overlap. The release acts on the mark: 1 team selection, 2 share, 3 developer page, 4
	 * screen 19, 5 screen 12, 6 the rating page, 7 sound on or off.
	 */
	void HandleMenu(MotionEvent event)
	{
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

		case MotionEvent.ACTION_MOVE:

			if(CircRectsOverlap(-0.8f, 0.5f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=1;
			 if(CircRectsOverlap(0.77f, 0.10f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=2;
			 if(CircRectsOverlap(0.77f, -0.30f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=3;
			 if(CircRectsOverlap(-0.77f, 0.10f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=4;
			 if(CircRectsOverlap(-0.75f, -0.30f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=5;
			 if(CircRectsOverlap(0.79f, 0.50f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=6;
			 if(CircRectsOverlap(0.5f, 0.80f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
				mGr.mSel=7;
			break;
		case MotionEvent.ACTION_UP:	

			
			switch(mGr.mSel)
			{
			case 1:
				GameRender.advertisement.showAdvertisement();
				M.GameScreen=16;
				break;
			case 2:
				shareToFriends();
				break;
			case 3:
				{
					Intent in = new Intent(Intent.ACTION_VIEW);
					in.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
					mGr.mStart.startActivity(in);
				}
				
				break;
			case 4:
				GameRender.advertisement.showAdvertisement();
				M.GameScreen=19;
				
				break;
			case 5:
				GameRender.advertisement.showAdvertisement();
				M.GameScreen=12;
				break;
			case 6:
				{
				Intent in1 = new Intent(Intent.ACTION_VIEW);
				in1.setData(Uri.parse("market://details?id="
						+ getClass().getPackage().getName()));
				mGr.mStart.startActivity(in1);
				}
				break;
			case 7:
				M.soundOn=!M.soundOn;
				if(M.soundOn)
				{
					M.jinglePlay(mGr.mContext, R.drawable.escape);
				}
				else
				{
					M.jinglePause();
				}
				break;
			
			}
			// The two corner images are tested on every release, whatever mSel holds.
			if(CircRectsOverlap(-0.8f, -0.8f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
			{
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.callertracker"));
				mGr.mStart.startActivity(in);
				
			}
			if(CircRectsOverlap(0.8f, -0.8f,  mGr.mTex_PlayB[0].width()/2,mGr.mTex_PlayB[0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()),0.05f))
			{
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.trainsim"));
				mGr.mStart.startActivity(in);
			}
			// Every chosen button except the sound toggle resets the sliding box, so the next
			// screen that uses it slides in again.
			if(mGr.mSel!=0) 
			{
				if(mGr.mSel!=7)
					ResetBox();
				M.sound(mGr.mContext, R.drawable.click);
				
				
				
			}
			mGr.mSel=0;
			break;
			
		}
	}
	/**
	 * Sends a plain-text recommendation through the system chooser. Any exception from building or
	 * starting it is caught, and the menu stays as it was.
	 */
	public void shareToFriends() {
		try {
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "Best Game Download");
			String sAux = "\nLet me recommend you this application\n\n";
			sAux = sAux + "https://play.google.com/store/apps/details?id=com.example.cricketgame"+" \n\n";
			i.putExtra(Intent.EXTRA_TEXT, sAux);
			mGr.mStart.startActivity(Intent.createChooser(i, "choose one"));
		} catch (Exception e) {

		}

	}

	/**
	 * Draws at world coordinates as given, with no virtual-space conversion.
	 */
	void DrawTextureMy(GL10 gl,SimplePlane sp,float x,float y)
	{
		sp.drawPos(gl, x, y);
	}


	/**
	 * Maps a virtual x (0 to 800) to screen pixels and then to world space. 400 gives 0 and 800
	 * gives 1 on any screen width.
	 */
	float XPos(float xPos)									//Convert Virtual To Image
	{
		return screen2worldX(M.ScreenWidth/800f*xPos);
	}
	/**
	 * A virtual y of 0 gives world 1 (the top), 240 gives 0 and 480 gives -1.
	 */
	float YPos(float yPos)									//Convert Virtual To Image
	{
		return screen2worldY(M.ScreenHeight/480f*yPos);
	}
	void drawImg(GL10 gl,SimplePlane sp,float x,float y)
	{
		sp.drawPos(gl, x, y);
	}
	void drawImgScale(GL10 gl,SimplePlane sp,float scal,float x,float y)
	{
		sp.drawScal(gl, scal, scal, x, y);
	}
	/**
	 * Converts a world height to virtual pixels: the 2-unit world height spans 480, which is 240
	 * per unit.
	 */
	float getHeight(float h)
	{
		return (240f*h);
	}
	/**
	 * The 2-unit world width spans 800 virtual pixels, which is 400 per unit. A width of 0.25
	 * gives 100.
	 */
	float getWidth(float w)
	{
		return (400f*w);
	}
	/**
	 * Pixel 0 maps to -1, the centre to 0 and the right edge to 1.
	 */
	float screen2worldX(float x){
		return ((x / M.ScreenWidth) - 0.5f) * 2;
	}

	/**
	 * The sign is flipped because screen y grows downward: pixel 0 gives 1 and the bottom edge
	 * gives -1.
	 */
	float screen2worldY(float y){
		return ((y / M.ScreenHeight) - 0.5f) * (-2);
	}
	void DrawTextureS(GL10 gl,SimplePlane sp,float x,float y,float s)
	{
		sp.drawScal(gl, s, s, x, y);
	}
	
	/**
	 * Order matters here. GameReset runs first, then the level and wickets come from the
	 * selection, then SetBall clears the delivery. SetBall also counts a ball, so the ball and
	 * over counters are zeroed after it, and cnt is zeroed for the help-overlay timing on screen
	 * 13.
	 */
	void ResetCompleteGame()
	{
		mGr.GameReset();
		mGr.mLevel=mGr.mWickets=Constant.WICKET[Constant.MY_Current_Selection];
		SetBall();
		mGr.CurrentBall=0;
		mGr.Current_Over=0;
		cnt=0;
		M.play(mGr.mContext, R.drawable.bgsound);
		
	}
	
	
	/**
	 * Builds the share text from the app label followed by the store address for this class's
	 * package.
	 */
	public void ShareLink()
	{
		int stringId = mGr.mStart.getApplicationInfo().labelRes;
		String sAux = mGr.mStart.getString(stringId);


		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		sAux = sAux + "https://play.google.com/store/apps/details?id="+getClass().getPackage().getName();

		intent.putExtra(Intent.EXTRA_TEXT, sAux);

		mGr.mStart.startActivity(Intent.createChooser(intent, ""));

	}
	/**
	 * Runs once a sliding box has left past -2. It resets the box and then acts on the screen and
	 * mSel. On screen 8, choices 1 and 2 pick background 0 or 1 and go to screen 9, which Draw
	 * turns into 13. On screen 10 play resumes on 4. mSel is always cleared at the end.
	 */
	public void DaySelectionReset()
	{
		M.BOX_X=1.5f;
		M.BOX_Y=0;
		M.COUNTER_BOX=0;
		M.BOX_SPEED=0.1f;
		M.BOX_AFTER_TOUCH=false;
		if(mGr.mSel!=0&&mGr.mSel<=2&&M.GameScreen==8)
		{
			mGr.bgno=mGr.mSel-1;
			M.GameScreen=9;
		}
		else if(mGr.mSel!=0&&mGr.mSel<=3&&M.GameScreen==9)
		{
			// The three choices set level 1, 5 or 11 with 1, 3 or 5 wickets, so SaveGameScore
			// stores the result for the matching level.
			switch(mGr.mSel)
			{
			case 1:
				SetBall();
				mGr.GameReset();
				mGr.mWickets=mGr.mLevel=1;
				cnt=0;
				M.play(mGr.mContext, R.drawable.bgsound);
				M.GameScreen=13;
				break;
			case 2:
				SetBall();
				mGr.GameReset();
				cnt=0;
				mGr.mLevel=5;
				mGr.mWickets=3;
				M.play(mGr.mContext, R.drawable.bgsound);
				M.GameScreen=13;
				break;
			case 3:
				SetBall();
				mGr.GameReset();
				cnt=0;
				mGr.mLevel=11;
				mGr.mWickets=5;
				M.play(mGr.mContext, R.drawable.bgsound);
				M.GameScreen=13;
				break;
			}
		}
		else if(mGr.mSel!=0&&mGr.mSel<=2&&M.GameScreen==5)
		{
			switch(mGr.mSel)
			{
			case 1:
				M.GameScreen=2;
				break;
			case 2:
				M.GameScreen=4;
				break;
			}
		}

		else if(M.GameScreen==10)
			M.GameScreen=4;
		mGr.mSel=0;

	}



	/**
	 * Converts 0 to 255 channel values to the 0 to 1 range for the tint. The team colour 255, 128,
	 * 0 becomes 1, about 0.502 and 0.
	 */
	void DrawRGB(GL10 gl,SimplePlane sp,float x,float y,float R,float G,float B)
	{
		sp.drawRGBTS(gl, x, y, R/255f, G/255f,B/255f, 1, 1, 1);

	}
}
