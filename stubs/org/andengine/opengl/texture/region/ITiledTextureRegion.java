package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITiledTextureRegion: a strip of frames, each of the region's size.
 */
public interface ITiledTextureRegion extends ITextureRegion
{
	int getTileCount();
}
