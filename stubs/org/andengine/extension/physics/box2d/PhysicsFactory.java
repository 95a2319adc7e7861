package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;

/**
 * Stand-in for AndEngine's PhysicsFactory: fixture definitions, and bodies centred on their shape
 * or laid along a line, in metres.
 */
public class PhysicsFactory
{
	private static final float RATIO = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction)
	{
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyType pBodyType, FixtureDef pFixtureDef)
	{
		CircleShape circle = new CircleShape();
		circle.setRadius(pShape.getWidth() / 2 / RATIO);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circle);
	}

	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyType pBodyType, FixtureDef pFixtureDef)
	{
		PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidth() / 2 / RATIO, pShape.getHeight() / 2 / RATIO);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, box);
	}

	public static Body createLineBody(PhysicsWorld pPhysicsWorld, Line pLine, FixtureDef pFixtureDef)
	{
		EdgeShape edge = new EdgeShape();
		edge.set(pLine.getX1() / RATIO, pLine.getY1() / RATIO, pLine.getX2() / RATIO, pLine.getY2() / RATIO);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		return attach(pPhysicsWorld.createBody(bodyDef), pFixtureDef, edge);
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyType pBodyType, FixtureDef pFixtureDef, Shape pBox2DShape)
	{
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// The shape's rotation is not carried over, so each body starts at angle 0, unlike
		// AndEngine's factory, which sets the body's angle from the shape's rotation.
		bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / RATIO, (pShape.getY() + pShape.getHeight() / 2) / RATIO);
		return attach(pPhysicsWorld.createBody(bodyDef), pFixtureDef, pBox2DShape);
	}

	private static Body attach(Body pBody, FixtureDef pFixtureDef, Shape pBox2DShape)
	{
		pFixtureDef.shape = pBox2DShape;
		pBody.createFixture(pFixtureDef);
		pBox2DShape.dispose();
		return pBody;
	}
}
