// Stand-in for the game client: the items of one container, as they were when it was asked for.
package net.runelite.api;

import java.util.List;

public class ItemContainer
{
	private final List<Item> items;

	public ItemContainer(List<Item> items)
	{
		this.items = List.copyOf(items);
	}

	public Item[] getItems()
	{
		return items.toArray(new Item[0]);
	}

	public int count(int itemId)
	{
		return GameWorld.count(items, itemId);
	}
}
