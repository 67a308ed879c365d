// Stand-in for the game client: the production dialog; a choice is only logged.
package net.unethicalite.api.widgets;

import net.runelite.api.GameWorld;

public class Production
{
	public static boolean isOpen()
	{
		return GameWorld.get().productionOpen;
	}

	public static void choosePreviousOption()
	{
		GameWorld.get().act("production: previous option");
	}
}
