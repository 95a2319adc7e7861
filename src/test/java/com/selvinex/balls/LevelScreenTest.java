/*
 * Checks the level screen on a fresh start: fifteen tiles in level order, only the first with the
 * unlocked texture, and each labelled with its level number.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest
{
	@Test
	public void playShowsAGridOfTheFifteenLevelsWithOnlyTheFirstUnlocked()
	{
		Game game = new Game();
		LevelScene levels = game.levels();
		assertEquals(15, levels.getChildCount());
		for (int i = 0; i < 15; i++)
		{
			Sprite tile = (Sprite) levels.getChildByIndex(i);
			// Tile i stands for level i + 1; every tile but the first must use the other region.
			assertSame(i == 0 ? game.rm.mITextureRegion_Unlocked : game.rm.mITextureRegion, tile.getTextureRegion());
			assertEquals(String.valueOf(i + 1), ((Text) tile.getChildByIndex(0)).getText());
		}
	}
}
