/*
 * Singleton that builds each scene and switches the engine between them. Each create method first
 * loads that scene's resources through ResourcesManager and then constructs the scene, so the
 * scene's textures exist before its constructor uses them. setScene(SceneType) looks up the scene
 * stored by the matching create method and shows it, recording it and its type as current.
 */
package com.selvinex.balls;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager
{
	private BaseScene currentScene;
	private SceneType currentSceneType;
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene levelScene;
	private BaseScene loadingScene;
	/**
	 * Copied once when the singleton is built, so ResourcesManager.prepareManager must have set
	 * engine before SceneManager is first used.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;
	private static final SceneManager INSTANCE = new SceneManager();
	
	enum SceneTypes
	{
		splashScene,
		menuScene,
		GameScene
	}
	
	public void setScene(SceneType sceneType)
	{
		switch (sceneType)
		{
			case splashScene:
				setScene(splashScene);
				break;
			case gameScene:
				setScene(gameScene);
				break;
			case menuScene:
				setScene(menuScene);
				break;
			case levelScene:
				setScene (levelScene);
				break;
			case loadingScene:
				setScene (loadingScene);
				break;
		}
	}
	
	public void setScene(BaseScene scene)
	{
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}
	
	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}
	
	public BaseScene getCurrentScene()
	{
		return currentScene;
	}
	
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		System.out.println("in createsplacescene");
		ResourcesManager.getInstance().loadSplash();
		splashScene = new SplashScene();
		currentScene = splashScene;
		// The splash scene reaches the engine through this callback rather than setScene, so
		// currentSceneType stays unset until a later setScene call.
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	
	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenu();
		menuScene = new MenuScene();
		menuScene.setTouchAreaBindingOnActionDownEnabled(true);
	}
	
	public void createLevelScene()
	{
		ResourcesManager.getInstance().loadLevel();
		levelScene = new LevelScene();
		currentScene = levelScene;
	}
	
	public void createGameScene()
	{
		ResourcesManager.getInstance().loadGame();
		gameScene = new GameScene();
		currentScene = gameScene;
		gameScene.setOnSceneTouchListener(gameScene.getOnSceneTouchListener());
	}
	
	public void createLoadingScene()
	{
		ResourcesManager.getInstance().loadLoading();
		loadingScene = new LoadingScene();
		currentScene = loadingScene;
		loadingScene.setOnSceneTouchListener(loadingScene.getOnSceneTouchListener());
	}
	public static SceneManager getInstance()
	{
		return INSTANCE;
	}
}
