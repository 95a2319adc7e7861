package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinTest
{
	/**
	 * Checks winning level 1. Pushing at its first enemy until the game ends must crack and break
	 * it once each and hide its sprite. It must show the win text with the levels, repeat and next
	 * buttons, and unlock level 2 both in memory and in the preferences.
	 */
	@Test
	public void breakingTheLastEnemyWinsAndUnlocksTheNextLevel()
	{
		Game game = new Game();
		GameScene level = game.play(1);
		// Hides the tutorial, so the pushes that follow move the ball.
		game.tap(400, 240);
		game.playUntilOver(level);

		BodyBall enemy = level.body_enemy_LIST.get(0);
		assertTrue(enemy.isCracked());
		assertTrue(enemy.getHealth() <= 0);
		assertEquals(1, level.mCrackSound.getPlayCount());
		assertEquals(1, level.mBreakSound.getPlayCount());
		assertFalse(level.ball2_sprite.isVisible());
		assertTrue(Game.texts(level).contains("You win!|"));
		assertSame(level, level.pc.levels.getParent());
		assertSame(level, level.pc.repeat.getParent());
		assertSame(level, level.pc.next.getParent());
		assertEquals(2, UserInfo.getInstance().getMaxLevelUnlocked());
		assertEquals(2, game.activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getInt("UNLOCKED_LEVELS", 1));
	}
}
