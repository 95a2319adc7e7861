/*
 * Checks both ways to lose. On level 4, pushes toward a blade break the ball. On level 5, pushes
 * toward the bottom bring it onto a burning platform, where it melts. Each time, the ball's sprite
 * ends hidden, its sound plays once, and the overlay offers levels and repeat but no next.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoseTest
{
	/**
	 * A lost level shows the game-over text with the levels and repeat buttons attached, and no
	 * next button at all.
	 */
	private static void assertLost(GameScene level)
	{
		assertTrue(Game.texts(level).contains("Game over!|"));
		assertSame(level, level.pc.levels.getParent());
		assertSame(level, level.pc.repeat.getParent());
		assertNull(level.pc.next);
	}

	@Test
	public void aBladeBreaksTheBallAndABurningPlatformMeltsItAndTheGameIsOver()
	{
		Game game = new Game();
		// Unlocks level 5 ahead of time so its tile can be opened after losing level 4.
		UserInfo.getInstance().unlockLevel(5);
		GameScene blade = game.play(4);
		for (int i = 0; i < 10 && !blade.pc.game_over; i++)
		{
			game.push(400, 160);
		}
		game.idle(1000);
		assertFalse(blade.ball1_sprite_break.isVisible());
		assertEquals(1, blade.mBreakSound.getPlayCount());
		assertLost(blade);

		game.tap(blade.pc.levels);
		game.idle(100);
		GameScene burner = game.open(5);
		for (int i = 0; i < 10 && !burner.pc.game_over; i++)
		{
			game.push(400, 460);
		}
		game.idle(1000);
		// The melt uses its own sprite; the break sprite is not even attached to the scene.
		assertNull(burner.ball1_sprite_break.getParent());
		assertSame(burner, burner.ball1_sprite_melt.getParent());
		assertFalse(burner.ball1_sprite_melt.isVisible());
		assertEquals(1, burner.mMeltSound.getPlayCount());
		assertLost(burner);
	}
}
