/*
 * Four choice values: levels, repeat, gameOver and continuePlaying.
 */
package com.selvinex.balls;

public enum Choice
{
	levels,
	repeat,
	gameOver,
	continuePlaying
}
