package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager: textures are not uploaded anywhere.
 */
public class TextureManager
{
}
