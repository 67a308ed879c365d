// Stand-in for the game client: answers from the one game world (GameWorld) that the scripting API reads too.
package net.runelite.api;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Client
{
	public GameState getGameState()
	{
		return GameWorld.get().gameState;
	}

	/**
	 * The bank container is there only while the bank is open.
	 */
	public ItemContainer getItemContainer(InventoryID id)
	{
		GameWorld world = GameWorld.get();
		switch (id)
		{
			// Never null here; RuneLite gives null until the container is loaded.
			case INVENTORY:
				return new ItemContainer(world.inventory);
			case EQUIPMENT:
				return new ItemContainer(world.equipment);
			default:
				return world.bankOpen ? new ItemContainer(world.bank) : null;
		}
	}

	public int getVarbitValue(int varbit)
	{
		return GameWorld.get().varbits.getOrDefault(varbit, 0);
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return GameWorld.get().skills.getOrDefault(skill, 1);
	}

	public int getWeight()
	{
		return GameWorld.get().weight;
	}

	public Widget getWidget(WidgetInfo info)
	{
		return GameWorld.get().widgets.get(info);
	}
}
