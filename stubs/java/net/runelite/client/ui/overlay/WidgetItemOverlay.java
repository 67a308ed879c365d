// Stand-in for the game client: an overlay the host calls once for each item it shows on.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.api.widgets.WidgetItem;

public abstract class WidgetItemOverlay extends Overlay
{
	private boolean onInventory;
	private boolean onBank;

	protected WidgetItemOverlay()
	{
		setPosition(OverlayPosition.DYNAMIC);
	}

	public abstract void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem itemWidget);

	protected void showOnInventory()
	{
		onInventory = true;
	}

	protected void showOnBank()
	{
		onBank = true;
	}

	public boolean isOnInventory()
	{
		return onInventory;
	}

	public boolean isOnBank()
	{
		return onBank;
	}

	/**
	 * Draws nothing; the client calls renderItemOverlay per item.
	 */
	@Override
	public Dimension render(Graphics2D graphics)
	{
		return null;
	}
}
