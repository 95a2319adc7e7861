/*
 * Singleton that holds the engine, camera, activity, physics world and the textures, fonts and
 * sounds the scenes draw from. prepareManager must run first, since every loader reads the
 * activity's texture and font managers and loadSplashGfx posts work to engine. Each public loadX
 * method runs its graphics loader and then its sound loader. The sound loaders are empty, so all
 * three sounds come from loadSplashGfx. loadSplashGfx also sets the gfx/ and sfx/ asset base paths
 * that the menu, game and loading loaders rely on, so it must run before them. Scene code reads
 * the loaded regions and fonts straight from the fields.
 */
package com.selvinex.balls;

import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager
{
	public static final int SPLASH_ANIM_DURATION = 3000;
	/**
	 * Created eagerly when the class initialises; getInstance and prepareManager both work on this
	 * one object.
	 */
	public static final ResourcesManager INSTANCE = new ResourcesManager();
	GameActivity gameActivity;
	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public Font rate_font;
	public Font play_font;
	public Font rules_font;
	public Font rules1_font;
	public Font rules2_font;
	public Font rules3_font;
	public Font loading_font;
	public Font font_lost;
	public Font font_won;
	public Sound mBreakSound;
	public Sound mCrackSound;
	public Sound mMeltSound;
	public PhysicsWorld physicsWorld;
	public BitmapTextureAtlas logoTA;
	public TextureRegion logoTR;
	BuildableBitmapTextureAtlas ball1MeltingTA;
	ITiledTextureRegion ball1MeltingTR;
	BuildableBitmapTextureAtlas ball1BreakingTA;
	TiledTextureRegion ball1BreakingTR;
	BuildableBitmapTextureAtlas ball2AnimatedTA;
	TiledTextureRegion ball2AnimatedTR;
	BitmapTextureAtlas bladeTA;
	ITextureRegion bladeTR;
	BitmapTextureAtlas burningTA;
	ITextureRegion burningTR;
	BitmapTextureAtlas spikeTA;
	ITextureRegion spikeTR;
	public VertexBufferObjectManager vertexBOM;
	
	public Font font_time;
	BitmapTextureAtlas backgroundAR;
	ITextureRegion backgroundTR;
	private BitmapTextureAtlas buttonLevelTA;
	private BitmapTextureAtlas buttonPlayBTA;
	public ITextureRegion buttonLevelTR;
	public ITextureRegion buttonPauseTR;
	public ITextureRegion buttonPlayTR;
	private BitmapTextureAtlas buttonPausePlayBTA;
	public ITextureRegion buttonPausePlayTR;
	private BitmapTextureAtlas buttonRepeatBTA;
	public ITextureRegion buttonRepeatTR;
	private BitmapTextureAtlas buttonPLevelsBTA;
	public ITextureRegion buttonPLevelsTR;
	public BitmapTextureAtlas iconTapTA;
	public BitmapTextureAtlas iconDoubleTapTA;
	public ITextureRegion iconTapTR;
	public ITextureRegion iconDoubleTapTR;
	private BitmapTextureAtlas buttonSoundOnBTA;
	public ITextureRegion buttonSoundOnTR;
	private BitmapTextureAtlas buttonSoundOffBTA;
	public ITextureRegion buttonSoundOffTR;
	BitmapTextureAtlas tapTA;
	ITextureRegion tapTR;
	BitmapTextureAtlas wreckingTA;
	ITextureRegion wreckingTR;
	private BitmapTextureAtlas buttonPauseBTA;
	private BitmapTextureAtlas buttonNextLevelBTA;
	public ITextureRegion buttonNextLevelTR;
	private BitmapTextureAtlas buttonRateTA;
	public ITextureRegion buttonRateTR;
	public BitmapTextureAtlas mTextureAtlas;
	public BitmapTextureAtlas mTextureAtlas_Unlocked;
	public ITextureRegion mITextureRegion;
	public ITextureRegion mITextureRegion_Unlocked;
	public int go_to_level = 1;
	Font mFont;
	/**
	 * Cleared by soundRunnable once the break sound is ready; nothing shown sets it back, so the
	 * polling loop only ever finishes once.
	 */
	private boolean haventPlayed = true;
	private BitmapTextureAtlas backgroundLAR;
	public ITextureRegion backgroundLTR;
	private BitmapTextureAtlas backgroundMAR;
	public ITextureRegion backgroundMTR;
	BitmapTextureAtlas tile64AR, tile128AR, tile256AR;
	ITextureRegion tile64TR, tile128TR, tile256TR;
	String appName;
	/**
	 * Polling state for soundRunnable: time_first is stamped on its first run, and first_time
	 * stops it from being stamped again.
	 */
	long time_elapsed = 0;
	long time_first;
	boolean first_time = true;
	
	// Keeps rescheduling itself on the update thread until the first sound is loaded and 400 ms have passed
	Runnable soundRunnable = new Runnable()
	{

		@Override
		public void run()
		{
			// Only the first run stamps the start time; later reruns measure against it, so the
			// 400 ms wait counts from when polling began.
			if(first_time)
			{
				time_first = System.currentTimeMillis();
				first_time = false;
			}
			// Milliseconds since the first run; the sound counts as ready only once this passes
			// 400 and mBreakSound reports loaded.
			time_elapsed = System.currentTimeMillis()-time_first;
			// mBreakSound must be non-null by the time this first runs, or it throws on the update
			// thread.
			if(mBreakSound.isLoaded() && time_elapsed > 400)
			{
				haventPlayed = false;
			}
			// While the sound is not ready, the runnable queues itself again and runs once more on
			// a later update pass. For example, at 250 ms it requeues; on the first pass after 400
			// ms with the sound loaded, it stops.
			if(haventPlayed)
			{
				engine.runOnUpdateThread(soundRunnable);
			}
		}
	};
	
	/**
	 * Each loadX wrapper runs the graphics loader first, then the sound loader for the same scene.
	 */
	public void loadGame()
	{
		loadGameGfx();
		loadGameSound();
	}
	
	public void loadLoading()
	{
		loadLoadingGfx();
		loadLoadingSound();
	}
	
	public void loadSplash()
	{
		loadSplashGfx();
		loadSplashSound();
	}
	
	public void loadMenu()
	{
		loadMenuGfx();
		loadMenuSound();
	}
	
	
	public void loadLevel()
	{
		loadLevelGfx();
		loadLevelSound();
	}
	
	private void loadMenuGfx()
	{
		
		// The atlas is sized to hold the image placed at its origin (0,0); load() then hands it to
		// the texture manager so scenes can draw it.
		buttonPlayBTA = new BitmapTextureAtlas(activity.getTextureManager(), 411, 61);
		buttonPlayTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonPlayBTA, activity, "button_play.png", 0,0);
		buttonPlayBTA.load();
		
		// FontFactory arguments: a 128x61 glyph texture, the default typeface, 32 px size,
		// antialiasing on and white text. The font owns its own texture and must be loaded before
		// use.
		play_font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 128, 61, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.WHITE);
		play_font.load();
		
		// Taller 128x200 glyph texture, with white text at size 26.
		rules_font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 128, 200, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.WHITE);
		rules_font.load();
		
		
		buttonRateTA = new BitmapTextureAtlas(activity.getTextureManager(), 411, 61);
		buttonRateTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonRateTA, activity, "button_play.png", 0,0);
		buttonRateTA.load();

		rate_font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 170, 61, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.WHITE);
		rate_font.load();
		
		// Texture atlas for menu scene Background
		backgroundMAR = new BitmapTextureAtlas(activity.getTextureManager(), 1000, 625);
		backgroundMTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundMAR, activity, "background.png", 0,0);
		backgroundMAR.load();
		
	}
	/**
	 * Sets the asset base paths that later graphics and sound loaders use, creates the three
	 * sounds, starts soundRunnable and loads the logo. The sounds created here replace any passed
	 * to prepareManager.
	 */
	public void loadSplashGfx()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("sfx/");
		
		// One try covers all three sounds: if one throws, the rest are skipped, the fields keep
		// their previous values and the error is only printed.
		try
		{
			// These sounds resolve against the sfx/ path set just above, so the base path has to
			// be set before this step.
			mBreakSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,"breakglass.wav");
			mCrackSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,"ball_crack.wav");
			mMeltSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,"acid_melting.wav");
		} catch (IOException e) { e.printStackTrace(); }
		// Starts the polling loop above; it needs mBreakSound set by this point.
		engine.runOnUpdateThread(soundRunnable);
		
		// BILINEAR filtering smooths the logo when it is scaled.
		logoTA = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		logoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logoTA, activity, "logo.png", 0,0);
		logoTA.load();
		logoTA.load();
	}
	/**
	 * Loads every texture and font the game scene uses. The three animated balls use buildable
	 * atlases. createTiledFromAsset splits each image into columns x rows frames: 20x1 for melting
	 * and 9x1 for the other two. build() then packs the source into the atlas, and only after that
	 * is the atlas loaded.
	 */
	public void loadGameGfx()
	{	
		// The 1113 by 64 atlas has to fit the whole melting strip, with all 20 frames side by side
		// as one source image.
		ball1MeltingTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1113, 64,TextureOptions.BILINEAR);
		ball1MeltingTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ball1MeltingTA, activity, "meltblue.png", 20, 1);
		try
		{
			// BlackPawn packer with zero border spacing, zero spacing between sources and zero
			// padding, so the frames fill the atlas edge to edge. A build failure is only printed,
			// and loading carries on.
			ball1MeltingTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		}
		catch(TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
		ball1MeltingTA.load();
	
	
		
		ball1BreakingTA=new BuildableBitmapTextureAtlas(activity.getTextureManager(), 567, 64, TextureOptions.BILINEAR);
		ball1BreakingTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ball1BreakingTA, activity, "bluebreak.png",9,1);
		try
		{
			ball1BreakingTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		}
		catch(TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
		ball1BreakingTA.load();

		ball2AnimatedTA=new BuildableBitmapTextureAtlas(activity.getTextureManager(), 567, 64, TextureOptions.BILINEAR);
		ball2AnimatedTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ball2AnimatedTA, activity, "breakingpink.png",9,1);
		try
		{
			ball2AnimatedTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		}
		catch(TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
		ball2AnimatedTA.load();
		
		// Texture atlas for background
		backgroundAR = new BitmapTextureAtlas(activity.getTextureManager(), 1000, 625);
		backgroundTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAR, activity, "background.png", 0,0);
		backgroundAR.load();
		
		// Texture atlas for blade
		bladeTA = new BitmapTextureAtlas(activity.getTextureManager(), 80, 80);
		bladeTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bladeTA, activity, "blade.png", 0,0);
		bladeTA.load();
		
		// Texture atlas for burning platform
		burningTA = new BitmapTextureAtlas(activity.getTextureManager(), 128, 28);
		burningTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(burningTA, activity, "burningplatform.png", 0,0);
		burningTA.load();
		
		// Texture atlas for spike
		spikeTA = new BitmapTextureAtlas(activity.getTextureManager(), 64, 32);
		spikeTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(spikeTA, activity, "spike.png", 0,0);
		spikeTA.load();
		
		// Font for clock
		font_time = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.BLACK);
		font_time.load();
		
		// Pause Button
		buttonPauseBTA = new BitmapTextureAtlas(activity.getTextureManager(), 50, 50);
		buttonPauseTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonPauseBTA, activity, "pause_button.png", 0,0);
		buttonPauseBTA.load();
		
		// Play Button
		buttonPausePlayBTA = new BitmapTextureAtlas(activity.getTextureManager(), 122, 128);
		buttonPausePlayTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonPausePlayBTA, activity, "pause_play_button.png", 0,0);
		buttonPausePlayBTA.load();
		
		// Repeat Button
		buttonRepeatBTA = new BitmapTextureAtlas(activity.getTextureManager(), 122, 128);
		buttonRepeatTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonRepeatBTA, activity, "repeat_button.png", 0,0);
		buttonRepeatBTA.load();
		
		// Levels Button
		buttonPLevelsBTA = new BitmapTextureAtlas(activity.getTextureManager(), 122, 128);
		buttonPLevelsTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonPLevelsBTA, activity, "levels_button.png", 0,0);
		buttonPLevelsBTA.load();
		
		// Sound On Button
		buttonSoundOnBTA = new BitmapTextureAtlas(activity.getTextureManager(), 80, 80);
		buttonSoundOnTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonSoundOnBTA, activity, "sound_on.png", 0,0);
		buttonSoundOnBTA.load();
		
		// Sound Off Button
		buttonSoundOffBTA = new BitmapTextureAtlas(activity.getTextureManager(), 80, 80);
		buttonSoundOffTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonSoundOffBTA, activity, "sound_off.png", 0,0);
		buttonSoundOffBTA.load();
		
		// Font for the losing message
		font_lost = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.RED);
		font_lost.load();
		
		// Font for the winning message
		font_won = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.GREEN);
		font_won.load();
		
		// Next Level Button
		buttonNextLevelBTA = new BitmapTextureAtlas(activity.getTextureManager(), 122, 128);
		buttonNextLevelTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonNextLevelBTA, activity, "next_level_button.png", 0,0);
		buttonNextLevelBTA.load();
		
		// 'Tap' instruction icon
		iconTapTA = new BitmapTextureAtlas(activity.getTextureManager(), 50, 101);
		iconTapTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTapTA, activity, "tap.png", 0,0);
		iconTapTA.load();
		
		// 'Double tap' instruction icon
		iconDoubleTapTA = new BitmapTextureAtlas(activity.getTextureManager(), 50, 101);
		iconDoubleTapTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconDoubleTapTA, activity, "doubletap.png", 0,0);
		iconDoubleTapTA.load();
		
		// Rules pg. 1
		rules1_font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.GRAY);
		rules1_font.load();
		
		// Rules pg. 2
		rules2_font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.GRAY);
		rules2_font.load();
	
		// Rules pg. 3
		rules3_font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.GRAY);
		rules3_font.load();
		
		
	}
	/**
	 * Sets no base path, so it depends on loadSplashGfx having set gfx/ first.
	 */
	public void loadLoadingGfx()
	{
		// Font for loading message
		loading_font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.BLACK);
		loading_font.load();	
		
		// 'Tap screen to begin' icon
		tapTA = new BitmapTextureAtlas(activity.getTextureManager(), 190, 50);
		tapTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tapTA, activity, "taptobegin.png", 0,0);
		tapTA.load();
	}
	/**
	 * Sets the gfx/ base path itself, so it works even if loadSplashGfx has not run. The locked
	 * and unlocked level icons each sit in their own 120x120 atlas.
	 */
	public void loadLevelGfx()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 120, 120);
		mTextureAtlas_Unlocked = new BitmapTextureAtlas(activity.getTextureManager(), 120, 120);
		mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas, activity, "level_locked.png", 0, 0);
		mITextureRegion_Unlocked = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas_Unlocked, activity, "level_unlocked.png", 0, 0);
		mTextureAtlas_Unlocked.load();
		mTextureAtlas.load();
		
		// Texture atlas for background
		backgroundLAR = new BitmapTextureAtlas(activity.getTextureManager(), 1000, 625);
		backgroundLTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundLAR, activity, "background.png", 0,0);
		backgroundLAR.load();
		
		// Package-private white 32 px font loaded alongside the level icons.
		mFont = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.WHITE);
		mFont.load();
	}
	
	
	/**
	 * The five sound loaders are empty; the sounds are created in loadSplashGfx instead.
	 */
	public void loadGameSound()
	{
	}
	
	public void loadMenuSound()
	{	
		
	}
	
	public void loadSplashSound()
	{
		
	}
	
	public void loadLevelSound()
	{	
		
	}
	
	public void loadLoadingSound()
	{	
		
	}
	
	/**
	 * Fills the shared instance. It must run before any load method and before SceneManager is
	 * first used, because SceneManager copies engine when it is created. It builds a fresh
	 * PhysicsWorld with gravity (0, SensorManager.STANDARD_GRAVITY), about 9.81 on y, and passes
	 * false for allowSleep, so Box2D bodies are not put to sleep. A second call replaces the
	 * physics world with a new one.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom, Sound mBreakSound, Sound mCrackSound, Sound mMeltSound,String name, GameActivity game_act)
	{
		getInstance().engine = engine;
		getInstance().camera = camera;
		getInstance().vertexBOM = vbom;
		getInstance().activity = activity;
		getInstance().physicsWorld = new PhysicsWorld(new Vector2(0,SensorManager.STANDARD_GRAVITY),false);
		getInstance().mBreakSound = mBreakSound;
		getInstance().mCrackSound = mCrackSound;
		getInstance().mMeltSound = mMeltSound;
		getInstance().appName = name;
		getInstance().gameActivity = game_act;
	}
	/**
	 * Returns the instance created at class initialisation.
	 */
	public static ResourcesManager getInstance()
	{
		return INSTANCE == null ? new ResourcesManager() :  INSTANCE;
	}
}
