package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's Sound: no audio is played; it keeps its volume and counts its plays.
 */
public class Sound
{
	private float mVolume = 1;
	private int mPlayCount;

	/**
	 * Always true here; AndEngine's Sound gives true only once its sample has loaded.
	 */
	public boolean isLoaded()
	{
		return true;
	}

	public void play()
	{
		mPlayCount++;
	}

	public int getPlayCount()
	{
		return mPlayCount;
	}

	public float getVolume()
	{
		return mVolume;
	}

	public void setVolume(float pVolume)
	{
		mVolume = pVolume;
	}
}
