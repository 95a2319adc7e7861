package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Stand-in for AndEngine's TouchEvent: a touch's action and its point in camera coordinates.
 */
public class TouchEvent
{
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(int pAction, float pX, float pY)
	{
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public boolean isActionDown()
	{
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}
}
