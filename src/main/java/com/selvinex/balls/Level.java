/*
 * Holds one level's settings and its obstacle lists. Each obstacle kind is built through a cursor:
 * newX creates a fresh current object, the setters fill it, and saveX appends it to its list.
 * Calls must therefore go new, set, save; any setter or getter before the first new throws
 * NullPointerException. Blades, spikes and burning platforms also carry a Box2D Body slot.
 */
package com.selvinex.balls;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

public class Level 
{
	ArrayList<Tile> tiles = new ArrayList<Tile>();
	ArrayList<Blade> blades = new ArrayList<Blade>();
	ArrayList<Spike> spikes = new ArrayList<Spike>();
	ArrayList<BurningPlatform> burning_platforms = new ArrayList<BurningPlatform>();
	ArrayList<Ball> enemy_balls = new ArrayList<Ball>();
	/**
	 * Each current field is replaced only by its newX method and stays referenced after saveX, so
	 * a setter called after saving still changes the element already in the list.
	 */
	Tile currentTile;
	Blade currentBlade;
	Spike currentSpike;
	BurningPlatform currentBurningPlatform;
	
	Ball currentBall;
	
	int level;
	int type; 
	int num_of_balls;
	int speed;
	/**
	 * getNumOfTiles overwrites this from tiles.size(), so a value given through setNumOfTiles is
	 * lost on the next read.
	 */
	int num_of_tiles;

	/**
	 * Position set through setMyBallX/Y, kept apart from the enemy_balls list.
	 */
	float x;
	float y;
	
	public ArrayList<Tile> getTiles()
	{
		return tiles;
	}
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getNum_of_balls() {
		return num_of_balls;
	}

	public void setNum_of_balls(int num_of_balls) {
		this.num_of_balls = num_of_balls;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
	public void setMyBallX(float x)
	{
		this.x = x;
	}
	
	public void setMyBallY(float y)
	{
		this.y = y;
	}
	
	public float getMyBallX()
	{
		return x;
	}
	
	public float getMyBallY()
	{
		return y;
	}
	
	/*Tiles Handling */
	public void newTile()
	{
		currentTile = new Tile();
	}
	
	public void setTileWidth(float w)
	{
		currentTile.setWidth(w);
	}
	
	public void setXStartingTile(float x_starting)
	{
		currentTile.setX_start(x_starting);
	}
	
	public void setYStartingTile(float y_starting)
	{
		currentTile.setY_start(y_starting);
	}
	
	public int getNumOfTiles()
	{
		num_of_tiles = tiles.size();
		return num_of_tiles;
	}
	
	public void setNumOfTiles(int num_of_tiles)
	{
		 this.num_of_tiles = num_of_tiles;
	}
	
	public void saveTile()
	{
		// Stores the reference, not a copy; calling saveTile twice without newTile in between puts
		// the same Tile in the list twice.
		tiles.add(currentTile);
	}
	
	public float getTileWidth()
	{
		return currentTile.getWidth();
	}
	
	
	public float getXStartTile()
	{
		// Reads the field directly; the result is the same as currentTile.getX_start().
		return currentTile.x_start;
	}
	
	public float getYStartTile()
	{
		return currentTile.y_start;
	}
	
	/*Blades handling*/
	public void newBlade()
	{
		currentBlade = new Blade();
	}
	
	public void setXBlade(float x)
	{
		currentBlade.setX(x);
	}
	
	public float getXBlade()
	{
		return currentBlade.getX();
	}
	
	public void setYBlade(float y)
	{
		currentBlade.setY(y);
	}
	
	public float getYBlade()
	{
		return currentBlade.getY();
	}
	
	public void saveBlade()
	{
		blades.add(currentBlade);
	}
	
	public ArrayList<Blade> getBlades()
	{
		return blades;
	}
	
	/* Spikes Handling */
	public void newSpike()
	{
		currentSpike = new Spike();
	}
	
	public void setXSpike(float x)
	{
		currentSpike.setX(x);
	}
	
	public float getXSpike()
	{
		return currentSpike.getX();
	}
	
	public void setYSpike(float y)
	{
		currentSpike.setY(y);
	}
	
	public float getYSpike()
	{
		return currentSpike.getY();
	}
	
	public void saveSpike()
	{
		spikes.add(currentSpike);
	}
	
	public ArrayList<Spike> getSpikes()
	{
		return spikes;
	}
	

	/* Burning Platforms Handling */	
	public void newBurningPlatform()
	{
		currentBurningPlatform = new BurningPlatform();
	}
	
	public void setXBurningPlatform(float x)
	{
		currentBurningPlatform.setX(x);
	}
	
	public float getXBurningPlatform()
	{
		return currentBurningPlatform.getX();
	}
	
	public void setYBurningPlatform(float y)
	{
		currentBurningPlatform.setY(y);
	}
	
	public float getYBurningPlatform()
	{
		return currentBurningPlatform.getY();
	}
	
	public void saveBurningPlatform()
	{
		burning_platforms.add(currentBurningPlatform);
	}
	
	public ArrayList<BurningPlatform> getBurningPlatforms()
	{
		return burning_platforms;
	}
	
	/* Ball Handling */
	public void newBall()
	{
		currentBall = new Ball();
	}

	public void setXBall(float x)
	{
		currentBall.setX(x);
	}
	
	public float getXBall()
	{
		return currentBall.getX();
	}
	
	public void setYBall(float y)
	{
		currentBall.setY(y);
	}
	
	public float getYBall()
	{
		return currentBall.getY();
	}
	
	public void saveBall()
	{
		enemy_balls.add(currentBall);
	}
	
	/**
	 * Returns the whole enemy ball list, not a single ball.
	 */
	public ArrayList<Ball> getBall()
	{
		return enemy_balls;
	}
	
	/**
	 * Builds a header line, a tile count and one line per tile; for example, two tiles give the
	 * header, "Number of Tiles = 2", then two "Width = ..." lines. Blades, spikes, platforms and
	 * balls are left out.
	 */
	@Override
	public String toString()
	{
		int i;
		String level_info = "Level: " + getLevel() + ", Type: " + getType() +
				", balls: " + getNum_of_balls() + ", speed: " + getSpeed();
		String tiles_info = "\nNumber of Tiles = " + tiles.size() + "\n";
		for (i = 0; i < tiles.size(); i++)
		{
			Tile temp_tile = tiles.get(i);
			tiles_info += "Width = " + temp_tile.getWidth() + ", x start: " + temp_tile.getX_start() + ", " + "y start: " + temp_tile.getY_start() + " " + "\n";
		}
		return level_info + tiles_info;
	}
	
	/**
	 * Inner, non-static classes: each instance needs an enclosing Level, which is why they are
	 * created through the newX methods.
	 */
	public class Tile
	{
		float width;
		float x_start;
		float y_start;
		public float getX_start() 
		{
			return x_start;
		}

		public void setX_start(float x_start) 
		{
			this.x_start = x_start;
		}

		public float getY_start() 
		{
			return y_start;
		}

		public void setY_start(float y_start) 
		{
			this.y_start = y_start;
		}
		
		public float getWidth()
		{
			return width;
		}
		
		public void setWidth(float width)
		{
			this.width = width;
		}
	}
	
	public class Blade
	{
		public float x;
		public float y;
		/**
		 * Public fields, so callers can read or set position and body without the accessors.
		 */
		public Body blade_body;
		
		public float getX() {
			return x;
		}
		
		public void setX(float x) {
			this.x = x;
		}
		
		public float getY() {
			return y;
		}
		
		public void setY(float y) {
			this.y = y;
		}
		
		/**
		 * getBladeBody returns the same field as getBody.
		 */
		public Body getBladeBody() {
			return blade_body;
		}

		public void setBladeBody(Body blade_body) {
			this.blade_body = blade_body;
		}
		
		public Body getBody()
		{
			return blade_body;
		}
	}
	
	
	/**
	 * Same position-plus-Body shape as BurningPlatform; the Body starts null until setBody is
	 * called.
	 */
	public class Spike 
	{
		float x;
		Body body;
		float y;

		public float getX() {
			return x;
		}
		
		public void setX(float x) {
			this.x = x;
		}
		
		public float getY() {
			return y;
		}
		
		public void setY(float y) {
			this.y = y;
		}
		
		public Body getBody() {
			return body;
		}

		public void setBody(Body body) {
			this.body = body;
		}
		
	}
	
	public class BurningPlatform
	{
		Body body;
		float x;
		float y;
			
		public float getX() {
			return x;
		}
		
		public void setX(float x) {
			this.x = x;
		}
		
		public float getY() {
			return y;
		}
		
		public void setY(float y) {
			this.y = y;
		}

		public void setBody(Body body) {
			this.body = body;
		}
		
		public Body getBody() {
			return body;
		}
	}
	
	/**
	 * Enemy ball data has only a position and no Body slot.
	 */
	public class Ball
	{
		float x;
		float y;
			
		public float getX() {
			return x;
		}
		
		public void setX(float x) {
			this.x = x;
		}
		
		public float getY() {
			return y;
		}
		
		public void setY(float y) {
			this.y = y;
		}
	}
}
