// Stand-in for the game client: the local player, read from the world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player
{
	public boolean isMoving()
	{
		return GameWorld.get().moving;
	}

	public WorldPoint getWorldLocation()
	{
		return GameWorld.get().location;
	}
}
