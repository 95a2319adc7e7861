package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's PhysicsWorld: wraps a real Box2D World at 32 pixels a metre. Each
 * update steps the world by the elapsed seconds, then moves the connected shapes to their bodies.
 */
public class PhysicsWorld implements IUpdateHandler
{
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;
	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 8;

	static
	{
		Box2D.init();
	}

	private final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep)
	{
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		for (PhysicsConnector physicsConnector : new ArrayList<PhysicsConnector>(mPhysicsConnectors))
		{
			physicsConnector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset()
	{
	}

	public Body createBody(BodyDef pBodyDef)
	{
		return mWorld.createBody(pBodyDef);
	}

	public void destroyBody(Body pBody)
	{
		mWorld.destroyBody(pBody);
	}

	public int getBodyCount()
	{
		return mWorld.getBodyCount();
	}

	public Vector2 getGravity()
	{
		return mWorld.getGravity().cpy();
	}

	public void setGravity(Vector2 pGravity)
	{
		mWorld.setGravity(pGravity);
	}

	public void setContactListener(ContactListener pContactListener)
	{
		mWorld.setContactListener(pContactListener);
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector)
	{
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void clearPhysicsConnectors()
	{
		mPhysicsConnectors.clear();
	}
}
