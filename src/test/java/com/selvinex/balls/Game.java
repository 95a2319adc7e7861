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
		// Runs the tasks already posted so the first scene is in place.
		idle(0);
	}

	void idle(long millis)
	{
		// Moves the main looper's clock and runs every task due by then.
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
		// Scales a camera point to view pixels: on a 1600 by 960 view, (400, 240) becomes (800,
		// 480).
		float viewX = x * view.getWidth() / 800f, viewY = y * view.getHeight() / 480f;
		// Down and up share one time, so the tap takes no engine time.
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
		// Taps the entity's centre. Its x and y are used as camera coordinates, so it must be a
		// direct child of the scene.
		tap(entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
	}

	/** The splash's two seconds, then the menu's Play button: the level screen. */
	LevelScene levels()
	{
		// A little more than the splash's two seconds.
		idle(2100);
		// Child 0 of the menu is the Play button.
		tap(scene().getChildByIndex(0));
		return (LevelScene) scene();
	}

	/** A level reached as a player does: level screen, its tile, the loading screen. */
	GameScene play(int level)
	{
		// Unlocks before the level screen is built, as the tiles read the unlocked level when
		// created.
		UserInfo.getInstance().unlockLevel(level);
		levels();
		return open(level);
	}

	/** The level's tile on the level screen, then a tap on the loading screen. */
	GameScene open(int level)
	{
		// Tile index is level - 1.
		tap(scene().getChildByIndex(level - 1));
		idle(100);
		tap(400, 240);
		idle(100);
		return (GameScene) scene();
	}

	/**
	 * A player's pause before a tap: the game tells a double tap by the wall clock, which engine
	 * time does not move.
	 */
	void waitAsPlayer()
	{
		try
		{
			// A real sleep, because the double tap check reads the wall clock, not the looper's
			// clock.
			Thread.sleep(210);
		}
		catch (InterruptedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** A single tap, then a second and a half of play. */
	void push(float x, float y)
	{
		waitAsPlayer();
		tap(x, y);
		idle(1500);
	}

	/** Pushes the ball at the first unbroken enemy until the level ends. */
	void playUntilOver(GameScene level)
	{
		// At most 20 pushes, stopping once the level is over.
		for (int taps = 0; taps < 20 && !level.pc.game_over; taps++)
		{
			for (BodyBall enemy : level.body_enemy_LIST)
			{
				if (enemy.getHealth() > 0)
				{
					push(enemy.getBody().getPosition().x * 32, enemy.getBody().getPosition().y * 32);
					break;
				}
			}
		}
		idle(1000);
	}

	/** The bodies a level builds: eight walls, the ball, its pieces, and three walls round each burner. */
	static int bodiesOf(Level level)
	{
		// Each burner adds its own body and three walls, hence 4. Two enemies, three tiles, one
		// blade and one burner give 9 + 2 + 3 + 1 + 4 = 19.
		return 9 + level.getBall().size() + level.getTiles().size() + level.getBlades().size() + level.getSpikes().size()
				+ 4 * level.getBurningPlatforms().size();
	}

	void back()
	{
		// Down then up, as one press of the key.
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
				// Each text ends with '|', so the menu gives "Play|Rate me!|".
				texts.append(((Text) scene.getChildByIndex(i)).getText()).append('|');
			}
		}
		return texts.toString();
	}
}
