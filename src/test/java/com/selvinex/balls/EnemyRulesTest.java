/*
 * Checks an enemy's damage rules on level 2. A hit at full health only takes health off it. A hit
 * when its health is low cracks it with one crack sound. The hit that takes its health to zero
 * breaks it with one break sound. After the break, pushing through its place neither damages it
 * nor changes the remaining count.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnemyRulesTest
{
	/** Pushes the ball at the enemy, frame by frame, until a contact takes health off it or cracks it. */
	private static void hit(Game game, BodyBall enemy)
	{
		float health = enemy.getHealth();
		boolean cracked = enemy.isCracked();
		// The loops stop as soon as health or the cracked flag changes: at most ten pushes, each
		// followed by up to 90 frames of 16 ms, about 1.4 seconds.
		for (int push = 0; push < 10 && health == enemy.getHealth() && cracked == enemy.isCracked(); push++)
		{
			game.waitAsPlayer();
			// The body's position is multiplied by 32 to give the camera point that is tapped.
			game.tap(enemy.getBody().getPosition().x * 32, enemy.getBody().getPosition().y * 32);
			for (int frame = 0; frame < 90 && health == enemy.getHealth() && cracked == enemy.isCracked(); frame++)
			{
				game.idle(16);
			}
		}
	}

	@Test
	public void anEnemyCracksOnAHitAtHalfHealthAndBreaksAndCountsOnceAtNone()
	{
		Game game = new Game();
		GameScene level = game.play(2);
		BodyBall enemy = level.body_enemy_LIST.get(0);
		hit(game, enemy);
		assertFalse(enemy.isCracked());
		assertTrue(enemy.getHealth() > 0);

		// Taking off the health minus 20 leaves exactly 20; for example, 100 minus 80 leaves 20,
		// low enough for the next hit to crack the enemy.
		enemy.decrementHealth(enemy.getHealth() - 20);
		hit(game, enemy);
		assertTrue(enemy.isCracked());
		assertEquals(1, level.mCrackSound.getPlayCount());
		// Hits again, at most ten times, until the enemy's health is at or below zero.
		for (int i = 0; i < 10 && enemy.getHealth() > 0; i++)
		{
			hit(game, enemy);
		}
		// Further hits after the crack must not play the crack sound a second time.
		assertEquals(1, level.mCrackSound.getPlayCount());
		assertEquals(1, level.mBreakSound.getPlayCount());
		assertEquals(1, level.num_of_balls_remaining);

		// Pushing through the place where it broke neither hits nor counts it again.
		float x = enemy.getBody().getPosition().x * 32, y = enemy.getBody().getPosition().y * 32;
		float health = enemy.getHealth();
		for (int i = 0; i < 3; i++)
		{
			game.push(x, y);
		}
		// A delta of 0 requires the health to stay exactly where it was after the break.
		assertEquals(health, enemy.getHealth(), 0);
		assertEquals(1, level.num_of_balls_remaining);
		assertEquals(1, level.mBreakSound.getPlayCount());
		assertFalse(level.pc.game_over);
	}
}
