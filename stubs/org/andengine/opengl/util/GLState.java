package org.andengine.opengl.util;

/**
 * Stand-in for AndEngine's GLState: there is no GL context, so nothing changes.
 */
public class GLState
{
	public void enableDither()
	{
	}
}
