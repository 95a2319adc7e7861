package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Line: a segment from (x1, y1) to (x2, y2).
 */
public class Line extends Entity
{
	private final float mX2, mY2;

	public Line(float pX1, float pY1, float pX2, float pY2, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX1, pY1, Math.abs(pX2 - pX1), Math.abs(pY2 - pY1));
		mX2 = pX2;
		mY2 = pY2;
	}

	public float getX1()
	{
		return mX;
	}

	public float getY1()
	{
		return mY;
	}

	public float getX2()
	{
		return mX2;
	}

	public float getY2()
	{
		return mY2;
	}
}
