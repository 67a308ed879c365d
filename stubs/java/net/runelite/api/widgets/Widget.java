// Stand-in for the game client: a widget on screen.
package net.runelite.api.widgets;

import java.awt.Rectangle;

import net.runelite.api.GameWorld;

public class Widget
{
	private final String name;
	private final int itemId;
	private final Rectangle bounds;

	public Widget(String name, int itemId, Rectangle bounds)
	{
		this.name = name;
		this.itemId = itemId;
		this.bounds = bounds;
	}

	public int getItemId()
	{
		return itemId;
	}

	/**
	 * Fixed here, unlike RuneLite, which tracks the widget's layout.
	 */
	public Rectangle getBounds()
	{
		return bounds;
	}

	public void interact(int action)
	{
		GameWorld.get().act("widget " + name + ": action " + action);
	}
}
