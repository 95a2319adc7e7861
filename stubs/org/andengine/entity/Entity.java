package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Entity and its shapes: position (top left), size, rotation, colour,
 * visibility, children and update handlers. Nothing is drawn. A child or handler may be added or
 * removed while the lists are being called.
 */
public class Entity
{
	protected float mX, mY, mWidth, mHeight;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mDisposed;
	private Color mColor = Color.WHITE;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(float pX, float pY, float pWidth, float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}

	public void setX(float pX)
	{
		mX = pX;
	}

	public void setY(float pY)
	{
		mY = pY;
	}

	public void setPosition(float pX, float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public float getRotation()
	{
		return mRotation;
	}

	public void setRotation(float pRotation)
	{
		mRotation = pRotation;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void setVisible(boolean pVisible)
	{
		mVisible = pVisible;
	}

	public float getAlpha()
	{
		return mAlpha;
	}

	public void setAlpha(float pAlpha)
	{
		mAlpha = pAlpha;
	}

	public void setColor(Color pColor)
	{
		mColor = pColor;
	}

	public void setColor(float pRed, float pGreen, float pBlue)
	{
		mColor = new Color(pRed, pGreen, pBlue);
	}

	public Entity getParent()
	{
		return mParent;
	}

	public int getChildCount()
	{
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex)
	{
		return mChildren.get(pIndex);
	}

	public void attachChild(Entity pEntity)
	{
		// A child that already has a parent is moved here, unlike AndEngine, which throws
		// IllegalStateException when the entity already has a parent.
		pEntity.detachSelf();
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf()
	{
		if (mParent == null)
		{
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers()
	{
		mUpdateHandlers.clear();
	}

	/** This stand-in has no entity modifiers, so there are none to clear. */
	public void clearEntityModifiers()
	{
	}

	public boolean isDisposed()
	{
		return mDisposed;
	}

	public void dispose()
	{
		mDisposed = true;
	}

	public void reset()
	{
		mVisible = true;
		mAlpha = 1;
	}

	/** Whether a point in scene coordinates lies on this entity. */
	public boolean contains(float pX, float pY)
	{
		// This checks an unrotated box at the entity's own x and y, ignoring rotation and any
		// parent's offset, whereas AndEngine maps the point through the entity's transformation.
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		return false;
	}

	public void onUpdate(float pSecondsElapsed)
	{
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (Entity child : new ArrayList<Entity>(mChildren))
		{
			child.onUpdate(pSecondsElapsed);
		}
	}
}
