/*
 * Plays levels to their end, once by losing and once by winning, then follows each end button.
 * Repeat and next pass through the loading screen, and levels returns to the level screen. Each
 * started level must leave the physics world with exactly the bodies it builds, so no body from
 * the level before may remain.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndOverlayTest
{
	private static void loseOnTheBlade(Game game, GameScene level)
	{
		// At most ten pushes toward the camera point 400, 160, stopping as soon as the game is
		// over; the idle afterwards lets the break and the end overlay finish.
		for (int i = 0; i < 10 && !level.pc.game_over; i++)
		{
			game.push(400, 160);
		}
		game.idle(1000);
	}

	/** The loading screen, then the level it starts. */
	private static GameScene startFromLoading(Game game, int level)
	{
		assertTrue(game.scene() instanceof LoadingScene);
		game.idle(100);
		game.tap(400, 240);
		GameScene started = (GameScene) game.scene();
		assertEquals(level, started.level_game.getLevel());
		// An exact count, so any body left over from the previous level fails the check.
		assertEquals(Game.bodiesOf(started.level_game), game.rm.physicsWorld.getBodyCount());
		return started;
	}

	@Test
	public void repeatNextAndLevelsLeadOnWithOnlyTheNewLevelsBodies()
	{
		Game game = new Game();
		GameScene lost = game.play(4);
		loseOnTheBlade(game, lost);
		game.tap(lost.pc.repeat);
		GameScene repeated = startFromLoading(game, 4);

		loseOnTheBlade(game, repeated);
		game.tap(repeated.pc.levels);
		game.idle(100);
		assertTrue(game.scene() instanceof LevelScene);

		// Level 1 can be opened because the first level is unlocked from the start.
		GameScene won = game.open(1);
		game.tap(400, 240);
		game.playUntilOver(won);
		game.tap(won.pc.next);
		startFromLoading(game, 2);
	}
}
