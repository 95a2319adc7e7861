package org.andengine.opengl.font;

import android.graphics.Typeface;

/**
 * Stand-in for AndEngine's Font: keeps its typeface, size and colour; no glyphs are rendered.
 */
public class Font
{
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(Typeface pTypeface, float pSize, int pColor)
	{
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
	}

	public void load()
	{
	}
}
