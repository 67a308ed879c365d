// Stand-in for the game client: the worn items of the world.
package net.unethicalite.api.items;

import net.runelite.api.GameWorld;

public class Equipment
{
	public static int getCount(int... ids)
	{
		return GameWorld.count(GameWorld.get().equipment, ids);
	}

	public static boolean contains(int... ids)
	{
		return getCount(ids) > 0;
	}
}
