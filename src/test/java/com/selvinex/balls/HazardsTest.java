/*
 * Checks that level 15 gives each blade, spike and burning platform in its data a sprite of the
 * matching texture. It also checks that the physics world holds exactly the bodies the level
 * builds, and that the blade sprite turns as engine time passes.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HazardsTest
{
	/**
	 * Counts the scene's direct children that are sprites drawn with this very region; regions are
	 * compared by identity, not by equality.
	 */
	private static int sprites(Scene scene, ITextureRegion region)
	{
		int count = 0;
		for (int i = 0; i < scene.getChildCount(); i++)
		{
			if (scene.getChildByIndex(i) instanceof Sprite && ((Sprite) scene.getChildByIndex(i)).getTextureRegion() == region)
			{
				count++;
			}
		}
		return count;
	}

	@Test
	public void bladesSpikesAndBurningPlatformsGetTheirSpritesAndBodies()
	{
		Game game = new Game();
		GameScene level = game.play(15);
		Level data = level.level_game;
		assertEquals(data.getBlades().size(), sprites(level, game.rm.bladeTR));
		assertEquals(data.getSpikes().size(), sprites(level, game.rm.spikeTR));
		assertEquals(data.getBurningPlatforms().size(), sprites(level, game.rm.burningTR));
		assertEquals(Game.bodiesOf(data), game.rm.physicsWorld.getBodyCount());
		float rotation = level.blade_sprite.getRotation();
		game.idle(100);
		// With a delta of 1, the rotation must change by more than 1 within 100 ms for the
		// assertion to pass.
		assertNotEquals(rotation, level.blade_sprite.getRotation(), 1);
	}
}
