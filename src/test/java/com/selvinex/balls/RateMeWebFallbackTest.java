/*
 * Checks that Rate me falls back to the store's web page when no app handles the store-app link.
 * Only a browser is registered, for the web address alone. With activity checking on, starting an
 * intent that nothing resolves fails, so the web intent is the one that gets started.
 */
package com.selvinex.balls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateMeWebFallbackTest
{
	@Test
	public void withoutAStoreAppRateMeOpensTheStoreWebPage()
	{
		Game game = new Game();
		game.idle(2100);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.selvinex.balls"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "Browser";
		// The browser entry resolves only this exact web intent.
		shadowOf(game.activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		game.tap(game.scene().getChildByIndex(1));
		// The started activity must carry the web page's address, not the store-app one.
		assertEquals(web.getDataString(), shadowOf(game.activity).getNextStartedActivity().getDataString());
	}
}
