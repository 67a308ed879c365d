// Stand-in for the game client: the game states the plugin and the launcher use.
package net.runelite.api;

public enum GameState
{
	LOGIN_SCREEN,
	LOGGED_IN
}
