// Stand-in for the game client: the menu action of an overlay's menu entry.
package net.runelite.api;

public enum MenuAction
{
	RUNELITE_OVERLAY
}
