package com.selvinex.balls;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;

import java.util.Arrays;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;

/**
 * A ball in play, the player's or an enemy: its body, its sprite with the break strip, and its
 * health.
 */
public class BodyBall
{
	private float health;
	private boolean cracked = false;
	private Body body;
	private AnimatedSprite animatedSprite;
	
	public BodyBall(float health)
	{
		this.health = health;
	}
	
	public void setBody(Body body)
	{
		this.body = body;
	}
	
	public Body getBody()
	{
		return body;
	}
	
	public void setAnimatedSprite(AnimatedSprite animatedSprite)
	{
		this.animatedSprite = animatedSprite;
	}
	
	public float getHealth()
	{
		return health;
	}
	
	public void decrementHealth(float damage)
	{
		health -= damage;
	}
	
	public boolean isCracked()
	{
		return cracked;
	}
	
	/**
	 * Shows the ball cracked by playing the first half of its break strip once.
	 */
	public void crackBall(long frameMillis, Sound sound)
	{
		cracked = true;
		sound.play();
		// Half the strip's tiles: with 10 tiles the crack plays frames 0 to 5, six frames in all.
		int lastFrame = animatedSprite.getTileCount() / 2;
		// One duration for each frame from first to last inclusive, so the count is lastFrame + 1.
		animatedSprite.animate(frameDurations(frameMillis, lastFrame + 1), 0, lastFrame, false, null);
	}
	
	/**
	 * Breaks the ball: the break strip runs on to its last frame, then the ball is hidden. The body
	 * collides with nothing from now on, so a broken ball is never hit or counted again.
	 */
	public void animate(long frameMillis, Sound sound)
	{
		// A mask of 0 matches no category, so Box2D lets none of these fixtures collide with
		// anything.
		Filter noCollisions = new Filter();
		noCollisions.maskBits = 0;
		for (Fixture fixture : body.getFixtureList())
		{
			fixture.setFilterData(noCollisions);
		}
		sound.play();
		// The strip carries on from the current tile, so a cracked ball does not replay its crack
		// frames.
		int firstFrame = animatedSprite.getCurrentTileIndex();
		int lastFrame = animatedSprite.getTileCount() - 1;
		// With 10 tiles and a crack stopped at 5, this plays frames 5 to 9 with five durations.
		animatedSprite.animate(frameDurations(frameMillis, lastFrame - firstFrame + 1), firstFrame, lastFrame, false,
				new AnimatedSprite.IAnimationListener()
				{
					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) { }
					@Override
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) { }
					@Override
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) { }
					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
					{
						// Only the sprite is hidden; the body stays in the physics world.
						animatedSprite.setVisible(false);
					}
				});
	}
	
	/**
	 * Every frame is shown for the same frameMillis.
	 */
	private static long[] frameDurations(long frameMillis, int frames)
	{
		long[] durations = new long[frames];
		Arrays.fill(durations, frameMillis);
		return durations;
	}
}
