/*
 * Runs one level of a ball game on the Box2D world held by the resources manager. createScene
 * loads sounds, creates the body lists and pause helper and registers the countdown handler;
 * setLevel then reads the level, sets gravity, loads tile textures and builds the player ball,
 * screen walls, tiles, blades, spikes, burning platforms and enemy balls before installing the
 * contact and touch listeners. createScene must run first, since setLevel fills the lists it
 * creates. Touches push the player ball; contacts end the round on a blade or burning platform, or
 * wear down enemy health until none remain. doneScene and doneScene2 destroy every body recorded
 * in the lists.
 */
package com.selvinex.balls;

import android.hardware.SensorManager;
import android.os.Handler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Acts as its own touch listener, registered at the end of setLevel.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {

    //	Physics constants
    private static final float BALL_DENSITY = 1.0f;
    private static final float BALL_ELASTICITY = 0.4f;
    private static final float BALL_FRICTION = 2.0f;
    /**
     * Largest distance in pixels, on either axis, that a quick follow-up tap may land from the
     * first tap of its series and still count as a repeat tap.
     */
    private static final float DIFFERENCE_MARGIN = 50.0f;
    private static final float ENEMY_DENSITY = 0.3f;
    private static final float ENEMY_ELASTICITY = 0.3f;
    private static final float ENEMY_FRICTION = 2.0f;
    /**
     * Thickness of the wall strips placed under and beside each burning platform.
     */
    private static final float PLATFORM_MARGIN = 2.0f;
    /**
     * Milliseconds between samples of the player ball's speed taken by the update handler.
     */
    private static final float SPEED_MARGIN_TIME = 150.0f;
    /**
     * Tiles and walls are static bodies, which Box2D gives no mass, so a density of zero has no
     * effect on them.
     */
    private static final float TILE_DENSITY = 0.0f;
    private static final float TILE_ELASTICITY = 0.0f;
    private static final float TILE_FRICTION = 0.5f;
    private static final float WALL_DENSITY = 0.0f;
    private static final float WALL_ELASTICITY = 0.0f;
    private static final float WALL_FRICTION = 0.5f;
    private static final float WALL_THICKNESS = 1.0f;
    /**
     * Starting health for every BodyBall, player and enemy alike; an enemy can crack once its
     * health is at or below half of this, 25.
     */
    private static float HEALTH = 50.0f;

    //	Declaring Integers/Strings/Booleans/Floats/Longs
    PauseClass pc;
    /**
     * Both camera sizes are overwritten with 800 x 480 in createScene and again in makeFourWalls.
     */
    protected int CAMERA_HEIGHT = 400;
    protected int CAMERA_WIDTH = 800;
    /**
     * game_over is set by the first fatal contact and makes beginContact ignore all later
     * contacts; game_done makes sure pc.wonGame is reported once.
     */
    boolean game_over = false, game_done = false;
    /**
     * Seconds left, counted down each frame by the update handler and clamped at zero.
     */
    private float time = 5.0f;
    /**
     * tap_count is clamped to 0 or 1 in the touch handler, choosing a push speed of 10 or 30.
     */
    int speed = 10, tap_count = 0;
    /**
     * balls_remaining holds the level's starting count; num_of_balls_remaining is decremented by
     * ballBroken and the level is won when it reaches zero.
     */
    int num_of_balls_remaining;
    int balls_remaining;
    /**
     * previous_time is when the current tap series began; ball_time_speed accumulates milliseconds
     * since the last speed sample.
     */
    long previous_time, ball_time, ball_time_speed;
    /**
     * first_time stays true until the first push tap; balls_contacted is written by beginContact
     * and cleared by postSolve.
     */
    boolean first_time = true, balls_contacted = false;
    /**
     * Touch position of the first tap in the current series, used to check that repeat taps stay
     * within DIFFERENCE_MARGIN.
     */
    float x_first_time, y_first_time;
    /**
     * Speed sample used as contact damage: enemies lose five times this value per hit.
     */
    float ball_speed = 0;
    /**
     * While true, the next touch only hides the tutorial instead of pushing the ball.
     */
    boolean tutorial_is_on = false;
    boolean first_time_runnable = true;

    //	Variables of Game scene
    Text time_text;
    /**
     * Wraps the player body and sprite so the pause helper can handle it together with the
     * enemies.
     */
    BodyBall body_body_ball;
    /**
     * beginContact takes its blade loop bound from this list's size and indexes body_blade_LIST
     * with it, so the two must stay the same length.
     */
    ArrayList<Level.Blade> blades_list;
    /**
     * Every body made during setup is recorded in one of these lists so clearBodies can destroy
     * it.
     */
    private ArrayList<Body> body_blade_LIST, body_platform_LIST, body_spike_LIST, body_burning_platform_LIST;
    /**
     * Holds the screen edge walls, the corner lines and the strips around burning platforms.
     */
    ArrayList<Body> walls_LIST;
    ArrayList<BodyBall> body_enemy_LIST;
    Body body_ball;
    private Body body_blade;
    /**
     * ball1_sprite_break shows the live player ball and is driven by its body; ball1_sprite_melt
     * replaces it only on a burning contact. ball2_sprite keeps just the last enemy sprite made.
     */
    AnimatedSprite ball1_sprite_break, ball1_sprite_melt, ball2_sprite;
    /**
     * blade_sprite and tile1_sprite keep only the last blade and tile sprite made, and
     * cleanSprites disposes just those.
     */
    Sprite blade_sprite, tile1_sprite, pause_sprite;
    Level level_game;
    Handler handler;
    private static final float OPENNING = 36;
    Sound mBreakSound, mCrackSound, mMeltSound;
    Tutorial tutorial;

    Runnable speedRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Goes back to the level select scene and queues teardown of this scene's bodies, sprites and
     * handlers; the queued clearBodies creates and sets the level scene a second time.
     */
    @Override
    public void onBackKeyPressed() {
        reset();
        SceneManager.getInstance().createLevelScene();
        SceneManager.getInstance().setScene(SceneType.levelScene);
        doneScene();
    }


    //	Sound Control
    private void soundControl(float volume) {
        // With sound off the volumes drop to zero, so the play calls elsewhere still run but are
        // silent.
        mBreakSound.setVolume(volume);
        mCrackSound.setVolume(volume);
        mMeltSound.setVolume(volume);
    }

    @Override
    public void createScene() {

        //	Setting Sounds
        mBreakSound = resourcesManager.mBreakSound;
        // The three sounds are shared with the PauseClass below, which receives the same objects.
        mCrackSound = resourcesManager.mCrackSound;
        mMeltSound = resourcesManager.mMeltSound;
        boolean sound_on = UserInfo.getInstance().getSound();
        if (sound_on) {
            soundControl(1.0f);
        } else {
            soundControl(0.0f);
        }

        //	Creating Arraylists for Bodies
        body_enemy_LIST = new ArrayList<BodyBall>();
        // These lists must exist before setLevel runs its put methods, which add to them.
        body_blade_LIST = new ArrayList<Body>();
        body_spike_LIST = new ArrayList<Body>();
        body_platform_LIST = new ArrayList<Body>();
        walls_LIST = new ArrayList<Body>();
        body_burning_platform_LIST = new ArrayList<Body>();

        //	Setting up Pause Class; Variable For Pausing and Unpausing Game
        pc = new PauseClass(this, mBreakSound, mCrackSound, mMeltSound);

        //	Setting up Resolution
        CAMERA_HEIGHT = 480;
        CAMERA_WIDTH = 800;

        //	Physics Engine
        this.registerUpdateHandler(resourcesManager.physicsWorld);

        // The text can hold up to 10 characters; its initial "15" is replaced on the first frame
        // by the remaining time.
        time_text = new Text(CAMERA_WIDTH - 100, 20, resourcesManager.font_time, "15", 10, vertexBOM);
        time_text.setColor(Color.WHITE);

        // Runs each frame: counts the timer down and, every SPEED_MARGIN_TIME milliseconds,
        // re-samples the player ball's speed for contact damage.
        this.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Clamping first keeps the shown time from going negative; endGame is then called
                // on every frame once time reaches zero.
                time -= pSecondsElapsed;
                if (time < 0) {
                    time = 0;
                }
                if (time <= 0) {
                    endGame();
                }
                // Formats to two decimals, for example 4.987 shows as "4.99".
                DecimalFormat dt = new DecimalFormat("0.00");
                time_text.setText(dt.format(time));
                // ball_time_speed is a long, so the compound assignment drops the fraction each
                // frame: at 60 fps about 16.67 ms adds 16, and the sample fires on the tenth frame
                // at 160 ms.
                ball_time_speed += 1000f * pSecondsElapsed;
                if (ball_time_speed >= SPEED_MARGIN_TIME) {
                    float x_temp = body_ball.getLinearVelocity().x;
                    float y_temp = body_ball.getLinearVelocity().y;
                    // Takes the square root of the product of the velocity components, so (3, 12)
                    // gives 6, and any purely horizontal or vertical motion gives 0 damage.
                    ball_speed = (float) Math.sqrt(Math.abs(x_temp * y_temp));
                    ball_time_speed = 0;
                }
            }
            @Override
            public void reset() { }
        });
    }

    //	Button for Pause
    private void setupButtons() {
        // The touch handler hit-tests this sprite's bounds to open the pause menu.
        pause_sprite = new Sprite(5, 5,
                resourcesManager.buttonPauseTR, vertexBOM);
        attachChild(pause_sprite);
    }
    private void endGame() {
    }
    /**
     * True when both bodies are among the contact's two fixture bodies, in either order.
     */
    private boolean bodiesContacted(Body b1, Body b2, Contact contact) {
        return (contact.getFixtureA().getBody().equals(b1) || contact.getFixtureB().getBody().equals(b1))
                && (contact.getFixtureA().getBody().equals(b2) || contact.getFixtureB().getBody().equals(b2));
    }

    //	Collision Control
    private void contactStuff(final Level l) {
        // Replaces any contact listener already set on the shared physics world.
        resourcesManager.physicsWorld.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                // Contacts whose fixtures overlap only by bounding box are skipped; only real
                // touching is handled.
                if (contact.isTouching()) {
                    if (!game_over) {
                        int i = 0;
                        // Any touch between the player ball and a blade loses the round.
                        for (i = 0; i < blades_list.size(); i++) {
                            Body body_temp_blade = body_blade_LIST.get(i);
                            boolean contacted_blade = bodiesContacted(body_ball, body_temp_blade, contact);
                            if (contacted_blade) {
                                // Setting game_over at once makes later contacts in the same or
                                // following steps do nothing.
                                game_over = true;
                                body_ball.setLinearVelocity(0, 0);
                                // Plays the break animation once at 50 ms per frame; the loss is
                                // reported only after it finishes.
                                ball1_sprite_break.animate(50, false, new AnimatedSprite.IAnimationListener() {

                                    @Override
                                    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) { }
                                    @Override
                                    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {	}
                                    @Override
                                    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) { }
                                    @Override
                                    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                                        ball1_sprite_break.setVisible(false);
                                        // game_done keeps the result from being reported twice if
                                        // another ending animation also completes.
                                        if (!game_done) {
                                            pc.wonGame(false);
                                        }
                                        game_done = true;
                                    }
                                });
                                mBreakSound.play();
                            }
                        }
                        // Touching a burning platform also loses the round, with a melt animation
                        // instead.
                        for (i = 0; i < body_burning_platform_LIST.size(); i++) {
                            Body body_temp_burning = body_burning_platform_LIST.get(i);
                            boolean contacted_burning = bodiesContacted(body_ball, body_temp_burning, contact);
                            if (contacted_burning) {
                                game_over = true;
                                // The melt sprite is not tied to a body, so it is placed by hand
                                // where the player sprite is, then shown in its place.
                                ball1_sprite_melt.setX(ball1_sprite_break.getX());
                                ball1_sprite_melt.setY(ball1_sprite_break.getY());
                                ball1_sprite_break.detachSelf();
                                GameScene.this.attachChild(ball1_sprite_melt);
                                body_ball.setLinearVelocity(0, 0);
                                // Moves the melt sprite 7 pixels down from the player sprite's
                                // position before it animates.
                                ball1_sprite_melt.setPosition(ball1_sprite_melt.getX(), ball1_sprite_melt.getY() + 7);
                                ball1_sprite_melt.animate(50, false, new AnimatedSprite.IAnimationListener() {

                                    @Override
                                    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) { }
                                    @Override
                                    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {	}
                                    @Override
                                    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) { }
                                    @Override
                                    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                                        ball1_sprite_melt.setVisible(false);
                                        if (!game_done) {
                                            pc.wonGame(false);
                                        }
                                        game_done = true;
                                    }
                                });
                                mMeltSound.play();
                            }
                        }

                        // Each enemy touching the player ball takes damage based on the last speed
                        // sample.
                        for (i = 0; i < body_enemy_LIST.size(); i++) {
                            BodyBall temp_body_ball = body_enemy_LIST.get(i);
                            balls_contacted = bodiesContacted(body_ball, temp_body_ball.getBody(), contact);
                            if (balls_contacted) {
                                // The crack check comes before this hit's damage. Example: health
                                // 50 hit at ball_speed 6 drops to 20 without cracking; the next
                                // hit cracks it, then deals damage.
                                if (temp_body_ball.getHealth() <= HEALTH / 2 && !temp_body_ball.isCracked()) {
                                    temp_body_ball.crackBall(100, mCrackSound);
                                }
                                temp_body_ball.decrementHealth(ball_speed * 5);
                                if (temp_body_ball.getHealth() <= 0) {
                                    // An enemy at zero or below is broken, and the level is won
                                    // when the last one goes.
                                    ballBroken(temp_body_ball);
                                    if (num_of_balls_remaining == 0) {
                                        if (!game_done) {
                                            pc.wonGame(true);
                                        }
                                        game_done = true;
                                        // Winning unlocks the next level number in the stored user
                                        // data.
                                        UserInfo.getInstance().unlockLevel(level_game.getLevel() + 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void endContact(Contact contact) { }
            @Override
            public void preSolve(Contact contact, Manifold oldManifold) { }
            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
                // Scans the normal impulses of a contact flagged by beginContact, then clears the
                // flag so it lasts one contact.
                if (balls_contacted) {
                    float max = 0;
                    for (int i = 0; i < impulse.getNormalImpulses().length; i++) {
                        if (max < impulse.getNormalImpulses()[i]) {
                            max = impulse.getNormalImpulses()[i];
                        }
                    }
                    balls_contacted = false;
                }
            }
        });
    }
    /**
     * Stops the player and every enemy and removes gravity, freezing the world in place.
     */
    private void doneGame() {
        int i;
        for (i = 0; i < body_enemy_LIST.size(); i++) {
            Body temp = body_enemy_LIST.get(i).getBody();
            temp.setLinearVelocity(0, 0);
        }
        body_ball.setLinearVelocity(0, 0);
        resourcesManager.physicsWorld.setGravity(new Vector2(0, 0));
    }

    //	Breaking the Ball-----------------------------------------------
    private void ballBroken(final BodyBall bodyball) {
        // The count drops before the animation starts, so the win check that follows sees it at
        // once.
        num_of_balls_remaining--;
        bodyball.animate(80, mBreakSound);
    }

    private void makeMyBall() {
        // The player ball gets the same starting health as enemies.
        body_body_ball = new BodyBall(HEALTH);
        final FixtureDef PLAYER_FIX = PhysicsFactory.createFixtureDef(BALL_DENSITY, BALL_ELASTICITY, BALL_FRICTION);
        // The melt sprite starts at a fixed position and is not attached; beginContact moves and
        // attaches it on a burning contact.
        ball1_sprite_melt = new AnimatedSprite(400, 100, resourcesManager.ball1MeltingTR, vertexBOM);
        ball1_sprite_break = new AnimatedSprite(level_game.getMyBallX(), level_game.getMyBallY(), resourcesManager.ball1BreakingTR, vertexBOM);
        // The circle body takes its size from the break sprite, whose start position comes from
        // the level.
        body_ball = PhysicsFactory.createCircleBody(resourcesManager.physicsWorld, ball1_sprite_break, BodyDef.BodyType.DynamicBody, PLAYER_FIX);
        // The connector copies the body's position to the sprite but not its rotation.
        resourcesManager.physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball1_sprite_break, body_ball, true, false));
        body_body_ball.setBody(body_ball);
        body_body_ball.setAnimatedSprite(ball1_sprite_break);
        // The same levels get zero gravity in setLevel; damping makes a pushed ball slow down by
        // itself there.
        if (level_game.getLevel() == 12 || level_game.getLevel() == 13 || level_game.getLevel() == 8 || level_game.getLevel() == 14) {
            body_body_ball.getBody().setLinearDamping(2);
        }
        attachChild(ball1_sprite_break);
    }


    //	Setting Up Level
    public void setLevel(int level) {
        // Order matters: the ball exists before walls and obstacles, blade bodies are listed
        // before the contact listener can index them, and touch input starts last.
        level_game = XMLLevelReader.getInstance().getLevel(level);
        resourcesManager.go_to_level = level_game.getLevel();
        // Positive y points down on screen, so standard Earth gravity pulls balls toward the
        // bottom edge.
        resourcesManager.physicsWorld.setGravity(new Vector2(0, SensorManager.STANDARD_GRAVITY));
        if (level_game.getLevel() == 12 || level_game.getLevel() == 13 || level_game.getLevel() == 8 || level_game.getLevel() == 14) {
            resourcesManager.physicsWorld.setGravity(new Vector2(0, 0));
        }
        balls_remaining = level_game.getNum_of_balls();
        num_of_balls_remaining = balls_remaining;
        blades_list = level_game.getBlades();

        // Each tile texture is loaded into an atlas sized exactly to its image: 64 x 20, 128 x 26
        // and 256 x 30.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        resourcesManager.tile64AR = new BitmapTextureAtlas(resourcesManager.activity.getTextureManager(), 64, 20);
        resourcesManager.tile64TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.tile64AR, resourcesManager.activity, "tile3.png", 0, 0);
        resourcesManager.tile64AR.load();
        resourcesManager.tile128AR = new BitmapTextureAtlas(resourcesManager.activity.getTextureManager(), 128, 26);
        resourcesManager.tile128TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.tile128AR, resourcesManager.activity, "tile2.png", 0, 0);
        resourcesManager.tile128AR.load();
        resourcesManager.tile256AR = new BitmapTextureAtlas(resourcesManager.activity.getTextureManager(), 256, 30);
        resourcesManager.tile256TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.tile256AR, resourcesManager.activity, "tile1.png", 0, 0);
        resourcesManager.tile256AR.load();

        // Dithering is switched on while the background draws.
        Sprite sprite_background = new Sprite(0f, 0f, resourcesManager.backgroundTR, vertexBOM){
            @Override
            protected void preDraw(GLState pGLState,Camera pCamera) {
                pGLState.enableDither();
                super.preDraw(pGLState, pCamera);
            }
        };
        SpriteBackground sp_back = new SpriteBackground(sprite_background);
        this.setBackground(sp_back);
        this.setBackgroundEnabled(true);
        makeMyBall();
        makeFourWalls();
        setupButtons();
        putTiles(level_game);
        putBlades(level_game);
        putSpikes(level_game);
        putBurningPlatforms(level_game);
        putEnemyBalls(level_game);
        contactStuff(level_game);
        setOnSceneTouchListener(this);
        // Level 1 shows the tutorial; the first touch then only dismisses it.
        if (level_game.getLevel() == 1) {
            tutorial_is_on = true;
            tutorial = new Tutorial(this);
            tutorial.showTutorial();
        }
    }

//	Creating Burning Platforms----------------------------------------------
    public void putBurningPlatforms(Level l) {
        // Each burning platform is a static box that kills on touch, with wall strips below and on
        // both sides but none on top. Example: a 64 x 20 sprite at (100, 200) gets strips at (100,
        // 220, 64, 2), (98, 200, 2, 20) and (164, 200, 2, 20).
        ArrayList<Level.BurningPlatform> burning_platforms = l.getBurningPlatforms();
        Level.BurningPlatform temp_burning_platform;
        for (int i = 0; i < burning_platforms.size(); i++) {
            temp_burning_platform = burning_platforms.get(i);
            float x = temp_burning_platform.getX();
            float y = temp_burning_platform.getY();
            final FixtureDef BURNING_FIX = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.0f);

            Sprite burning_platform_sprite = new Sprite(x, y, resourcesManager.burningTR, vertexBOM);

            Body body_burning_platform = PhysicsFactory.createBoxBody(resourcesManager.physicsWorld, burning_platform_sprite, BodyDef.BodyType.StaticBody, BURNING_FIX);
            resourcesManager.physicsWorld.registerPhysicsConnector(new PhysicsConnector(burning_platform_sprite, body_burning_platform, true, false));

            attachChild(burning_platform_sprite);
            body_burning_platform_LIST.add(body_burning_platform);

            makeSingleWall(burning_platform_sprite.getX(), burning_platform_sprite.getY() + burning_platform_sprite.getHeight(), burning_platform_sprite.getWidth(), PLATFORM_MARGIN);
            makeSingleWall(burning_platform_sprite.getX() - PLATFORM_MARGIN, burning_platform_sprite.getY(), PLATFORM_MARGIN, burning_platform_sprite.getHeight());
            makeSingleWall(burning_platform_sprite.getX() + burning_platform_sprite.getWidth(), burning_platform_sprite.getY(), PLATFORM_MARGIN, burning_platform_sprite.getHeight());
        }
    }

    //	Creating Spikes------------------------------------------------------
    public void putSpikes(Level l) {
        // Spikes are kinematic boxes; beginContact does not check them, so they act as obstacles,
        // and their list is kept for teardown.
        ArrayList<Level.Spike> spikes = l.getSpikes();
        Level.Spike temp_spike;
        for (int i = 0; i < spikes.size(); i++) {
            temp_spike = spikes.get(i);
            float x = temp_spike.getX();
            float y = temp_spike.getY();
            final FixtureDef SPIKE_FIX = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 90);
            Sprite spike_sprite = new Sprite(x, y, resourcesManager.spikeTR, vertexBOM);
            Body body_spike = PhysicsFactory.createBoxBody(resourcesManager.physicsWorld, spike_sprite, BodyDef.BodyType.KinematicBody, SPIKE_FIX);
            resourcesManager.physicsWorld.registerPhysicsConnector(new PhysicsConnector(spike_sprite, body_spike, true, false));
            attachChild(spike_sprite);
            body_spike_LIST.add(body_spike);
        }
    }

    //	Creating "Blades"------------------------------------------------------
    public void putBlades(Level l) {
        // Blades are kinematic circles spinning at 50 radians per second; their connector also
        // copies rotation, so the sprite visibly turns.
        ArrayList<Level.Blade> blades = l.getBlades();
        Level.Blade temp_blade;
        for (int i = 0; i < blades.size(); i++) {
            temp_blade = blades.get(i);
            float x = temp_blade.getX();
            float y = temp_blade.getY();
            final FixtureDef BLADE_FIX = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 90);
            blade_sprite = new Sprite(x, y, resourcesManager.bladeTR, vertexBOM);
            body_blade = PhysicsFactory.createCircleBody(resourcesManager.physicsWorld, blade_sprite, BodyDef.BodyType.KinematicBody, BLADE_FIX);
            resourcesManager.physicsWorld.registerPhysicsConnector(new PhysicsConnector(blade_sprite, body_blade, true, true));
            attachChild(blade_sprite);
            body_blade.setAngularVelocity(50);
            body_blade_LIST.add(body_blade);
        }
    }

//	Creating Tiles----------------------------------------------------------

    public void putTiles(Level l) {
        // Tile width picks the matching texture loaded in setLevel, 64, 128 or 256 pixels wide.
        ArrayList<Level.Tile> tiles = l.getTiles();
        Level.Tile temp_tile;
        for (int i = 0; i < tiles.size(); i++) {
            temp_tile = tiles.get(i);
            switch ((int) temp_tile.getWidth()) {
                case 64:
                    tile1_sprite = new Sprite(temp_tile.getX_start(), temp_tile.getY_start(), resourcesManager.tile64TR, vertexBOM);
                    break;
                case 128:
                    tile1_sprite = new Sprite(temp_tile.getX_start(), temp_tile.getY_start(), resourcesManager.tile128TR, vertexBOM);
                    break;
                case 256:
                    tile1_sprite = new Sprite(temp_tile.getX_start(), temp_tile.getY_start(), resourcesManager.tile256TR, vertexBOM);
                    break;
                default:
                    break;
            }
            makeTile(tile1_sprite);
        }
    }
    private void makeTile(Sprite sprite_temp) {
        final FixtureDef fixture_def = PhysicsFactory.createFixtureDef(TILE_DENSITY, TILE_ELASTICITY, TILE_FRICTION);
        // The body is built from the tile1_sprite field, which putTiles passes in, so body and
        // attached sprite are the same tile.
        final Body body1 = PhysicsFactory.createBoxBody(resourcesManager.physicsWorld, tile1_sprite, BodyDef.BodyType.StaticBody, fixture_def);
        resourcesManager.physicsWorld.registerPhysicsConnector(new PhysicsConnector(tile1_sprite, body1, true, false));
        attachChild(sprite_temp);
        body_platform_LIST.add(body1);
    }

    //	Creating Enemy Ball------------------------------------------------------------------
    private void putEnemyBalls(final Level level) {
        // Builds one enemy ball for each ball position the level lists.
        ArrayList<Level.Ball> enemy_ball_arraylist = level.getBall();
        Level.Ball temp;
        for (int j = 0; j < enemy_ball_arraylist.size(); j++) {
            temp = enemy_ball_arraylist.get(j);
            makeEnemyBall(temp.getX(), temp.getY());
        }
    }
    /**
     * Enemies are lighter than the player ball and start moving down at 5 units per second.
     */
    private void makeEnemyBall(float x, float y) {
        final FixtureDef ENEMY_FIX = PhysicsFactory.createFixtureDef(ENEMY_DENSITY, ENEMY_ELASTICITY, ENEMY_FRICTION);
        ball2_sprite = new AnimatedSprite(x, y, resourcesManager.ball2AnimatedTR, vertexBOM);
        // Each enemy is wrapped with full HEALTH so beginContact can track damage and cracking per
        // ball.
        BodyBall body_ball_temp = new BodyBall(HEALTH);
        Body body_temp = PhysicsFactory.createCircleBody(resourcesManager.physicsWorld, ball2_sprite, BodyDef.BodyType.DynamicBody, ENEMY_FIX);
        resourcesManager.physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball2_sprite, body_temp, true, false));
        body_temp.setLinearVelocity(0,5);
        body_ball_temp.setBody(body_temp);
        body_ball_temp.setAnimatedSprite(ball2_sprite);
        body_enemy_LIST.add(body_ball_temp);
        attachChild(ball2_sprite);
    }


//	------------------------------------------------------------------------------------------------------------------
//	Creating Walls For Screen------------------
    public void makeFourWalls()	{
        // Walls run along the four edges starting 30 pixels in from each corner; the four lines
        // close each corner diagonally, for example from (1, 30) to (30, 1) at the top left.
        CAMERA_HEIGHT = 480;
        CAMERA_WIDTH = 800;
        float MARGIN = 30;
        makeSingleWall(MARGIN, 0, CAMERA_WIDTH, WALL_THICKNESS);
        makeSingleWall(MARGIN, CAMERA_HEIGHT - WALL_THICKNESS, CAMERA_WIDTH, WALL_THICKNESS);
        makeSingleWall(0, MARGIN, WALL_THICKNESS, CAMERA_HEIGHT);
        makeSingleWall(CAMERA_WIDTH - WALL_THICKNESS, MARGIN, CAMERA_WIDTH, CAMERA_HEIGHT);
        createLine(WALL_THICKNESS, MARGIN, MARGIN, WALL_THICKNESS);
        createLine(WALL_THICKNESS, CAMERA_HEIGHT - MARGIN, MARGIN, CAMERA_HEIGHT - WALL_THICKNESS);
        createLine(CAMERA_WIDTH - MARGIN, WALL_THICKNESS, CAMERA_WIDTH - WALL_THICKNESS, MARGIN);
        createLine(CAMERA_WIDTH - WALL_THICKNESS, CAMERA_HEIGHT - MARGIN, CAMERA_WIDTH - MARGIN, CAMERA_HEIGHT - WALL_THICKNESS);
    }
    /**
     * Black color shared by all corner lines.
     */
    private static final Color LineColor = new Color(0.00f, 0.00f, 0.00f);
    private void createLine(float _x1, float _y1, float _x2, float _y2) {
        Line line = new Line(_x1, _y1, _x2, _y2, vertexBOM);
        FixtureDef FIX_DEF = PhysicsFactory.createFixtureDef(WALL_DENSITY, WALL_ELASTICITY, WALL_FRICTION);
        line.setColor(LineColor);
        // The line becomes a static edge body in the shared world and is recorded for teardown.
        Body body = PhysicsFactory.createLineBody(ResourcesManager.getInstance().physicsWorld, line, FIX_DEF);
        attachChild(line);
        walls_LIST.add(body);
    }
    public void makeSingleWall(float x, float y, float width, float height) {

        FixtureDef WALL_FIX = PhysicsFactory.createFixtureDef(WALL_DENSITY, WALL_ELASTICITY, WALL_FRICTION);
        // Each wall is drawn as a visible rectangle and backed by a static box of the same bounds.
        Rectangle ground = new Rectangle(x, y, width, height, vertexBOM);
        ground.setColor(new Color(0.0f, 102.0f, 204.0f));

        Body body = PhysicsFactory.createBoxBody(ResourcesManager.getInstance().physicsWorld, ground, BodyDef.BodyType.StaticBody, WALL_FIX);
        attachChild(ground);
        walls_LIST.add(body);
    }


    @Override
    public SceneType getSceneType() {
        return SceneType.gameScene;
    }

    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionDown())  {
            if (pc.game_paused) {
                if (pc.onTouchPaused(pScene, pSceneTouchEvent, GameScene.this)) {
                    doneScene();
                }
            } else if (tutorial_is_on) {
                tutorial.hideTutorial();
                tutorial_is_on = false;
            } else if (pSceneTouchEvent.getX() > pause_sprite.getX() && pSceneTouchEvent.getX() < pause_sprite.getX() + pause_sprite.getWidth()
                    && pSceneTouchEvent.getY() > pause_sprite.getY() && pSceneTouchEvent.getY() < pause_sprite.getY() + pause_sprite.getHeight()) {
                pc.pause();
                pc.pauseGame(body_enemy_LIST, body_body_ball);
                this.setAlpha(0.5f);
            } else {
                //	Push the ball toward the touch point; quick repeated taps close together give a faster push
                float x_force = (pSceneTouchEvent.getX() - (ball1_sprite_break.getX() + ball1_sprite_break.getWidth()/2))/5;
                float y_force = (pSceneTouchEvent.getY() - (ball1_sprite_break.getY() + ball1_sprite_break.getHeight()))/5;

                float tan = x_force/y_force;
                float speedx, speedy;

                // Timing runs from the series' first tap, since previous_time resets only when a
                // new series starts. Example: taps at 0 and 150 ms give speed 30; one at 250 ms
                // starts a new series at speed 10.
                if (first_time) {
                    previous_time = System.currentTimeMillis();
                }
                long current_time = System.currentTimeMillis();
                if (current_time - previous_time < 200 && !first_time) {
                    tap_count++;
                } else {
                    tap_count = 0;
                    previous_time = System.currentTimeMillis();
                }
                if (tap_count == 0) {
                    x_first_time = pSceneTouchEvent.getX();
                    y_first_time = pSceneTouchEvent.getY();
                } else {
                    float x_diff = Math.abs(x_first_time - pSceneTouchEvent.getX());
                    float y_diff = Math.abs(y_first_time - pSceneTouchEvent.getY());
                    // A follow-up tap more than 50 pixels from the first one on either axis starts
                    // over at the slow speed.
                    if ( (x_diff > DIFFERENCE_MARGIN || y_diff > DIFFERENCE_MARGIN) ) {
                        tap_count = 0;
                    }
                }
                first_time = false;
                tap_count = tap_count > 1 ? 1 : tap_count;
                float speed = 20 * tap_count + 10;
                // These steps give a velocity whose length is always "speed", pointing the way of
                // (x_force, y_force). For example, x_force 30 and y_force 40 give tan 0.75. With
                // speed 10, inside_root is 100 / 1.5625 = 64, so speedy is 8 and speedx is 6, and
                // 6² + 8² = 10². A tap level with the bottom edge (y_force 0) pushes straight
                // sideways.
                float inside_root = (speed*speed)/(1 + tan*tan);
                speedy = y_force == 0 ? 0 : (float) Math.sqrt(inside_root);
                speedx = y_force == 0 ? speed : Math.abs(tan*speedy);
                // The square root and abs drop signs, so each part takes back the sign of its
                // force.
                if (x_force < 0) {
                    speedx = -speedx;
                }
                if (y_force < 0) {
                    speedy = -speedy;
                }

                body_ball.setLinearVelocity(speedx, speedy);
            }
        }
        return false;
    }


    /**
     * Runs teardown on the update thread, between engine updates rather than during a world step
     * or contact callback, and then shows the level scene through clearBodies.
     */
    public void doneScene() {
        resourcesManager.engine.runOnUpdateThread(
                new Runnable() {
                    @Override
                    public void run() {
                        GameScene.this.cleanScene();
                        GameScene.this.cleanSprites();
                        GameScene.this.clearHandlers();
                        GameScene.this.clearBodies();
                    }
                });
    }

    /**
     * Same teardown as doneScene, but clearBodies2 does not switch scenes.
     */
    public void doneScene2() {
        resourcesManager.engine.runOnUpdateThread(
                new Runnable() {
                    @Override
                    public void run() {
                        GameScene.this.cleanScene();
                        GameScene.this.cleanSprites();
                        GameScene.this.clearHandlers();
                        GameScene.this.clearBodies2();
                    }
                });
    }

    /**
     * Switches to the level scene, then destroys every recorded body and the player ball.
     */
    private void clearBodies() {
        SceneManager.getInstance().createLevelScene();
        SceneManager.getInstance().setScene(SceneType.levelScene);

        for (int i = 0; i < body_blade_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_blade_LIST.get(i));
        }
        for (int i = 0; i < body_burning_platform_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_burning_platform_LIST.get(i));
        }
        for (int i = 0; i < body_spike_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_spike_LIST.get(i));
        }
        for (int i = 0; i < walls_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(walls_LIST.get(i));
        }
        for (int i = 0; i < body_enemy_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_enemy_LIST.get(i).getBody());
        }
        for (int i = 0; i < body_platform_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_platform_LIST.get(i));
        }
        resourcesManager.physicsWorld.destroyBody(body_ball);
        // Removing all connectors in the shared world stops them from moving sprites whose bodies
        // are gone.
        resourcesManager.physicsWorld.clearPhysicsConnectors();
    }

    /**
     * Same destruction as clearBodies without the scene switch.
     */
    private void clearBodies2() {
        for (int i = 0; i < body_blade_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_blade_LIST.get(i));
        }
        for (int i = 0; i < body_burning_platform_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_burning_platform_LIST.get(i));
        }
        for (int i = 0; i < body_spike_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_spike_LIST.get(i));
        }
        for (int i = 0; i < walls_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(walls_LIST.get(i));
        }
        for (int i = 0; i < body_enemy_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_enemy_LIST.get(i).getBody());
        }
        for (int i = 0; i < body_platform_LIST.size(); i++) {
            resourcesManager.physicsWorld.destroyBody(body_platform_LIST.get(i));
        }
        resourcesManager.physicsWorld.destroyBody(body_ball);
        resourcesManager.physicsWorld.clearPhysicsConnectors();
    }

    private void cleanScene() { }

    /**
     * Disposes both player sprites and the last enemy, tile and blade sprite made; other sprites
     * made by the put methods are not disposed here.
     */
    private void cleanSprites() {
        cleanSprite(ball1_sprite_break);
        cleanSprite(ball1_sprite_melt);
        // Levels with no enemies, tiles or blades leave these fields unset, hence the checks.
        if (ball2_sprite != null) {
            cleanSprite(ball2_sprite);
        }
        if (level_game.getTiles().size() > 0) {
            cleanSprite(tile1_sprite);
        }
        if (level_game.getBlades().size() > 0) {
            cleanSprite(blade_sprite);
        }
    }
    private void cleanSprite(Sprite sprite) {
        // Clears modifiers and handlers, detaches, and disposes only if not already disposed, so a
        // second call does not dispose twice.
        sprite.clearEntityModifiers();
        sprite.clearUpdateHandlers();
        sprite.detachSelf();
        if(!sprite.isDisposed()) {
            sprite.dispose();
        }
    }

    private void clearHandlers() {
        // Removes every update handler from the engine, including the physics world and countdown
        // registered in createScene.
        resourcesManager.engine.clearUpdateHandlers();
    }

}
