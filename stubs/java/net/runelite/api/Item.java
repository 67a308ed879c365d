// Stand-in for the game client: an item in a slot; its actions are the ones the world gives its id.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

public class Item
{
	private final int id;
	private final int quantity;

	public Item(int id, int quantity)
	{
		this.id = id;
		this.quantity = quantity;
	}

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}

	private List<String> offered()
	{
		return GameWorld.get().actions.getOrDefault(id, List.of());
	}

	public boolean hasAction(String... actions)
	{
		return Arrays.stream(actions).anyMatch(offered()::contains);
	}

	/**
	 * Acts with the first of the actions that the item offers.
	 */
	public void interact(String... actions)
	{
		GameWorld.get().act("item " + id + ": " + Arrays.stream(actions).filter(offered()::contains).findFirst()
				.orElse("offers none of " + Arrays.toString(actions)));
	}
}
