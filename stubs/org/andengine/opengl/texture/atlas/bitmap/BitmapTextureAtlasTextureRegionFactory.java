package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads a PNG's size from its
 * header under the asset base path; a picture that is missing or does not fit its atlas fails.
 */
public class BitmapTextureAtlasTextureRegionFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY)
	{
		int[] size = readSize(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows)
	{
		// Each picture is checked alone at the origin, so regions sharing the atlas are never
		// checked against each other.
		int[] size = readSize(pBuildableBitmapTextureAtlas, pContext, pAssetPath, 0, 0);
		return new TiledTextureRegion((float) size[0] / pTileColumns, (float) size[1] / pTileRows, pTileColumns * pTileRows);
	}

	private static int[] readSize(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY)
	{
		String path = sAssetBasePath + pAssetPath;
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(path)))
		{
			// A PNG's width and height follow its 8-byte signature and the IHDR chunk's length and type.
			in.skipBytes(16);
			int width = in.readInt();
			int height = in.readInt();
			if (pTextureX + width > pBitmapTextureAtlas.getWidth() || pTextureY + height > pBitmapTextureAtlas.getHeight())
			{
				throw new IllegalArgumentException(path + " does not fit its texture atlas");
			}
			return new int[] { width, height };
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Failed loading " + path, e);
		}
	}
}
