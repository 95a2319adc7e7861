/*
 * Checks that the pause button at the corner point 30, 30 zeroes the velocity of the ball and the
 * first enemy and sets gravity to zero. It also checks that the overlay buttons are shown, and
 * that a later tap elsewhere leaves the game paused with the ball in place.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest
{
	private static void assertPaused(Game game, GameScene level)
	{
		assertTrue(level.pc.game_paused);
		for (Sprite button : new Sprite[] { level.pc.play, level.pc.levels, level.pc.repeat, level.pc.sound_on })
		{
			assertSame(level, button.getParent());
		}
		assertEquals(0, level.body_ball.getLinearVelocity().len(), 0);
		assertEquals(0, level.body_enemy_LIST.get(0).getBody().getLinearVelocity().len(), 0);
		assertEquals(0, game.rm.physicsWorld.getGravity().len(), 0);
	}

	@Test
	public void thePauseButtonStopsEveryBallAndGravityAndOtherTapsChangeNothing()
	{
		Game game = new Game();
		GameScene level = game.play(1);
		// On level 1 the first tap only hides the tutorial; the wait then keeps the push at 600,
		// 200 from counting as a double tap.
		game.tap(400, 240);
		game.waitAsPlayer();
		game.tap(600, 200);
		game.idle(100);
		game.tap(30, 30);
		assertPaused(game, level);

		Vector2 position = level.body_ball.getPosition().cpy();
		// A tap near the bottom, away from the overlay buttons, must neither resume play nor move
		// the ball over the next 500 ms.
		game.tap(400, 420);
		game.idle(500);
		assertPaused(game, level);
		assertEquals(position.x, level.body_ball.getPosition().x, 0.01f);
		assertEquals(position.y, level.body_ball.getPosition().y, 0.01f);
	}
}
