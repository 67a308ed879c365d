// Stand-in for the game client: the inventory of the world, 28 slots.
package net.unethicalite.api.items;

import net.runelite.api.GameWorld;
import net.runelite.api.Item;

public class Inventory
{
	private static final int SLOTS = 28;

	public static Item getFirst(int... ids)
	{
		return GameWorld.first(GameWorld.get().inventory, ids);
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static int getCount(int... ids)
	{
		return GameWorld.count(GameWorld.get().inventory, ids);
	}

	public static int getFreeSlots()
	{
		return SLOTS - GameWorld.get().inventory.size();
	}

	public static boolean isFull()
	{
		return getFreeSlots() == 0;
	}
}
