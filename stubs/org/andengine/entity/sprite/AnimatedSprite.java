package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: steps through the frames of its tiled region on engine
 * updates, each for its duration in milliseconds, and tells its listener.
 */
public class AnimatedSprite extends Sprite
{
	public interface IAnimationListener
	{
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex, mLastTileIndex;
	private boolean mLoop, mAnimationRunning;
	private float mFrameMillisElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getTileCount()
	{
		return mTileCount;
	}

	public int getCurrentTileIndex()
	{
		return mCurrentTileIndex;
	}

	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener)
	{
		long[] frameDurations = new long[mTileCount];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, mTileCount - 1, pLoop, pAnimationListener);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop, IAnimationListener pAnimationListener)
	{
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mCurrentTileIndex = pFirstTileIndex;
		mFrameMillisElapsed = 0;
		mAnimationRunning = true;
		if (mAnimationListener != null)
		{
			mAnimationListener.onAnimationStarted(this, pLoop ? -1 : 0);
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		super.onUpdate(pSecondsElapsed);
		mFrameMillisElapsed += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameMillisElapsed >= mFrameDurations[mCurrentTileIndex - mFirstTileIndex])
		{
			mFrameMillisElapsed -= mFrameDurations[mCurrentTileIndex - mFirstTileIndex];
			int oldTileIndex = mCurrentTileIndex;
			if (mCurrentTileIndex < mLastTileIndex)
			{
				mCurrentTileIndex++;
				if (mAnimationListener != null)
				{
					mAnimationListener.onAnimationFrameChanged(this, oldTileIndex, mCurrentTileIndex);
				}
			}
			else if (mLoop)
			{
				mCurrentTileIndex = mFirstTileIndex;
				if (mAnimationListener != null)
				{
					mAnimationListener.onAnimationLoopFinished(this, -1, -1);
				}
			}
			else
			{
				mAnimationRunning = false;
				if (mAnimationListener != null)
				{
					mAnimationListener.onAnimationFinished(this);
				}
			}
		}
	}
}
