package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's VertexBufferObjectManager: nothing is uploaded to a GPU.
 */
public class VertexBufferObjectManager
{
}
