/*
 * Checks the pause overlay's sound button. Tapping sound on sets all three game sounds to volume
 * 0, stores false under Sound, and swaps in the sound-off button. Tapping sound off sets volume 1,
 * stores true, and swaps back.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest
{
	private static void assertSound(Game game, float volume, boolean kept)
	{
		assertEquals(volume, game.rm.mBreakSound.getVolume(), 0);
		assertEquals(volume, game.rm.mCrackSound.getVolume(), 0);
		assertEquals(volume, game.rm.mMeltSound.getVolume(), 0);
		// The default passed in is the opposite of the expected value, so the check passes only if
		// the preference was actually written.
		assertEquals(kept, game.activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getBoolean("Sound", !kept));
	}

	@Test
	public void theSoundButtonMutesAndUnmutesEveryGameSoundAndKeepsTheChoice()
	{
		Game game = new Game();
		GameScene level = game.play(1);
		// The first tap hides the tutorial; the tap at 30, 30 then opens the pause overlay.
		game.tap(400, 240);
		game.tap(30, 30);
		PauseClass pause = level.pc;

		game.tap(pause.sound_on);
		assertSound(game, 0, false);
		assertNull(pause.sound_on.getParent());
		assertSame(level, pause.sound_off.getParent());

		game.tap(pause.sound_off);
		assertSound(game, 1, true);
		assertNull(pause.sound_off.getParent());
		assertSame(level, pause.sound_on.getParent());
	}
}
