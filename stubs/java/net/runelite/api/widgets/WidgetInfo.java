// Stand-in for the game client: the widgets the plugin asks for.
package net.runelite.api.widgets;

public enum WidgetInfo
{
	BANK_DEPOSIT_INVENTORY
}
