// Stand-in for the game client: an item drawn in an inventory or bank slot.
package net.runelite.api.widgets;

import java.awt.Rectangle;

public class WidgetItem
{
	private final Widget widget;
	private final int quantity;

	public WidgetItem(Widget widget, int quantity)
	{
		this.widget = widget;
		this.quantity = quantity;
	}

	public Widget getWidget()
	{
		return widget;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public Rectangle getCanvasBounds()
	{
		return widget.getBounds();
	}
}
