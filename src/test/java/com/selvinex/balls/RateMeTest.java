/*
 * Checks that the menu's second button, Rate me, starts a view intent for the game's page in the
 * store app.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateMeTest
{
	@Test
	public void rateMeOpensTheGamesStorePage()
	{
		Game game = new Game();
		// 2100 ms passes the two-second splash, so the menu is showing.
		game.idle(2100);
		game.tap(game.scene().getChildByIndex(1));
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.selvinex.balls", intent.getDataString());
	}
}
