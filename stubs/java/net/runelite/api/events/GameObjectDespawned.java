// Stand-in for the game client: the event posted when a game object is despawned.
package net.runelite.api.events;

import net.runelite.api.GameObject;

public class GameObjectDespawned
{
	private final GameObject gameObject;

	public GameObjectDespawned(GameObject gameObject)
	{
		this.gameObject = gameObject;
	}

	public GameObject getGameObject()
	{
		return gameObject;
	}
}
