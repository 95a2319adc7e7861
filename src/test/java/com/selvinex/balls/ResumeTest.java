package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest
{
	@Test
	public void playRemovesTheOverlayAndGivesBackEachBallsVelocityAndGravity()
	{
		Game game = new Game();
		GameScene level = game.play(1);
		// The first tap on level 1 only hides the tutorial.
		game.tap(400, 240);
		// Both balls are still falling.
		Vector2 ball = level.body_ball.getLinearVelocity().cpy();
		Vector2 enemy = level.body_enemy_LIST.get(0).getBody().getLinearVelocity().cpy();
		game.tap(30, 30);
		// Looking at the enemy while paused does not change what resume gives back.
		assertEquals(0, level.body_enemy_LIST.get(0).getBody().getLinearVelocity().len(), 0);
		game.tap(level.pc.play);

		assertFalse(level.pc.game_paused);
		assertNull(level.pc.rectangle.getParent());
		assertNull(level.pc.play.getParent());
		assertNull(level.pc.sound_on.getParent());
		// Restored exactly, not merely close.
		assertEquals(ball, level.body_ball.getLinearVelocity());
		assertEquals(enemy, level.body_enemy_LIST.get(0).getBody().getLinearVelocity());
		// Standard gravity, 9.80665 m/s², comes back when play resumes.
		assertEquals(9.80665f, game.rm.physicsWorld.getGravity().y, 0.0001f);

		// A second pause gives back the velocities of its own moment.
		game.idle(100);
		enemy = level.body_enemy_LIST.get(0).getBody().getLinearVelocity().cpy();
		game.tap(30, 30);
		game.tap(level.pc.play);
		assertEquals(enemy, level.body_enemy_LIST.get(0).getBody().getLinearVelocity());
	}
}
