// Stand-in for the game client: a plain top-down projection, the player's tile at the middle of the canvas.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;

public class Perspective
{
	public static final int TILE_SIZE = 32;
	public static final int CANVAS_WIDTH = 765;
	public static final int CANVAS_HEIGHT = 503;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		int x = CANVAS_WIDTH / 2 + point.getX() * TILE_SIZE - TILE_SIZE / 2;
		int y = CANVAS_HEIGHT / 2 - point.getY() * TILE_SIZE - TILE_SIZE / 2;
		return new Polygon(new int[]{x, x + TILE_SIZE, x + TILE_SIZE, x}, new int[]{y, y, y + TILE_SIZE, y + TILE_SIZE}, 4);
	}
}
