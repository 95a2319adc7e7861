/*
 * Checks that an unlocked level tile leads through the loading screen into its level, and that
 * pressing back in the level returns to the level screen, where another tile still opens its own
 * level.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseLevelTest
{
	@Test
	public void anUnlockedTileOpensItsLevelThroughTheLoadingScreenAndBackLeadsToTheLevelScreen()
	{
		Game game = new Game();
		// Raising the unlocked level to 3 unlocks tiles 1 to 3, so the third tile, index 2,
		// responds to a touch.
		UserInfo.getInstance().unlockLevel(3);
		game.tap(game.levels().getChildByIndex(2));
		assertTrue(game.scene() instanceof LoadingScene);
		assertSame(game.rm.tapTR, ((Sprite) game.scene().getChildByIndex(0)).getTextureRegion());
		// A tap at the camera centre leaves the loading screen and starts the chosen level.
		game.tap(400, 240);
		assertEquals(3, ((GameScene) game.scene()).level_game.getLevel());

		game.back();
		game.idle(100);
		assertTrue(game.scene() instanceof LevelScene);
		assertEquals(2, game.open(2).level_game.getLevel());
	}
}
