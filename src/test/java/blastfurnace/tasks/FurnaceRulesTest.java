/*
 * Checks the plugin's core rules one at a time: the coal bag count, the furnace's coal level, bar
 * recipes and bank counts, number formatting, the state each setting picks and its run energy
 * estimate, the stamina steps, and the step predicates. Most tests launch the plugin in a world at
 * an open bank and then change that world with events. The coal bag test instead builds its
 * tracker directly on a shared world.
 */
package blastfurnace.tasks;

import static gg.normetro.minigames.Scenario.launch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.minigames.SquireBlastFurnace;

import java.util.Map;

import net.runelite.api.GameWorld;
import net.runelite.client.plugins.Launcher;

import org.junit.jupiter.api.Test;

/**
 * The rules that the trips, the coal bag count, the estimate and the statistics rest on.
 */
class FurnaceRulesTest
{
	private static FurnaceStateMachine stateMachine(Launcher launcher)
	{
		return ((SquireBlastFurnace) launcher.getPlugin()).getStateMachine();
	}

	@Test
	void coalBagCountStaysWithinTheBag() throws Exception
	{
		// SlotTracker is built directly here, so the shared world is set first and later changed
		// with set calls.
		GameWorld world = new GameWorld();
		GameWorld.set(world);
		SlotTracker coalBag = new SlotTracker();
		// With the bank open, a fill takes the full 27 at once, a larger count is capped at 27,
		// and emptying clears it.
		world.set("bankOpen", "true");
		coalBag.fill();
		assertEquals(27, coalBag.getCount());
		coalBag.setCount(40);
		assertEquals(27, coalBag.getCount());
		coalBag.empty();
		assertEquals(0, coalBag.getCount());

		// Away from the bank, a fill moves the 20 coal held in the inventory and clears the two
		// reserved deposits; a second fill is capped at 27.
		world.set("bankOpen", "false");
		world.set("inventory", "1580,12019,20*453");
		coalBag.setReserved();
		coalBag.setReserved();
		assertEquals(2, coalBag.getReserved());
		coalBag.fill();
		assertEquals(20, coalBag.getCount());
		assertEquals(0, coalBag.getReserved());
		coalBag.fill();
		assertEquals(27, coalBag.getCount());
		// Emptying is limited by free space: the 22 items held leave 6 of 28 slots, so 27 drops to
		// 21; with only the bag held, the rest fits and the count reaches 0.
		coalBag.empty();
		assertEquals(21, coalBag.getCount());
		world.set("inventory", "12019");
		coalBag.empty();
		assertEquals(0, coalBag.getCount());
	}

	@Test
	void furnaceCoalLevel() throws Exception
	{
		// Varbit 949 holds the furnace's coal and 944 its mithril bars, as ItemUtil maps them. For
		// a cost of 2 the boundary is 54, so 53 is behind and 54 is not, while 54 is still behind
		// for a cost of 3, and a cost of 0 is not behind.
		Launcher launcher = launch("varbit.949=53", "varbit.944=3");
		VarbitTracker varbits = launcher.get(VarbitTracker.class);
		assertTrue(varbits.isBehind(2));
		assertFalse(varbits.isBehind(0));
		// hasVarbits takes a bar's item id, not its varbit id.
		assertTrue(varbits.hasVarbits(ItemUtil.MITHRIL_BAR.getItemId()));
		assertFalse(varbits.hasVarbits(ItemUtil.RUNITE_BAR.getItemId()));
		launcher.event("varbit.949", "54");
		assertFalse(varbits.isBehind(2));
		assertTrue(varbits.isBehind(3));
	}

	@Test
	void recipesAndBankCounts() throws Exception
	{
		// An ore id and its bar id give the same recipe object, and coal gives none.
		assertSame(BarRecipe.findBar(447), BarRecipe.findBar(2359));
		assertEquals(2, BarRecipe.findBar(447).getCoalCost());
		assertNull(BarRecipe.findBar(453));

		// The bank count is limited by the scarcer input: 100 mithril ore would need 200 coal at 2
		// each, but 150 coal cover only 75 bars, each worth 30 experience.
		Launcher launcher = launch("config.squireblastfurnace.barChoice=MITHRIL", "bank=447x100,453x150,444x40");
		FurnaceTracker statistics = launcher.get(FurnaceTracker.class);
		assertEquals(75, statistics.getBankItemCount());
		assertEquals(75 * 30.0, statistics.getBankValue(), 0.001);

		// Gold with the default hybrid of mithril adds the 40 gold ore to the 75 mithril bars,
		// giving 115 bars; the inventory event comes after the setting changes and before the
		// counts are read.
		launcher.event("config.squireblastfurnace.barChoice", "GOLD");
		launcher.event("config.squireblastfurnace.hybrid", "true");
		launcher.event("inventory", "");
		assertEquals(115, statistics.getBankItemCount());
		assertEquals(40 * 56.2 + 75 * 30.0, statistics.getBankValue(), 0.001);
	}

	@Test
	void experienceIsFormattedByRange()
	{
		// Only the digits are compared, so separators and suffixes may change: 99,999 keeps all
		// five digits, 250,999 shows three, 9,999,999 shows four, and the full formatter shows two
		// for 12,500,000.7.
		assertEquals("99999", ValueFormatter.formatAbbreviated(99_999).replaceAll("\\D", ""));
		assertEquals("250", ValueFormatter.formatAbbreviated(250_999).replaceAll("\\D", ""));
		assertEquals("9999", ValueFormatter.formatAbbreviated(9_999_999).replaceAll("\\D", ""));
		assertEquals("12", ValueFormatter.formatValue(12_500_000.7).replaceAll("\\D", ""));
	}

	@Test
	void stateChoiceAndItsRunEnergyEstimate() throws Exception
	{
		// Each key reads bar/hybrid/hybrid bar; with hybrid off the third part is ignored, and
		// gold paired with steel picks the same state as gold alone.
		Map<String, Class<?>> choices = Map.of(
				"STEEL/false/MITHRIL", IronOreTask.class, "MITHRIL/false/MITHRIL", MithrilOreTask.class,
				"ADAMANTITE/false/MITHRIL", AdamantiteOreTask.class, "RUNITE/false/MITHRIL", RuniteOreTask.class,
				"GOLD/false/RUNITE", SecondaryItemTask.class, "GOLD/true/MITHRIL", MithrilBarTask.class,
				"GOLD/true/ADAMANTITE", AlternateOreTask.class, "GOLD/true/RUNITE", RuniteBarTask.class,
				"GOLD/true/STEEL", SecondaryItemTask.class);
		for (Map.Entry<String, Class<?>> choice : choices.entrySet())
		{
			String[] setting = choice.getKey().split("/");
			// Each setting gets a fresh launch whose bank holds every ore and coal, so the state
			// depends on the settings alone.
			Launcher launcher = launch("config.squireblastfurnace.barChoice=" + setting[0], "config.squireblastfurnace.hybrid=" + setting[1],
					"config.squireblastfurnace.hybridChoice=" + setting[2], "inventory=1580,12019", "bank=444x500,440x500,447x500,449x500,451x500,453x900");
			assertSame(choice.getValue(), stateMachine(launcher).getState().getClass(), choice.getKey());
			// Every state must report a positive run energy cost for a trip.
			assertTrue(launcher.get(SmithingProfitCalculator.class).getTripEnergyUse() > 0, choice.getKey());
		}
	}

	@Test
	void runEnergyEstimateWeighsTheLoad() throws Exception
	{
		// The estimate grows with the weight carried, and it shrinks once the bank holds no ore
		// left to carry.
		Launcher launcher = launch("config.squireblastfurnace.barChoice=STEEL", "inventory=1580,12019", "bank=440x500,453x900");
		SmithingProfitCalculator estimate = launcher.get(SmithingProfitCalculator.class);
		double plain = estimate.getTripEnergyUse();
		launcher.event("weight", "40");
		assertTrue(estimate.getTripEnergyUse() > plain);
		launcher.event("weight", "4");
		launcher.event("bank", "453x900");
		assertTrue(estimate.getTripEnergyUse() < plain);
	}

	@Test
	void goldStateIsKeptWhenTheBarChoiceChanges() throws Exception
	{
		// The gold state chosen at launch stays after the bar setting changes; the new setting is
		// applied only after a visit to the login screen.
		Launcher launcher = launch("inventory=1580");
		launcher.event("config.squireblastfurnace.barChoice", "RUNITE");
		launcher.event("inventory", "1580,12019");
		assertSame(SecondaryItemTask.class, stateMachine(launcher).getState().getClass());

		launcher.event("gameState", "LOGIN_SCREEN");
		launcher.event("inventory", "1580,12019");
		assertSame(RuniteOreTask.class, stateMachine(launcher).getState().getClass());
	}

	@Test
	void staminaStepsAtTheBank() throws Exception
	{
		// At 10 run energy with potions in the inventory, the step is to drink. Once those are
		// gone, the bank's potions are withdrawn; with none left in the bank, the default step
		// follows; and a full 28-slot inventory is deposited first.
		Launcher launcher = launch("runEnergy=10", "inventory=1580,12627,12631", "bank=12625,12629");
		FurnaceStateMachine steps = stateMachine(launcher);
		assertEquals(Labels.LABEL_DRINK_STAMINA_1, steps.getNextTask().getName());
		launcher.event("inventory", "1580");
		assertEquals(Labels.LABEL_WITHDRAW_STAMINA_2, steps.getNextTask().getName());
		launcher.event("bank", "");
		assertEquals(Labels.LABEL_DEFAULT_ITEM, steps.getNextTask().getName());
		launcher.event("inventory", "28*1580");
		assertEquals(Labels.LABEL_DEPOSIT_INVENTORY, steps.getNextTask().getName());

		// Even at full energy with the bank closed, one extra item leads to depositing the
		// inventory.
		launcher.event("runEnergy", "100");
		launcher.event("bankOpen", "false");
		launcher.event("inventory", "1580,229");
		assertEquals(Labels.LABEL_DEPOSIT_INVENTORY, steps.getNextTask().getName());
	}

	@Test
	void defaultStepLeavesTheFilteredStepsToTheirTasks() throws Exception
	{
		// The predicates must match the first group, the steps that the default step leaves to
		// their own tasks, and none of the second group.
		Launcher launcher = launch();
		FurnaceStateMachine steps = stateMachine(launcher);
		for (String filtered : new String[]{Labels.LABEL_COAL_BAG_FIRST, Labels.LABEL_DEFAULT_ITEM, Labels.LABEL_INTERACT_GLOVES,
				Labels.LABEL_INTERACT_GAUNTLETS, Labels.LABEL_INTERACT_SMITHING_CAPE, Labels.LABEL_INTERACT_MAX_CAPE})
		{
			assertTrue(steps.matchesPredicate(new InteractItemTask(filtered)), filtered);
		}
		for (String own : new String[]{Labels.LABEL_COAL_BAG_SECOND, Labels.LABEL_COAL_BAG_THIRD, Labels.LABEL_DRINK_STAMINA_1, Labels.LABEL_INTERACT_ITEMS})
		{
			assertFalse(steps.matchesPredicate(new InteractItemTask(own)), own);
		}
		assertNotEquals(0, steps.getPredicates().size());
	}
}
