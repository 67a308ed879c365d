// Stand-in for the game client: a game object whose clickbox is its tile on the canvas.
package net.runelite.api;

import java.awt.Shape;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject
{
	public GameObject(int id, WorldPoint location)
	{
		super(id, location);
	}

	public Shape getClickbox()
	{
		LocalPoint point = LocalPoint.fromWorld(null, getWorldLocation());
		return point == null ? null : Perspective.getCanvasTilePoly(null, point);
	}
}
