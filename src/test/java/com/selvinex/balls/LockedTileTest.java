/*
 * Checks that touching a locked tile leaves the level screen showing and does not change the level
 * to load.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockedTileTest
{
	@Test
	public void aLockedTileDoesNothing()
	{
		Game game = new Game();
		LevelScene levels = game.levels();
		game.tap(levels.getChildByIndex(1));
		game.idle(100);
		assertSame(levels, game.scene());
		// It stays 1 because a locked tile's touch handler returns before setting it.
		assertEquals(1, game.rm.go_to_level);
	}
}
