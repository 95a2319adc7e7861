/*
 * Android entry activity driven by AndEngine's BaseGameActivity lifecycle. It creates an 800x480
 * landscape camera, reads the level XML while building engine options, and runs a 60 fps engine.
 * It then initialises the UserInfo and ResourcesManager singletons, shows the splash scene, and
 * swaps to the menu scene two seconds later. The back key is routed to whichever scene
 * SceneManager reports as current.
 */
package com.selvinex.balls;

import android.view.KeyEvent;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
	protected static final int CAMERA_WIDTH = 800;
	protected static final int CAMERA_HEIGHT = 480;

	Sound mBreakSound = null;
	Sound mCrackSound = null;
	Sound mMeltSound = null;
	Camera mCamera;
	ResourcesManager resourcesManager;
	UserInfo userInfo;
	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions ep = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), mCamera);
		
		// XMLLevelReader is prepared with this activity before getInstance is used, and the XML is
		// parsed here, before any resources or scenes exist.
		XMLLevelReader.prepareXML(this);
		XMLLevelReader.getInstance().readXML();
		
		ep.getAudioOptions().setNeedsSound(true);
        return ep;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions)
	{
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
					throws Exception {
		/* Initializing UserInfo singleton class*/
		userInfo = UserInfo.getInstance();
		// UserInfo is set up before ResourcesManager and before any scene, so scenes such as
		// LevelScene can read the highest unlocked level from it.
		userInfo.init(this);
		
		/* Initializing ResourcesManager singleton class*/
		ResourcesManager.prepareManager(mEngine, this, mCamera, getVertexBufferObjectManager(), mBreakSound, mCrackSound, mMeltSound, getPackageName(), this);
		resourcesManager = ResourcesManager.getInstance();
		// Lets the engine continue to onCreateScene once both singletons are ready.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// The scene-creation callback is passed on to SceneManager rather than completed here.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		}
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// One-shot 2-second timer: the handler unregisters itself when it first fires, so the menu
		// is created and shown once.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() 
	    {
	        public void onTimePassed(final TimerHandler pTimerHandler) 
	        {
	            mEngine.unregisterUpdateHandler(pTimerHandler);
	            SceneManager.getInstance().createMenuScene();
				SceneManager.getInstance().setScene(SceneType.menuScene);
	        }
	    }));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
		if (pKeyCode == KeyEvent.KEYCODE_BACK) 
		{
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		// Returns false for every key, so the event is reported as not consumed, even after the
		// back key was passed to the current scene.
		return false;	
	}
}
