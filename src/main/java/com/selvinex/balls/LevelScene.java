/*
 * Level-selection scene. createScene builds a LevelSelector for an 800x480 area from UserInfo's
 * highest unlocked level and gives it locked and unlocked tile textures and a font. It then sets a
 * dithered sprite background and shows the selector. Back resets this scene and switches to a
 * freshly created menu scene.
 */
package com.selvinex.balls;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class LevelScene extends BaseScene{


	@Override
	public void onBackKeyPressed() {
		// The scene is reset before the menu replaces it as the current scene.
		this.reset();
		SceneManager.getInstance().createMenuScene();
		SceneManager.getInstance().setScene(SceneType.menuScene);
	}

	@Override
	public void createScene() {
		LevelSelector levelSelector = new LevelSelector(
				UserInfo.getInstance().getMaxLevelUnlocked(), 1, 800, 480, this);
		
		levelSelector.createTiles(ResourcesManager.getInstance().mITextureRegion, 
				ResourcesManager.getInstance().mITextureRegion_Unlocked,
				ResourcesManager.getInstance().mFont);

		Background bg = new Background(102,178,255,1f);
		float red = 94;
		float green = 94;
		float blue = 94;
		bg.setColor(red/255f, green/255f, blue/255f, 1f);
		
		Sprite sprite_background = new Sprite(0, 0, resourcesManager.backgroundLTR, vertexBOM)
		{
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
		        // Dithering is turned on for this sprite's draw to soften colour banding in the
		        // background image.
		        pGLState.enableDither();    
		        super.preDraw(pGLState, pCamera);
		    }
		};
		// This black background is replaced at once by the sprite background below, which is the
		// one drawn.
		this.setBackground(new Background(0, 0, 0));
		SpriteBackground sp_back = new SpriteBackground(sprite_background);
		sp_back.getSprite().setAlpha(1f);
		setBackground(sp_back);
		this.setBackgroundEnabled(true);

		// Shown last, once tiles and background are in place.
		levelSelector.show();
		
	}

	@Override
	public SceneType getSceneType() {
		return null;
	}

}
