package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's AudioOptions: keeps whether the game needs sound.
 */
public class AudioOptions
{
	private boolean mNeedsSound;

	public AudioOptions setNeedsSound(boolean pNeedsSound)
	{
		mNeedsSound = pNeedsSound;
		return this;
	}
}
