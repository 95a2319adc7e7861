/*
 * Lacks AndEngine's pause, resume, destroy and reload steps.
 */
package org.andengine.ui;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's IGameInterface: the steps a game goes through when it starts.
 */
public interface IGameInterface
{
	EngineOptions onCreateEngineOptions();

	Engine onCreateEngine(EngineOptions pEngineOptions);

	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

	interface OnCreateResourcesCallback
	{
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback
	{
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback
	{
		void onPopulateSceneFinished();
	}
}
