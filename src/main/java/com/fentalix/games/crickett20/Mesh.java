package com.fentalix.games.crickett20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * What a textured quad's drawing shares: its corners, the texture's corners and the texture.
 */
public class Mesh {

	private static final FloatBuffer TEXTURE = buffer(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	FloatBuffer mVertices;
	int mTextureId;

	static FloatBuffer buffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	/** Draws the quad centred at x, y, scaled by sx, sy and tinted by r, g, b, alpha. */
	void drawMesh(GL10 gl, float x, float y, float sx, float sy, float r, float g, float b, float alpha) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(sx, sy, 1);
		gl.glColor4f(r, g, b, alpha);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEXTURE);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}
}
