// Stand-in for the game client: an entry of an overlay's menu.
package net.runelite.client.ui.overlay;

import net.runelite.api.MenuAction;

public class OverlayMenuEntry
{
	private final String option;

	/**
	 * Action and target are dropped; the client keeps both.
	 */
	public OverlayMenuEntry(MenuAction menuAction, String option, String target)
	{
		this.option = option;
	}

	public String getOption()
	{
		return option;
	}
}
