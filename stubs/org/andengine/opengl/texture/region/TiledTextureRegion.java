/*
 * Stores a count, not AndEngine's per-tile regions.
 */
package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's TiledTextureRegion.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion
{
	private final int mTileCount;

	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount)
	{
		super(pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	@Override
	public int getTileCount()
	{
		return mTileCount;
	}
}
