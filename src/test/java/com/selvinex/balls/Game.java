package com.selvinex.balls;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;

/** Drives the game as a player does: starts GameActivity, passes engine time, taps and presses back. */
final class Game
{
	final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	final ResourcesManager rm = ResourcesManager.getInstance();

	Game()
	{
		idle(0);
	}

	void idle(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	Scene scene()
	{
		return rm.engine.getScene();
	}

	/** A touch at a point of the 800 by 480 camera, dispatched to the activity's content view. */
	void tap(float x, float y)
	{
		ViewGroup content = activity.findViewById(android.R.id.content);
		View view = content.getChildAt(0);
		float viewX = x * view.getWidth() / 800f, viewY = y * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
		{
			MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
			content.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	void tap(Entity entity)
	{
		tap(entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
	}

	void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The strings of the scene's Text children. */
	static String texts(Scene scene)
	{
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < scene.getChildCount(); i++)
		{
			if (scene.getChildByIndex(i) instanceof Text)
			{
				texts.append(((Text) scene.getChildByIndex(i)).getText()).append('|');
			}
		}
		return texts.toString();
	}
}
