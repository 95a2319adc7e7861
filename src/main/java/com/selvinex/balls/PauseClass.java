/*
 * Runs the pause and end-of-level overlay for a game scene. pauseGame freezes play by saving and
 * zeroing every ball velocity and the world gravity. pause draws a dimming rectangle with play,
 * levels, repeat and sound buttons, and unPause restores the saved values and removes that
 * overlay. wonGame shows a win or loss variant without a play button. onTouchPaused hit-tests each
 * touch against the sprite fields by hand, so those fields must hold the sprites last built, and
 * pauseGame must run before unPause reads what it stored.
 */
package com.selvinex.balls;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class PauseClass {
	Scene scene;

	protected Sprite repeat;
	protected Sprite play;
	protected Sprite sound_on;
	protected Sprite sound_off;
	protected Sprite next;
	protected Sprite levels;
	
	/**
	 * Set by both pause and wonGame, and cleared only by unPause.
	 */
	public boolean game_paused;
	boolean sound_is_on = true;
	
	ResourcesManager rM = ResourcesManager.getInstance();
	
	/**
	 * Saved velocities, index-aligned with body_enemy_LIST: entry i belongs to the i-th enemy ball
	 * at the time pauseGame ran.
	 */
	ArrayList<Vector2> enemy_ball_speeds = new ArrayList<>();
	Vector2 ball_speed = new Vector2();

	ArrayList<BodyBall> body_enemy_LIST;
	BodyBall body_ball;
	
	Rectangle rectangle;
	Sprite rect_sprite;

	/**
	 * Gravity to restore on resume. It is read in the constructor and read again in pauseGame just
	 * before being zeroed.
	 */
	Vector2 gravity;
	Sound mBreakSound,mCrackSound,mMeltSound;
	
	public boolean game_over;
	
	public PauseClass(Scene scene, Sound breakSound, Sound crackSound, Sound meltSound) {
		mBreakSound = breakSound;
		mCrackSound = crackSound;
		mMeltSound = meltSound;
		
		gravity = rM.physicsWorld.getGravity();
		this.scene = scene;
	}
	
	public void pause() {
		// The three buttons sit 200 pixels apart on one row (x 139, 339, 539). Both sound sprites
		// share the corner spot, and only the one matching the saved setting is attached.
		play = new Sprite(139, 180, rM.buttonPausePlayTR, rM.vertexBOM);
		levels = new Sprite(339, 180, rM.buttonPLevelsTR, rM.vertexBOM);
		repeat = new Sprite(539, 180, rM.buttonRepeatTR, rM.vertexBOM);
		
		sound_on = new Sprite(700, 10, rM.buttonSoundOnTR, rM.vertexBOM);
		sound_off = new Sprite(700, 10, rM.buttonSoundOffTR, rM.vertexBOM);
		
		scene.unregisterTouchArea(rectangle);
		
		makeRectangle();
		
		scene.attachChild(play);
		scene.attachChild(levels);
		scene.attachChild(repeat);
		
		sound_is_on = UserInfo.getInstance().getSound();
		if (sound_is_on) {
			scene.attachChild(sound_on);
		} else {
			scene.attachChild(sound_off);		
		}
		
		game_paused = true;
	}
	
	/**
	 * Sets game_over so that onTouchPaused skips play and sound touches. A win adds a next button,
	 * which is dimmed to alpha 0.3 once the highest unlocked level is 15 or more.
	 */
	public void wonGame(boolean won) {
		game_over = true;
		game_paused = true;
		makeRectangle();
		
		if (won) {
			levels = new Sprite(160, 190, rM.buttonPLevelsTR, rM.vertexBOM);
			repeat = new Sprite(365, 190, rM.buttonRepeatTR, rM.vertexBOM);
			 next = new Sprite(570, 190, rM.buttonNextLevelTR, rM.vertexBOM);
			 scene.attachChild(next);
			 if (UserInfo.getInstance().getMaxLevelUnlocked() >= 15) {
				 next.setAlpha(0.3f);
			 }
		} else { // game lost
			 levels = new Sprite(240, 190, rM.buttonPLevelsTR, rM.vertexBOM);
			 repeat = new Sprite(478, 190, rM.buttonRepeatTR, rM.vertexBOM);
		}

		scene.attachChild(levels);
		scene.attachChild(repeat);
		
		// Both texts are attached, and only the one matching the outcome is given a message.
		Text lost_text = new Text(350, 90, rM.font_lost, "", 10, rM.vertexBOM);
		Text won_text = new Text(350, 90, rM.font_won, "", 10, rM.vertexBOM);
		
		if (won) {
			won_text.setText("You win!");
			won_text.setColor(0f, 0.59765625f, 0f);
		} else {
			lost_text.setText("Game over!");
		}
		scene.attachChild(lost_text);
		scene.attachChild(won_text);
	}
	
	private void makeRectangle() {
		// Covers the whole 800 by 480 screen in black at 70% opacity. The buttons are attached
		// after it, so they draw on top.
		rectangle =  new Rectangle(0, 0, 800, 480, rM.vertexBOM);
		rectangle.setColor(0, 0, 0);
		rectangle.setAlpha(0.7f);
		scene.attachChild(rectangle);
	}
	
	public void pauseGame(ArrayList<BodyBall> body_enemy_LIST, BodyBall ball) {
		this.body_enemy_LIST = body_enemy_LIST;
		this.body_ball = ball;
		
		Body temp_body;
		enemy_ball_speeds.clear();
		// Velocities are saved in list order before each is zeroed, and unPause restores them by
		// that same index.
		for (int i =0; i< body_enemy_LIST.size(); i++) {
			temp_body = body_enemy_LIST.get(i).getBody();
			enemy_ball_speeds.add(temp_body.getLinearVelocity().cpy());
			temp_body.setLinearVelocity(0, 0);
		}
		// cpy keeps each stored speed apart from the body's vector, which is zeroed next.
		ball_speed = body_ball.getBody().getLinearVelocity().cpy();
		body_ball.getBody().setLinearVelocity(0, 0);
		
		// Gravity is read before being zeroed so that its real value is kept. The world then has
		// no gravity until unPause runs or levels is touched.
		gravity = rM.physicsWorld.getGravity();
		rM.physicsWorld.setGravity(new Vector2(0,0));
	}
	
	public boolean onTouchPaused(Scene pScene, TouchEvent pSceneTouchEvent, GameScene gc) {
		// Touching levels only restores gravity and returns true, the only path in this method
		// that returns true. The ball speeds stay zero.
		if (insideRectangle(pSceneTouchEvent, levels)) {
        	rM.physicsWorld.setGravity(gravity);
        	return true;
		} else {
        	// Repeat and next both go through the loading scene. Next is null until a win builds
        	// it, and it first raises go_to_level by one, so from level 4 it loads level 5.
        	if (insideRectangle(pSceneTouchEvent, repeat)) {
        		SceneManager.getInstance().createLoadingScene();
        		SceneManager.getInstance().setScene(SceneType.loadingScene);
        		gc.doneScene2();
        		
        	} 
        	if ((next != null)
        			&& insideRectangle(pSceneTouchEvent, next)) {
        		rM.go_to_level++;
        		SceneManager.getInstance().createLoadingScene();
        		SceneManager.getInstance().setScene(SceneType.loadingScene);
        		gc.doneScene2();
        	}
        	
        	
        	// Once the game is over, touches on play and sound are skipped and false is returned.
        	if (game_over){
        		System.out.println("game over...returning");
        		return false;
        	}
			if (insideRectangle(pSceneTouchEvent, play)) {
				unPause();
			}
			// sound
			if (sound_is_on) {
				if (insideRectangle(pSceneTouchEvent, sound_on)) {
					sound_is_on = false;
					sound_on.setVisible(false);
					sound_on.detachSelf();
					scene.attachChild(sound_off);
					sound_off.setVisible(true);
					soundControl(0);
					UserInfo.getInstance().setSound(false);
				}
			} else {
				if (insideRectangle(pSceneTouchEvent, sound_off)) {
					sound_is_on = true;
					sound_off.setVisible(false);
					sound_off.detachSelf();
					scene.attachChild(sound_on);
					sound_on.setVisible(true);
					soundControl(1);
					UserInfo.getInstance().setSound(true);
				}
			}
        }
		return false;
	}

	private void unPause() {
		Body temp_body;
		// Speeds are restored by index, so body_enemy_LIST must still hold the same balls in the
		// same order as when pauseGame stored them.
		for (int i =0; i< body_enemy_LIST.size(); i++) {
			temp_body = body_enemy_LIST.get(i).getBody();
			temp_body.setLinearVelocity(enemy_ball_speeds.get(i));
		}
		
		game_paused = false;
		body_ball.getBody().setLinearVelocity(ball_speed);
		
		rM.physicsWorld.setGravity(gravity);
		
		rectangle.setVisible(false);
		rectangle.detachSelf();
		
		removeSprite(play);
		removeSprite(repeat);
		removeSprite(levels);
		
		if (sound_is_on) {
			removeSprite(sound_on);
		} else {
			removeSprite(sound_off);
		}
	}

	/**
	 * f is applied as a volume: 0 mutes all three sounds and 1 sets them to full.
	 */
	private void soundControl(float f) {
		mBreakSound.setVolume(f);
		mCrackSound.setVolume(f);
		mMeltSound.setVolume(f);		
	}
	
	
	private void removeSprite(Sprite sprite) {
		sprite.setVisible(false);
		sprite.detachSelf();
	}
	
	/**
	 * Bounds are strict, so a touch exactly on an edge counts as outside. x must fall between the
	 * sprite's x and x plus its width, and y likewise with its height.
	 */
	private boolean insideRectangle(TouchEvent t, Sprite rect) {
		float x = t.getX();
		float y = t.getY();
		
		return (x > rect.getX())
				&& (x < (rect.getX() + rect.getWidth()))
				&& (y > rect.getY())
				&& (y < (rect.getY() + rect.getHeight()));
		
	}
}
