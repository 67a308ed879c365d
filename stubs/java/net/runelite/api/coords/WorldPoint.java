// Stand-in for the game client: a tile of the world.
package net.runelite.api.coords;

/**
 * Without equals, unlike RuneLite's WorldPoint, two points compare by identity.
 */
public class WorldPoint
{
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane)
	{
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getPlane()
	{
		return plane;
	}

	/**
	 * Tiles apart along the longer axis; on another plane, as far as can be.
	 */
	public int distanceTo(WorldPoint other)
	{
		if (other.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	@Override
	public String toString()
	{
		return x + "," + y + "," + plane;
	}
}
