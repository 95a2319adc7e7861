package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's Engine, which is not rebuilt: no GL thread and no drawing. Each frame,
 * run by BaseGameActivity on the main looper, runs the runnables queued before it, then the update
 * handlers, then the current scene.
 */
public class Engine
{
	private final EngineOptions mEngineOptions;
	private final int mFramesPerSecond;
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions)
	{
		this(pEngineOptions, 60);
	}

	protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond)
	{
		mEngineOptions = pEngineOptions;
		mFramesPerSecond = pFramesPerSecond;
	}

	public int getFramesPerSecond()
	{
		return mFramesPerSecond;
	}

	public Camera getCamera()
	{
		return mEngineOptions.getCamera();
	}

	public Scene getScene()
	{
		return mScene;
	}

	public void setScene(Scene pScene)
	{
		mScene = pScene;
	}

	/**
	 * Runnables are queued in a plain list with no locking, so they must be posted from the thread
	 * that calls onUpdate, unlike AndEngine, whose queue takes runnables posted from other
	 * threads.
	 */
	public void runOnUpdateThread(Runnable pRunnable)
	{
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers()
	{
		mUpdateHandlers.clear();
	}

	public void onUpdate(float pSecondsElapsed)
	{
		ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables)
		{
			runnable.run();
		}
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null)
		{
			mScene.onUpdate(pSecondsElapsed);
		}
	}
}
