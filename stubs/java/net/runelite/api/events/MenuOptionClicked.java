// Stand-in for the game client: the event posted when a menu option is clicked.
package net.runelite.api.events;

public class MenuOptionClicked
{
	private final String menuOption;

	public MenuOptionClicked(String menuOption)
	{
		this.menuOption = menuOption;
	}

	public String getMenuOption()
	{
		return menuOption;
	}
}
