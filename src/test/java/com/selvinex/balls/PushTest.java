package com.selvinex.balls;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest
{
	private static void assertVelocity(float x, float y, Vector2 velocity)
	{
		assertEquals(x, velocity.x, 0.01f);
		assertEquals(y, velocity.y, 0.01f);
	}

	@Test
	public void aTapPushesTheBallTowardItAndAQuickSecondTapCloseByPushesFaster()
	{
		Game game = new Game();
		GameScene level = game.play(8);
		// The push is aimed from the ball's bottom middle: 150 right and 200 down is the way of (6, 8).
		float x = level.ball1_sprite_break.getX() + level.ball1_sprite_break.getWidth() / 2 + 150;
		float y = level.ball1_sprite_break.getY() + level.ball1_sprite_break.getHeight() + 200;
		game.tap(x, y);
		// (150, 200) is 250 long; scaled to a speed of 10 it is (6, 8).
		assertVelocity(6, 8, level.body_ball.getLinearVelocity());
		game.tap(x, y);
		// The quick second tap close by triples the push: (18, 24).
		assertVelocity(18, 24, level.body_ball.getLinearVelocity());
		// A quick tap more than 50 px from the first of the run is an ordinary push again.
		game.tap(x - 300, y);
		assertVelocity(-6, 8, level.body_ball.getLinearVelocity());

		// A tap level with the ball's bottom edge pushes it straight sideways.
		game.waitAsPlayer();
		game.tap(level.ball1_sprite_break.getX() - 100, level.ball1_sprite_break.getY() + level.ball1_sprite_break.getHeight());
		// The tap is left of the bottom middle with no height difference, so the whole speed of 10
		// goes sideways.
		assertVelocity(-10, 0, level.body_ball.getLinearVelocity());
	}
}
