package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager: fonts are not uploaded anywhere.
 */
public class FontManager
{
}
