/*
 * Shows the splash screen: a white background with the logo from ResourcesManager centred on an
 * 800x480 camera; the back key is ignored.
 */
package com.selvinex.balls;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene
{
	protected static final int CAMERA_WIDTH = 800;
	protected static final int CAMERA_HEIGHT = 480;

	
	@Override
	public void onBackKeyPressed()
	{
		
	}

	@Override
	public void createScene()
	{
		final Background splash_background = new Background(1, 1, 1);
		setBackground(splash_background);
		Sprite logo_sprite = new Sprite(CAMERA_WIDTH/2,CAMERA_HEIGHT/2,resourcesManager.logoTR,vertexBOM);
		// Centres the logo by offsetting half the sprite size: a 200x100 logo lands at (300, 190).
		logo_sprite.setPosition((CAMERA_WIDTH / 2) - (logo_sprite.getWidth() / 2), (CAMERA_HEIGHT / 2) - (logo_sprite.getHeight() / 2));
		attachChild(logo_sprite);
	}

	@Override
	public SceneType getSceneType()
	{
		return SceneType.splashScene;
	}
	
	
	
}
