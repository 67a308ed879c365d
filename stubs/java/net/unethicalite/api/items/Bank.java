// Stand-in for the game client: the bank of the world; a withdrawal is only logged.
package net.unethicalite.api.items;

import net.runelite.api.GameWorld;
import net.runelite.api.Item;

public class Bank
{
	public enum WithdrawMode
	{
		DEFAULT
	}

	public static boolean isOpen()
	{
		return GameWorld.get().bankOpen;
	}

	public static boolean isPinWindowOpen()
	{
		return GameWorld.get().pinOpen;
	}

	public static Item getFirst(int... ids)
	{
		return GameWorld.first(GameWorld.get().bank, ids);
	}

	public static boolean contains(int... ids)
	{
		return getCount(ids) > 0;
	}

	public static int getCount(int... ids)
	{
		return GameWorld.count(GameWorld.get().bank, ids);
	}

	public static void withdrawAll(int id, WithdrawMode mode)
	{
		GameWorld.get().act("bank: withdraw-all " + id);
	}

	/**
	 * The inventory as the open bank shows it.
	 */
	public static class Inventory
	{
		public static Item getFirst(int... ids)
		{
			return isOpen() ? net.unethicalite.api.items.Inventory.getFirst(ids) : null;
		}
	}
}
