/*
 * Drives the plugin end to end. Each test launches it in a world at the bank, then either scripts
 * world changes with tick.N keys or sends events directly. It then checks the step named on each
 * tick, the action logged, the pixels drawn or the trackers' counts. The tests cover start and
 * stop, and full gold, mithril and gold-with-runite trips. They also cover stamina and run
 * handling, coal bag counting and drawing, highlights, both overlays with their menu entries,
 * settings, and resets.
 */
package gg.normetro.minigames;

import static gg.normetro.minigames.Scenario.drawn;
import static gg.normetro.minigames.Scenario.launch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blastfurnace.tasks.BankCoalBagTask;
import blastfurnace.tasks.DefaultStepTask;
import blastfurnace.tasks.EquipGauntletsTask;
import blastfurnace.tasks.FurnaceTracker;
import blastfurnace.tasks.IronOreTask;
import blastfurnace.tasks.MithrilBarTask;
import blastfurnace.tasks.MithrilOreTask;
import blastfurnace.tasks.RunToggleTask;
import blastfurnace.tasks.SlotTracker;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.client.plugins.Launcher;
import net.runelite.client.ui.ColorScheme;

import org.junit.jupiter.api.Test;

/**
 * One test for each feature, through the plugin as the stand-in client's launcher loads it.
 */
class SquireBlastFurnaceTest
{
	private static SquireBlastFurnace plugin(Launcher launcher)
	{
		return (SquireBlastFurnace) launcher.getPlugin();
	}

	/**
	 * Takes the text between "step=" and ", did=" of a tick line, so a line ending "step=Take
	 * bars, did=[object 9092: action 0]" gives "Take bars".
	 */
	private static String stepOf(String tickLine)
	{
		return tickLine.replaceAll(".*step=(.*), did=.*", "$1");
	}

	@Test
	void startAndStop() throws Exception
	{
		// The tasks must be registered in this order and eight overlays added; zeroing the gold
		// bar varbit while 26 gold bars are held counts them as made.
		Launcher launcher = launch("inventory=1580,26*2357");
		SquireBlastFurnace plugin = plugin(launcher);
		assertEquals(List.of(RunToggleTask.class, BankCoalBagTask.class, EquipGauntletsTask.class, DefaultStepTask.class),
				plugin.getTasks().stream().map(Object::getClass).collect(Collectors.toList()));
		assertEquals(8, launcher.getOverlayManager().getOverlays().size());
		launcher.event("varbit.947", "0");
		assertEquals(26, launcher.get(FurnaceTracker.class).getTotalItems());

		// Stopping removes every overlay and clears the state and the statistics.
		launcher.stop();
		assertTrue(launcher.getOverlayManager().getOverlays().isEmpty());
		assertNull(plugin.getStateMachine().getState());
		assertEquals(0, launcher.get(FurnaceTracker.class).getTotalItems());
	}

	@Test
	void goldTripOfTheShippedScenario() throws Exception
	{
		Launcher launcher = new Launcher(Launcher.read(Path.of("stubs/gold-trip.properties")));
		List<String> ticks = new ArrayList<>();
		for (int i = 0; i < 9; i++)
		{
			ticks.add(launcher.tick());
		}
		assertEquals(List.of("Withdraw smithing cape", "Equip smithing cape", "Withdraw gold ore", "Put ore on the conveyor belt",
				"Put ore on the conveyor belt", "Walk to bar dispenser", "Equip ice gloves", "Take bars", "Deposit inventory"),
				ticks.stream().map(SquireBlastFurnaceTest::stepOf).collect(Collectors.toList()));
		// Equip steps are logged as the item's Wear option, and the bar dispenser and the deposit
		// button as action 0.
		assertTrue(ticks.get(1).endsWith("did=[item 9795: Wear]"));
		assertTrue(ticks.get(7).endsWith("did=[object 9092: action 0]"));
		assertTrue(ticks.get(8).endsWith("did=[widget BANK_DEPOSIT_INVENTORY: action 0]"));
	}

	@Test
	void mithrilTripWithTheCoalBag() throws Exception
	{
		// A key tick.N.key applies that change to the world on tick N.
		Launcher launcher = launch("config.squireblastfurnace.barChoice=MITHRIL", "inventory=1580", "bank=447x2000,453x5000,12019",
				"tick.2.inventory=1580,12019",
				"tick.4.inventory=1580,12019,26*453",
				"tick.5.bankOpen=false", "tick.5.inventory=1580,12019", "tick.5.chat=All your ore goes onto the conveyor belt.",
				"tick.6.inventory=1580,12019,26*453", "tick.6.chat=The coal bag is now empty.",
				"tick.7.inventory=1580,12019", "tick.7.chat=All your ore goes onto the conveyor belt.", "tick.7.varbit.949=54",
				"tick.8.bankOpen=true", "tick.8.varbit.944=26", "tick.9.equipment=1580", "tick.9.inventory=12019",
				"tick.10.varbit.944=0", "tick.10.inventory=12019,26*2359", "tick.11.inventory=12019");
		List<String> steps = new ArrayList<>();
		for (int i = 0; i < 11; i++)
		{
			steps.add(stepOf(launcher.tick()));
		}
		// The coal bag is filled before coal is withdrawn, and after the bars are deposited the
		// next trip starts by filling it again.
		assertEquals(List.of("Withdraw coal bag", "Fill coal bag", "Withdraw coal", "Put ore on the conveyor belt", "Empty coal bag",
				"Put ore on the conveyor belt", "Open bank chest", "Equip ice gloves", "Take bars", "Deposit-All bars", "Fill coal bag"), steps);
		assertTrue(launcher.getWorld().log.contains("item 2359: Deposit-All"));

		// Once the bag is marked full, the trip moves on to mithril ore.
		launcher.event("menu", "Fill");
		assertEquals("Withdraw mithril ore", stepOf(launcher.tick()));

		// at the belt, the bars are waited for once the ore has left the inventory, not before
		launcher = launch("config.squireblastfurnace.barChoice=MITHRIL", "inventory=1580,12019,26*447");
		launcher.event("location", "1942,4966,0");
		launcher.tick();
		assertFalse(plugin(launcher).getController().getStaminaTask().isWaitingForBars());
		launcher.event("inventory", "1580,12019");
		assertEquals("Walk to bar dispenser", stepOf(launcher.tick()));
	}

	@Test
	void goldWithRuniteHybrid() throws Exception
	{
		// On ticks 1 and 2, gold ore is withdrawn in place of the coal the furnace lacks. Ore goes
		// on the belt only after the gauntlets are fetched and worn. Once the coal level is raised
		// to 200 on tick 6, the trip takes runite ore instead, and the gold bars that appear on
		// tick 7 make the ice gloves the next step.
		Launcher launcher = launch("config.squireblastfurnace.hybrid=true", "config.squireblastfurnace.hybridChoice=RUNITE",
				"inventory=1580,12019", "bank=444x2000,451x2000,453x5000,776", "tick.1.menu=Fill",
				"tick.3.inventory=1580,12019,26*444", "tick.4.inventory=1580,12019,776,25*444",
				"tick.5.equipment=776", "tick.5.inventory=1580,12019,25*444",
				"tick.6.inventory=1580,12019", "tick.6.varbit.949=200", "tick.7.varbit.947=25");
		List<String> steps = new ArrayList<>();
		for (int i = 0; i < 7; i++)
		{
			steps.add(stepOf(launcher.tick()));
		}
		assertEquals(List.of("Withdraw gold ore", "Withdraw gold ore", "Withdraw goldsmith gauntlets", "Equip goldsmith gauntlets",
				"Put ore on the conveyor belt", "Withdraw runite ore", "Equip ice gloves"), steps);
	}

	@Test
	void staminaAtTheBank() throws Exception
	{
		// At 15 run energy, the potion is withdrawn and drunk before anything else; once energy is
		// back at 100, the inventory is deposited.
		Launcher launcher = launch("config.squireblastfurnace.barChoice=STEEL", "runEnergy=15",
				"inventory=1580,12019", "bank=440x2000,453x5000,12625x10",
				"tick.2.inventory=1580,12019,12625", "tick.3.runEnergy=100", "tick.3.inventory=1580,12019,12627");
		assertTrue(launcher.tick().endsWith("step=Withdraw stamina potion(4), did=[bank: withdraw-all 12625]"));
		assertTrue(launcher.tick().endsWith("step=Drink stamina potion(4), did=[item 12625: Drink]"));
		assertTrue(launcher.tick().endsWith("step=Deposit inventory, did=[widget BANK_DEPOSIT_INVENTORY: action 0]"));
	}

	@Test
	void runIsSwitchedOnAtTheTarget() throws Exception
	{
		// Run is switched on only on the tick when energy reaches 25; no toggle is logged at 24
		// before it or at 14 after it.
		Launcher launcher = launch("runEnabled=false", "runEnergy=24", "inventory=1580,12019,12019",
				"tick.2.runEnergy=25", "tick.3.runEnergy=14", "tick.4.runEnergy=14");
		assertFalse(launcher.tick().contains("toggle run"));
		assertTrue(launcher.tick().endsWith("did=[toggle run]"));
		assertFalse(launcher.tick().contains("toggle run"));
		assertFalse(launcher.tick().contains("toggle run"));
	}

	@Test
	void coalBagCountIsKeptAndDrawn() throws Exception
	{
		Launcher launcher = launch("config.squireblastfurnace.barChoice=MITHRIL", "inventory=1580,12019");
		SlotTracker coalBag = plugin(launcher).getController().getSlotTracker();
		launcher.event("menu", "Fill");
		assertEquals(27, coalBag.getCount());

		// After one tick with the smithing cape worn, the bag holds up to 36, yet the count stays
		// at 27 until the next Fill.
		launcher.event("equipment", "9795");
		launcher.tick();
		assertEquals(36, coalBag.getMax());
		assertEquals("Withdraw coal", stepOf(launcher.tick()));
		assertEquals(27, coalBag.getCount());
		launcher.event("menu", "Fill");
		assertEquals(36, coalBag.getCount());

		// Emptying at the belt is limited by free space: 26 free slots take 26 of the 36, leaving
		// 10; the second empty after another deposit takes the rest.
		launcher.event("bankOpen", "false");
		launcher.event("chat", "All your ore goes onto the conveyor belt.");
		assertEquals("Empty coal bag", stepOf(launcher.tick()));
		assertEquals(10, coalBag.getCount());
		launcher.event("inventory", "1580,12019,26*453");
		launcher.event("chat", "All your ore goes onto the conveyor belt.");
		launcher.event("inventory", "1580,12019");
		assertEquals("Empty coal bag again", stepOf(launcher.tick()));
		assertEquals(0, coalBag.getCount());
		launcher.event("menu", "Fill");
		// A game message overrides the counted value: the empty message zeroes it even right after
		// a Fill, and the contains message sets it to 3.
		launcher.event("chat", "The coal bag is now empty.");
		assertEquals(0, coalBag.getCount());
		launcher.event("inventory", "1580,12019,3*453");
		launcher.event("chat", "The coal bag contains 3 pieces of coal.");
		assertEquals(3, coalBag.getCount());

		BufferedImage image = launcher.draw();
		assertTrue(drawn(image, new Rectangle(611 - 1, 213 - 4, 20, 14), ColorScheme.BRAND_ORANGE));
	}

	@Test
	void stepsAreHighlighted() throws Exception
	{
		// Each step highlights its target in its own colour: the deposit button in blue, the bank
		// item in orange, the belt in plain blue, the furnace tile in the completion colour, and
		// the gloves in orange.
		Launcher launcher = launch("inventory=1580,26*2357", "equipment=776", "bank=444x2000",
				"tick.2.inventory=1580", "tick.3.inventory=1580,27*444", "tick.3.location=1942,4966,0",
				"tick.4.inventory=1580", "tick.5.varbit.947=27");
		assertEquals("Deposit inventory", stepOf(launcher.tick()));
		assertTrue(drawn(launcher.draw(), new Rectangle(430, 290, 36, 36), ColorScheme.BRAND_BLUE));
		assertEquals("Withdraw gold ore", stepOf(launcher.tick()));
		assertTrue(drawn(launcher.draw(), new Rectangle(230, 60, 36, 32), ColorScheme.BRAND_ORANGE));
		// the belt, one tile east and one north of the player
		assertEquals("Put ore on the conveyor belt", stepOf(launcher.tick()));
		assertTrue(drawn(launcher.draw(), new Rectangle(398, 203, 32, 32), Color.BLUE));
		// the furnace's tile, two tiles west and four south
		assertEquals("Walk to bar dispenser", stepOf(launcher.tick()));
		assertTrue(drawn(launcher.draw(), new Rectangle(302, 363, 32, 32), ColorScheme.PROGRESS_COMPLETE_COLOR));
		// the ice gloves, in the first inventory slot
		assertEquals("Equip ice gloves", stepOf(launcher.tick()));
		assertTrue(drawn(launcher.draw(), new Rectangle(540, 190, 80, 23), ColorScheme.BRAND_ORANGE));
	}

	@Test
	void instructionOverlayAndItsReset() throws Exception
	{
		// A tick draws the white instruction lines in the top left, and choosing Reset clears the
		// state.
		Launcher launcher = launch("inventory=1580,26*2357", "equipment=776");
		launcher.tick();
		assertTrue(drawn(launcher.draw(), new Rectangle(10, 10, 150, 30), Color.WHITE));

		launcher.event("overlayMenu", "Reset");
		assertNull(plugin(launcher).getStateMachine().getState());
	}

	@Test
	void statisticsAndTheirClearing() throws Exception
	{
		// The test expects 26 gold bars at 56.2 experience each, and 1000 gold ore in the bank
		// counting as 1000 bars worth 56,200. With this equipment one Drink click counts as 2
		// doses, and Clear zeroes both bars and doses.
		Launcher launcher = launch("inventory=1580,26*2357", "bank=444x1000", "equipment=24736");
		FurnaceTracker statistics = launcher.get(FurnaceTracker.class);
		launcher.event("varbit.947", "0");
		launcher.event("menu", "Drink");
		assertTrue(drawn(launcher.draw(), new Rectangle(10, 40, 150, 100), Color.WHITE));
		assertEquals(26, statistics.getTotalItems());
		assertEquals(26 * 56.2, statistics.getTotalValue(), 0.001);
		assertEquals(1000, statistics.getBankItemCount());
		assertEquals(56200, statistics.getBankValue(), 0.001);
		assertEquals(2, statistics.getStaminaDoses());

		launcher.event("overlayMenu", "Clear");
		assertEquals(0, statistics.getTotalItems());
		assertEquals(0, statistics.getStaminaDoses());
	}

	@Test
	void settingsSteerTheState() throws Exception
	{
		// With stamina use off, 5 run energy leads to no stamina step; each setting change takes
		// effect once an inventory event follows it.
		Launcher launcher = launch("config.squireblastfurnace.barChoice=STEEL", "config.squireblastfurnace.useStams=false",
				"runEnergy=5", "inventory=1580,12019", "bank=440x2000,447x2000,453x5000,12625");
		assertTrue(plugin(launcher).getStateMachine().getState() instanceof IronOreTask);
		launcher.event("config.squireblastfurnace.barChoice", "MITHRIL");
		launcher.event("inventory", "1580,12019");
		assertTrue(plugin(launcher).getStateMachine().getState() instanceof MithrilOreTask);
		launcher.event("config.squireblastfurnace.barChoice", "GOLD");
		launcher.event("config.squireblastfurnace.hybrid", "true");
		launcher.event("inventory", "1580,12019");
		assertTrue(plugin(launcher).getStateMachine().getState() instanceof MithrilBarTask);
		assertEquals("Fill coal bag", stepOf(launcher.tick()));

		// Turning stamina use back on makes the stamina withdrawal the next step.
		launcher.event("config.squireblastfurnace.useStams", "true");
		assertEquals("Withdraw stamina potion(4)", stepOf(launcher.tick()));
	}

	@Test
	void leavingTheGameOrTheFurnaceResets() throws Exception
	{
		// Reaching the login screen clears the state and the statistics, and so does object 9100
		// disappearing while logged in.
		Launcher launcher = launch("inventory=1580,26*2357");
		launcher.event("varbit.947", "0");
		launcher.event("gameState", "LOGIN_SCREEN");
		assertNull(plugin(launcher).getStateMachine().getState());
		assertEquals(0, launcher.get(FurnaceTracker.class).getTotalItems());

		launcher.event("gameState", "LOGGED_IN");
		launcher.event("inventory", "1580,26*2357");
		launcher.event("object.9100", "");
		assertNull(plugin(launcher).getStateMachine().getState());
		assertEquals(0, launcher.get(FurnaceTracker.class).getTotalItems());
	}
}
