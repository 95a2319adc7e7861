package com.selvinex.balls;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Grid of level tiles, one for each level of the level file, centred on a width by height screen.
 * Touching an unlocked tile opens the loading scene of its level; a locked tile does nothing.
 */
public class LevelSelector
{
	private static final int COLUMNS = 5;
	private static final int TILE_SPACING = 20;
	
	private final int maxLevelUnlocked;
	private final int width;
	private final int height;
	private final Scene scene;
	private final ArrayList<Sprite> tiles = new ArrayList<Sprite>();
	
	/**
	 * The game has a single chapter, so chapter does not change the levels shown.
	 */
	public LevelSelector(int maxLevelUnlocked, int chapter, int width, int height, Scene scene)
	{
		this.maxLevelUnlocked = maxLevelUnlocked;
		this.width = width;
		this.height = height;
		this.scene = scene;
	}
	
	public void createTiles(ITextureRegion locked, ITextureRegion unlocked, Font font)
	{
		int levels = XMLLevelReader.getInstance().levels_list.size();
		// Rounds up, so 15 levels give 3 rows and 16 would give 4.
		int rows = (levels + COLUMNS - 1) / COLUMNS;
		float tileWidth = unlocked.getWidth();
		float tileHeight = unlocked.getHeight();
		// Centres the five columns. On an 800 wide screen with 100 wide tiles the grid is 580
		// wide, so left is 110.
		float left = (width - (COLUMNS * tileWidth + (COLUMNS - 1) * TILE_SPACING)) / 2;
		// With 480 high, 100 high tiles and 3 rows, the grid is 340 high, so top is 70.
		float top = (height - (rows * tileHeight + (rows - 1) * TILE_SPACING)) / 2;
		
		for (int i = 0; i < levels; i++)
		{
			final int level = i + 1;
			// Tile i holds level i + 1, so levels count from 1.
			final boolean isUnlocked = level <= maxLevelUnlocked;
			Sprite tile = new Sprite(left + (i % COLUMNS) * (tileWidth + TILE_SPACING), top + (i / COLUMNS) * (tileHeight + TILE_SPACING),
					isUnlocked ? unlocked : locked, ResourcesManager.getInstance().vertexBOM)
			{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				{
					// Only the down action counts. A locked tile returns false and does not take
					// the touch.
					if (pSceneTouchEvent.isActionDown() && isUnlocked)
					{
						// The chosen level is kept in ResourcesManager for the scenes that follow.
						ResourcesManager.getInstance().go_to_level = level;
						SceneManager.getInstance().createLoadingScene();
						SceneManager.getInstance().setScene(SceneType.loadingScene);
						return true;
					}
					return false;
				}
			};
			// The number sits near the middle of its tile.
			tile.attachChild(new Text(tileWidth / 2 - 16, tileHeight / 2 - 16, font, String.valueOf(level), 2, ResourcesManager.getInstance().vertexBOM));
			tiles.add(tile);
		}
	}
	
	public void show()
	{
		for (Sprite tile : tiles)
		{
			scene.attachChild(tile);
			// AndEngine calls onAreaTouched only for registered touch areas, so without this line
			// tiles ignore taps.
			scene.registerTouchArea(tile);
		}
	}
}
