/*
 * Lays a translucent white panel over the given scene and attaches two gesture icons with captions
 * plus a third rule line, then removes them all on request. showTutorial must run before
 * hideTutorial, because hiding uses the entities that showing creates.
 */
package com.selvinex.balls;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class Tutorial {

	Scene scene;
	Rectangle rectangle;
	ResourcesManager rM;
	Sprite tap_sprite;
	Sprite double_tap_sprite;
	Text Rule1;
	Text Rule2;
	Text Rule3;

	public Tutorial(Scene s) {
		scene = s;
		rM = ResourcesManager.getInstance();
	}

	public void showTutorial() {		
		// The panel is attached before the icons and texts so it is drawn beneath them.
		makeRectangle();
		
		tap_sprite = new Sprite(100, 70,rM.iconTapTR,rM.vertexBOM);
		scene.attachChild(tap_sprite);
		
		// The caption sits 80 right and 50 down from its icon, so an icon at (100, 70) puts the
		// text at (180, 120); 100 is the maximum character count the Text can hold.
		Rule1 = new Text((tap_sprite.getX() + 80),(tap_sprite.getY()+50),rM.rules1_font,"Single tap to make your ball move.",100,rM.vertexBOM);
		scene.attachChild(Rule1);
		
		double_tap_sprite = new Sprite(100, 180,rM.iconDoubleTapTR,rM.vertexBOM);
		scene.attachChild(double_tap_sprite);
		
		Rule2 = new Text(double_tap_sprite.getX() + 80,double_tap_sprite.getY()+50,rM.rules2_font,"Double tap to make your ball move faster.",100,rM.vertexBOM);
		scene.attachChild(Rule2);
		
		Rule3 = new Text(180,320,rM.rules2_font,"Hit all the pinks balls till they break!",100,rM.vertexBOM);
		scene.attachChild(Rule3);
	}

	public void hideTutorial() {		
		tap_sprite.setVisible(false);
		tap_sprite.detachSelf();

		double_tap_sprite.setVisible(false);
		double_tap_sprite.detachSelf();
		
		Rule1.setVisible(false);
		Rule1.detachSelf();
		
		Rule2.setVisible(false);
		Rule2.detachSelf();
		
		Rule3.setVisible(false);
		Rule3.detachSelf();

		rectangle.setVisible(false);
		rectangle.detachSelf();

	}
	
	private void makeRectangle() {
		rectangle = new Rectangle(0f, 0f, 800f, 480f, rM.vertexBOM);
		rectangle.setColor(1, 1, 1);
		rectangle.setAlpha(0.7f);
		scene.attachChild(rectangle);
	}

}
