/*
 * Checks that level 1 opens with its tutorial overlay and hint text, and that the first tap only
 * takes the overlay, its tap sprite and every text away. The ball's velocity stays exactly what it
 * was.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest
{
	@Test
	public void levelOneShowsTheTutorialAndTheFirstTapOnlyHidesIt()
	{
		Game game = new Game();
		GameScene level = game.play(1);
		assertTrue(level.tutorial_is_on);
		assertSame(level, level.tutorial.rectangle.getParent());
		assertTrue(Game.texts(level).contains("Single tap to make your ball move.|"));

		Vector2 velocity = level.body_ball.getLinearVelocity().cpy();
		// Were this tap taken as a push, the velocity check below would fail.
		game.tap(600, 200);
		assertFalse(level.tutorial_is_on);
		assertNull(level.tutorial.rectangle.getParent());
		assertNull(level.tutorial.tap_sprite.getParent());
		assertEquals("", Game.texts(level));
		assertEquals(velocity, level.body_ball.getLinearVelocity());
	}
}
