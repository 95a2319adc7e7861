/*
 * Checks the start of the game. The splash logo stays for about two seconds before the menu
 * appears with its Play and Rate me buttons and texts. The level file holds fifteen levels in file
 * order, each with as many enemy balls as its stated count.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest
{
	@Test
	public void showsTheLogoThenAfterTwoSecondsTheMenu()
	{
		Game game = new Game();
		assertTrue(game.scene() instanceof SplashScene);
		assertSame(game.rm.logoTR, ((Sprite) game.scene().getChildByIndex(0)).getTextureRegion());
		// 1900 ms is still within the splash; 200 more, 2100 in all, passes the two seconds.
		game.idle(1900);
		assertTrue(game.scene() instanceof SplashScene);
		game.idle(200);
		assertTrue(game.scene() instanceof MenuScene);
		assertSame(game.rm.buttonPlayTR, ((Sprite) game.scene().getChildByIndex(0)).getTextureRegion());
		assertSame(game.rm.buttonRateTR, ((Sprite) game.scene().getChildByIndex(1)).getTextureRegion());
		assertEquals("Play|Rate me!|", Game.texts(game.scene()));
	}

	@Test
	public void shipsFifteenLevelsInFileOrderWithTheirEnemyBalls()
	{
		// Reads the level file directly, without playing through the screens, using an activity
		// that is built but not set up.
		XMLLevelReader.prepareXML(Robolectric.buildActivity(GameActivity.class).get());
		XMLLevelReader.getInstance().readXML();
		assertEquals(15, XMLLevelReader.getInstance().levels_list.size());
		for (int i = 1; i <= 15; i++)
		{
			Level level = XMLLevelReader.getInstance().getLevel(i);
			assertEquals(i, level.getLevel());
			assertEquals(level.getBall().size(), level.getNum_of_balls());
		}
	}
}
