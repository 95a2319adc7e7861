/*
 * Builds the main menu: a play button that creates the level scene and switches to it, and a rate
 * button that opens the app's store listing. Both buttons are drawn over a full-screen sprite
 * background with dithering turned on. In createScene, setButtonHeights must run before the
 * buttons are placed, because their rows come from buttonHeights. The text labels are placed from
 * the buttons' final positions, so the buttons have to be positioned first.
 */
package com.selvinex.balls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MenuScene extends BaseScene 
{

	private Sprite play_sprite;
	private Sprite rate_sprite;
	private Sprite levels_sprite;
	
	/**
	 * The column has three rows of 64 pixels each. buttonHeights stays null until setButtonHeights
	 * runs.
	 */
	private static final int NUMOFBUTTONS = 3;
	private static final int BUTTONHEIGHT = 64;
	float[] buttonHeights;

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneType getSceneType() {
        return null;
    }

    @Override
    public void createScene() {
    	// Acts only on the down part of a touch, so moves and lifts are ignored. The level scene
    	// is created before setScene asks for it, and the base sprite's return value is passed on.
    	play_sprite = new Sprite(0, 0, resourcesManager.buttonPlayTR, vertexBOM) {
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
    			final float pTouchAreaLocalX,
    		final float pTouchAreaLocalY) {

    			if (pSceneTouchEvent.isActionDown()) {
    				SceneManager.getInstance().createLevelScene();
    				SceneManager.getInstance().setScene(SceneType.levelScene);
    			}
    			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    		}
    	};
    	
    	rate_sprite = new Sprite(0, 0, resourcesManager.buttonRateTR, vertexBOM) {
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
    			final float pTouchAreaLocalX,
    		final float pTouchAreaLocalY) {

    			if (pSceneTouchEvent.isActionDown()) {
    				System.out.println("pressed");
    				String packageName = resourcesManager.appName;
    				    try {
    				    	// Tries the store app's market scheme first. If no activity handles
    				    	// it, the ActivityNotFoundException branch opens the same package id
    				    	// as a web store page.
    				    	resourcesManager.gameActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    				    } catch (ActivityNotFoundException anfe) {
    				    	resourcesManager.gameActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
    				    }
    			}
    			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    		}
    	}; 
    	
    	setButtonHeights();
    	
    	// Centres each button on the 800-wide camera: x = 400 - width/2. The rate button takes
    	// slot 2, so slot 1 of the column stays empty.
    	play_sprite.setPosition(400 - (play_sprite.getWidth()/2), buttonHeights[0]);
    	rate_sprite.setPosition(400 - (rate_sprite.getWidth()/2), buttonHeights[2]);

		// Without this registration the scene never delivers touches to the sprites' onAreaTouched
		// overrides.
		registerTouchArea(play_sprite);
		registerTouchArea(rate_sprite);

    	this.attachChild(play_sprite);
    	this.attachChild(rate_sprite);
		
    	// The label sits 15 pixels below the button's top and starts 31 pixels left of its centre.
    	Text play_text = new Text(play_sprite.getX() + (play_sprite.getWidth()/2) -31, play_sprite.getY() + 15, resourcesManager.play_font, "Play", 10, vertexBOM);
    	this.attachChild(play_text);
    	
    	// A capacity of 10 characters covers the 8 characters of "Rate me!".
    	Text rate_text = new Text(rate_sprite.getX() + (rate_sprite.getWidth()/2) -47, rate_sprite.getY() + 15, resourcesManager.rate_font, "Rate me!", 10, vertexBOM);
    	this.attachChild(rate_text);
    	
    	Sprite sprite_background = new Sprite(0,0,resourcesManager.backgroundMTR, vertexBOM) {
			
			// Dithering is enabled in the GL state before the base preDraw, so it applies to this
			// sprite's draw.
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();  // something in here smoothes the background
				super.preDraw(pGLState, pCamera);
				
			}
		};
    	
		this.setBackground(new Background(0,0,0));
    	
		// Wrapping the sprite in a SpriteBackground replaces the solid black background set just
		// above. setBackgroundEnabled then makes the scene draw it.
		SpriteBackground sp_back = new SpriteBackground(sprite_background);
	 	sp_back.getSprite().setAlpha(1);
	 	 
	 	this.setBackground(sp_back);
	 	this.setBackgroundEnabled(true);
    }
    
    /**
     * With a height of 480: 240 - 96 = 144, giving rows at 144, 208 and 272.
     */
    private void setButtonHeights() {
    	// top of the first button, so that the column of three buttons is centred vertically
    	float cameraHeight = CAMERA_HEIGHT / 2;
    	cameraHeight -= (BUTTONHEIGHT*NUMOFBUTTONS)/2;
    	buttonHeights = new float[NUMOFBUTTONS];
    	
		for (int i=0; i<NUMOFBUTTONS; i++) {
			// Rows are spaced one button height apart, so row 2 lies 128 pixels below row 0.
			buttonHeights[i] = cameraHeight + i*BUTTONHEIGHT;
			System.out.println(i + " = " + buttonHeights[i]);
		}
    }

	protected static final int CAMERA_WIDTH = 800;
    protected static final int CAMERA_HEIGHT = 480;
}
