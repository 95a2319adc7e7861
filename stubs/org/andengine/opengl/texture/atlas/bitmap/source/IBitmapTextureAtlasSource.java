package org.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Stand-in for AndEngine's IBitmapTextureAtlasSource, named by the atlas builder's type.
 */
public interface IBitmapTextureAtlasSource
{
}
