/*
 * Keeps the player's sound setting, tutorial flag and highest unlocked level in memory, backed by
 * a private SharedPreferences file so they survive restarts. getInstance returns the shared
 * object, and init loads the stored values once. Each setter updates the field and commits it
 * straight away. init must run before any setter because the editor is created there.
 */
package com.selvinex.balls;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton class that stores information about the User.
 * These information are stored and used even after the user
 * close the Game. 
 */

public class UserInfo {
	
	private static UserInfo INSTANCE;
	
	private static final String PREFERENCES_NAME = "USER_PREF";
	private static final String SOUND_TAG = "Sound";
	private static final String TUTORIAL_TAG = "Tutorial";
	private static final String UNLOCKED_LEVELS_TAG = "UNLOCKED_LEVELS";
	
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	
	private int level;
	private boolean sound;
	private boolean tutorial;
	
	public static synchronized UserInfo getInstance() {
		if(INSTANCE == null)
			INSTANCE = new UserInfo();
		return INSTANCE;
	}
	
	public synchronized void init(Context context) {
		if(sharedPreferences == null) {
			sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			// Defaults on first launch are level 1 unlocked, sound on and the tutorial flag true.
			level = sharedPreferences.getInt(UNLOCKED_LEVELS_TAG, 1);
			sound = sharedPreferences.getBoolean(SOUND_TAG, true);
			tutorial = sharedPreferences.getBoolean(TUTORIAL_TAG, true);
		}
	}
	
	public synchronized int getMaxLevelUnlocked() {
		return level;
	}
	
	public synchronized boolean getSound() {
		return sound;
	}
	
	public synchronized boolean getTutorialShown() {
		return tutorial;
	}
	
	public synchronized void setSound(boolean sound) {
		this.sound = sound;
		editor.putBoolean(SOUND_TAG, this.sound);
		editor.commit();
	}
	
	public synchronized void setTutorial(boolean tutorial) {
		this.tutorial = tutorial;
		editor.putBoolean(TUTORIAL_TAG, this.tutorial);
		editor.commit();
	}
	
	public synchronized void unlockNextLevel() {
		// The check runs before the increment, so from 15 the level still rises, making 16 the
		// highest value reached here.
		if(level <= 15) {
			level++;
			editor.putInt(UNLOCKED_LEVELS_TAG, level);
			editor.commit();
		}
	}
	
	public synchronized void unlockLevel(int newLevel) {
		// Only raises the stored level; a lower or equal value is ignored and nothing is written.
		if(newLevel > level) {
			level = newLevel;
			editor.putInt(UNLOCKED_LEVELS_TAG, level);
			editor.commit();
		}
	}

}
