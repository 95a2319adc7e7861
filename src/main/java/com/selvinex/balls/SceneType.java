package com.selvinex.balls;

// This is a list of available scenes
public enum SceneType
{
	splashScene,
	gameScene,
	menuScene,
	levelScene,
	loadingScene
}
