package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's SoundManager: there is no audio device to manage.
 */
public class SoundManager
{
}
