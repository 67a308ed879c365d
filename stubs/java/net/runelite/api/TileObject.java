// Stand-in for the game client: an object of the world at a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject
{
	private final int id;
	private final WorldPoint location;

	public TileObject(int id, WorldPoint location)
	{
		this.id = id;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(int action)
	{
		GameWorld.get().act("object " + id + ": action " + action);
	}
}
