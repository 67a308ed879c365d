// Stand-in for the game client: something the host draws on the canvas.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public abstract class Overlay
{
	private final List<OverlayMenuEntry> menuEntries = new ArrayList<>();
	private OverlayPosition position = OverlayPosition.TOP_LEFT;

	public abstract Dimension render(Graphics2D graphics);

	public OverlayPosition getPosition()
	{
		return position;
	}

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	/**
	 * The stand-in draws every overlay on one canvas, so the layer is not kept.
	 */
	public void setLayer(OverlayLayer layer)
	{
	}

	public List<OverlayMenuEntry> getMenuEntries()
	{
		return menuEntries;
	}
}
