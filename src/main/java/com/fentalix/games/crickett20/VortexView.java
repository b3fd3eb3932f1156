package com.fentalix.games.crickett20;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The GL view of layout game: it hands every touch to the game's root group.
 */
public class VortexView extends GLSurfaceView {

	GameRender mRenderer;

	public VortexView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void showRenderer(GameRender renderer) {
		mRenderer = renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mRenderer.root.TouchEvent(event);
		// keeps the gesture, so that its moves and release come here too
		return true;
	}
}
