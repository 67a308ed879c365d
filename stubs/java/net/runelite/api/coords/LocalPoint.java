// Stand-in for the game client: a tile of the loaded scene, counted in tiles from the player.
package net.runelite.api.coords;

import net.runelite.api.Client;
import net.runelite.api.GameWorld;

public class LocalPoint
{
	/** Tiles loaded on each side of the player. */
	private static final int SCENE_RADIUS = 52;

	private final int x;
	private final int y;

	private LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	/**
	 * Null when the tile is off the loaded scene.
	 */
	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		WorldPoint player = GameWorld.get().location;
		int dx = point.getX() - player.getX();
		int dy = point.getY() - player.getY();
		if (point.getPlane() != player.getPlane() || Math.abs(dx) > SCENE_RADIUS || Math.abs(dy) > SCENE_RADIUS)
		{
			return null;
		}
		return new LocalPoint(dx, dy);
	}
}
