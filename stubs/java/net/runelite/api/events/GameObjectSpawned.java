// Stand-in for the game client: the event posted when a game object is spawned.
package net.runelite.api.events;

import net.runelite.api.GameObject;

public class GameObjectSpawned
{
	private final GameObject gameObject;

	public GameObjectSpawned(GameObject gameObject)
	{
		this.gameObject = gameObject;
	}

	public GameObject getGameObject()
	{
		return gameObject;
	}
}
