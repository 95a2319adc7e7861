package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera: the visible area of the scene, which fills the view.
 */
public class Camera
{
	private final float mX, mY, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}
}
