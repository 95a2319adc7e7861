/*
 * Tap-to-start scene. It draws the dithered sprite background plus a tap image at (330,210) and
 * registers itself as the touch listener. On finger-down it has SceneManager create and switch to
 * the game scene, then hands that GameScene the level stored in ResourcesManager.go_to_level. The
 * back key does nothing here.
 */
package com.selvinex.balls;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class LoadingScene extends BaseScene implements IOnSceneTouchListener
{
	Text text;
	@Override
	public void onBackKeyPressed() {}

	@Override
	public void createScene() 
	{
		
		Sprite sprite_background = new Sprite(0, 0, resourcesManager.backgroundLTR, vertexBOM)
		{
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
		        pGLState.enableDither();    
		        super.preDraw(pGLState, pCamera);
		    }
		};
		this.setBackground(new Background(0, 0, 0));
		SpriteBackground sp_back = new SpriteBackground(sprite_background);
		sp_back.getSprite().setAlpha(1f);
		setBackground(sp_back);
		this.setBackgroundEnabled(true);
		Sprite sprite = new Sprite(330,210, resourcesManager.tapTR,vertexBOM);
		attachChild(sprite);
		// Without this registration, onSceneTouchEvent would never be called for this scene.
		this.setOnSceneTouchListener(this);
	}
	
	public void goToLevel(int level)
	{
	}

	@Override
	public SceneType getSceneType() {
		
		return SceneType.loadingScene;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent sceneTouchEvent) {
		// Only finger-down acts; moves and releases fall through to return false.
		if (sceneTouchEvent.isActionDown() ) 
		{
			SceneManager.getInstance().createGameScene();
			// The game scene must be created and made current before the next line, because that
			// line casts getCurrentScene() to GameScene; any other current scene would throw
			// ClassCastException.
			SceneManager.getInstance().setScene(SceneType.gameScene);
			((GameScene) SceneManager.getInstance().getCurrentScene()).setLevel(ResourcesManager.getInstance().go_to_level);
		}
		// Returns false for every touch, reporting it as not handled.
		return false;
	}
}
