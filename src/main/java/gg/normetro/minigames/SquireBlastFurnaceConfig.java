/*
 * Declares the plugin's user settings, each with a default that holds until the user changes it.
 */
package gg.normetro.minigames;

import blastfurnace.tasks.BarType;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

/**
 * Scenario keys take the form config.squireblastfurnace.keyName, so renaming the group or a key
 * would stop those keys from reaching these settings.
 */
@ConfigGroup("squireblastfurnace")
public interface SquireBlastFurnaceConfig extends Config
{
	@ConfigItem(keyName = "barChoice", name = "Bar", description = "The bar to make")
	default BarType barChoice()
	{
		return BarType.GOLD;
	}

	@ConfigItem(keyName = "hybrid", name = "Hybrid", description = "Make gold bars together with another bar")
	default boolean hybrid()
	{
		return false;
	}

	/**
	 * Used only while hybrid is on; the rules test expects gold with hybrid off, and gold paired
	 * with steel, to pick the same state as gold alone.
	 */
	@ConfigItem(keyName = "hybridChoice", name = "Hybrid bar", description = "The bar made together with gold bars")
	default BarType hybridChoice()
	{
		return BarType.MITHRIL;
	}

	@ConfigItem(keyName = "useStams", name = "Use stamina potions", description = "Drink stamina potions at the bank")
	default boolean useStams()
	{
		return true;
	}

	@ConfigItem(keyName = "requireStaminaThreshold", name = "Stamina threshold", description = "Run energy a trip must leave, else a stamina potion is drunk")
	default int requireStaminaThreshold()
	{
		return 20;
	}
}
