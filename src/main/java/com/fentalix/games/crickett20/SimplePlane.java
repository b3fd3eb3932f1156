/*
 * A quad of fixed world size centred on its own origin. Every draw method goes through
 * Mesh.drawMesh, with an untinted, opaque colour unless drawRGBTS supplies one.
 */
package com.fentalix.games.crickett20;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad of a given size in world units (the screen is -1..1 on both axes).
 */
public class SimplePlane extends Mesh {

	private final float mWidth, mHeight;

	public SimplePlane(float width, float height, int textureId) {
		mWidth = width;
		mHeight = height;
		mTextureId = textureId;
		// Corners go bottom-left, bottom-right, top-left, top-right, the triangle-strip order that
		// Mesh's texture corners follow. For example, a width of 0.5 spans -0.25..0.25.
		mVertices = buffer(new float[] { -width / 2, -height / 2, width / 2, -height / 2,
				-width / 2, height / 2, width / 2, height / 2 });
	}

	float width() {
		return mWidth;
	}

	float Height() {
		return mHeight;
	}

	void draw(GL10 gl) {
		drawMesh(gl, 0, 0, 1, 1, 1, 1, 1, 1);
	}

	void drawPos(GL10 gl, float x, float y) {
		drawMesh(gl, x, y, 1, 1, 1, 1, 1, 1);
	}

	void drawScal(GL10 gl, float sx, float sy, float x, float y) {
		drawMesh(gl, x, y, sx, sy, 1, 1, 1, 1);
	}

	void drawRGBTS(GL10 gl, float x, float y, float r, float g, float b, float alpha, float sx, float sy) {
		drawMesh(gl, x, y, sx, sy, r, g, b, alpha);
	}
}
