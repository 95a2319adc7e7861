package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Background: a plain colour.
 */
public class Background
{
	private Color mColor;

	public Background(float pRed, float pGreen, float pBlue)
	{
		mColor = new Color(pRed, pGreen, pBlue);
	}

	public Background(float pRed, float pGreen, float pBlue, float pAlpha)
	{
		mColor = new Color(pRed, pGreen, pBlue, pAlpha);
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha)
	{
		mColor = new Color(pRed, pGreen, pBlue, pAlpha);
	}
}
