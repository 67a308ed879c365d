// Stand-in for the game client: the player's run and destination; walking is only logged.
package net.unethicalite.api.movement;

import net.runelite.api.GameWorld;
import net.runelite.api.coords.WorldPoint;

public class Movement
{
	public static void setDestination(WorldPoint destination)
	{
		GameWorld.get().act("walk to " + destination);
	}

	public static WorldPoint getDestination()
	{
		return GameWorld.get().destination;
	}

	public static boolean isRunEnabled()
	{
		return GameWorld.get().runEnabled;
	}

	public static int getRunEnergy()
	{
		return GameWorld.get().runEnergy;
	}

	public static void toggleRun()
	{
		GameWorld.get().act("toggle run");
	}
}
