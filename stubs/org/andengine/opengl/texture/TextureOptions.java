package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureOptions.
 */
public class TextureOptions
{
	public static final TextureOptions DEFAULT = new TextureOptions();
	/**
	 * Same as DEFAULT here; AndEngine's filters bilinearly.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();
}
