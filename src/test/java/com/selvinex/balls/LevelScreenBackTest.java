/*
 * Checks that pressing back on the level screen, reached through the menu's Play button, shows the
 * menu scene again.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenBackTest
{
	@Test
	public void theBackKeyOnTheLevelScreenShowsTheMenu()
	{
		Game game = new Game();
		game.levels();
		game.back();
		assertTrue(game.scene() instanceof MenuScene);
	}
}
