package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: a background, update handlers and children. A touch goes to the
 * registered touch areas that contain it, until one handles it, then to the touch listener.
 */
public class Scene extends Entity
{
	private Background mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;
	/**
	 * This flag is stored but never read: later moves and releases are not bound to the area
	 * touched on down, as AndEngine binds them.
	 */
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();

	public Scene()
	{
		super(0, 0, 0, 0);
	}

	public void setBackground(Background pBackground)
	{
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled)
	{
		mBackgroundEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled)
	{
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void registerTouchArea(Entity pTouchArea)
	{
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Entity pTouchArea)
	{
		mTouchAreas.remove(pTouchArea);
	}

	public IOnSceneTouchListener getOnSceneTouchListener()
	{
		return mOnSceneTouchListener;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener)
	{
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent)
	{
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		for (Entity touchArea : new ArrayList<Entity>(mTouchAreas))
		{
			if (touchArea.contains(x, y) && touchArea.onAreaTouched(pSceneTouchEvent, x - touchArea.getX(), y - touchArea.getY()))
			{
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
