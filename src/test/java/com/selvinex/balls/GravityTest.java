/*
 * Checks that level 8 has no gravity, so its ball stays put for a second, while level 1 has
 * gravity and its ball falls.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GravityTest
{
	@Test
	public void withoutGravityTheBallStaysAndWithGravityItFalls()
	{
		Game game = new Game();
		GameScene still = game.play(8);
		Vector2 position = still.body_ball.getPosition().cpy();
		game.idle(1000);
		assertEquals(position.x, still.body_ball.getPosition().x, 0.001f);
		assertEquals(position.y, still.body_ball.getPosition().y, 0.001f);

		game.back();
		game.idle(100);
		GameScene falling = game.open(1);
		float y = falling.body_ball.getPosition().y;
		game.idle(300);
		// A larger y means lower on the screen, so the ball must have dropped by more than 0.1
		// within 300 ms.
		assertTrue(falling.body_ball.getPosition().y > y + 0.1f);
	}
}
