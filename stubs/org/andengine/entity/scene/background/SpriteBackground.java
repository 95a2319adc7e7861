package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

/**
 * Stand-in for AndEngine's SpriteBackground: a sprite behind the scene.
 */
public class SpriteBackground extends Background
{
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite)
	{
		super(0, 0, 0);
		mSprite = pSprite;
	}

	public Sprite getSprite()
	{
		return mSprite;
	}
}
