package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity, which is not rebuilt: there is no GL surface. It runs
 * the game's start steps in order, shows a plain view, runs the engine's frames on the main looper
 * while resumed and hands each touch on the view to the current scene in camera coordinates.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface
{
	protected Engine mEngine;
	/**
	 * These are separate from the engine, unlike AndEngine's getters, which return the engine's
	 * own managers.
	 */
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastFrameTime;

	/**
	 * Updates run on the main thread here, while AndEngine's engine updates on its own thread.
	 */
	private final Runnable mFrame = new Runnable()
	{
		@Override
		public void run()
		{
			long now = SystemClock.uptimeMillis();
			mEngine.onUpdate((now - mLastFrameTime) / 1000f);
			mLastFrameTime = now;
			mHandler.postDelayed(this, 1000 / mEngine.getFramesPerSecond());
		}
	};

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		setContentView(new View(this)
		{
			@Override
			public boolean onTouchEvent(MotionEvent pMotionEvent)
			{
				Camera camera = mEngine.getCamera();
				mEngine.getScene().onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
						pMotionEvent.getX() * camera.getWidth() / getWidth(), pMotionEvent.getY() * camera.getHeight() / getHeight()));
				return true;
			}
		});
		mEngine = onCreateEngine(onCreateEngineOptions());
		try
		{
			// Each step starts right after the one before, whether or not it called its callback,
			// whereas AndEngine waits for that callback.
			onCreateResources(() -> { });
			onCreateScene(pScene -> mEngine.setScene(pScene));
			onPopulateScene(mEngine.getScene(), () -> { });
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mLastFrameTime = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, 1000 / mEngine.getFramesPerSecond());
	}

	@Override
	protected void onPause()
	{
		mHandler.removeCallbacks(mFrame);
		super.onPause();
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions)
	{
		return new Engine(pEngineOptions);
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager()
	{
		return mTextureManager;
	}

	public FontManager getFontManager()
	{
		return mFontManager;
	}

	public SoundManager getSoundManager()
	{
		return mSoundManager;
	}
}
