/*
 * Checks that unlockLevel never lowers the highest unlocked level, and that twenty calls of
 * unlockNextLevel stop at 16, the value also stored in the preferences.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest
{
	@Test
	public void unlockLevelOnlyRaisesTheLevelAndUnlockNextLevelStopsAtSixteen()
	{
		Context context = RuntimeEnvironment.getApplication();
		UserInfo info = UserInfo.getInstance();
		info.init(context);
		info.unlockLevel(5);
		// A lower level after 5 must leave the highest at 5.
		info.unlockLevel(3);
		assertEquals(5, info.getMaxLevelUnlocked());
		for (int i = 0; i < 20; i++)
		{
			info.unlockNextLevel();
		}
		assertEquals(16, info.getMaxLevelUnlocked());
		assertEquals(16, context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getInt("UNLOCKED_LEVELS", 1));
	}
}
