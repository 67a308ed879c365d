package blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.widgets.WidgetInfo;

/********************************************************************
 * Base for the smelting tasks, holding the shared task steps.
 ********************************************************************/
public abstract class BaseOreTask
{
	/**
	 * Name of this task.
	 */
	public abstract String getName();

	/**
	 * Return our task.
	 */
	public abstract FurnaceTask pickTask(BlastFurnaceController controller);

	/** Use the coal bag (closed or open). */
	protected final FurnaceTask interactCoalBagFirst = new InteractItemTask(Labels.LABEL_COAL_BAG_FIRST, 12019, 24480);

	/** Use the coal bag (closed or open). */
	protected final FurnaceTask interactCoalBagSecond = new InteractItemTask(Labels.LABEL_COAL_BAG_SECOND, 12019, 24480);

	/** Use the coal bag (closed or open). */
	protected final FurnaceTask interactCoalBagThird = new InteractItemTask(Labels.LABEL_COAL_BAG_THIRD, 12019, 24480);

	/** Withdraw the coal bag. */
	protected final FurnaceTask withdrawCoalBag = new WithdrawItemTask(Labels.LABEL_WITHDRAW_COAL_BAG, 12019, 24480);

	/** Withdraw coal. */
	protected final FurnaceTask withdrawCoal = new WithdrawItemTask(Labels.LABEL_WITHDRAW_COAL, 453);

	/** Withdraw gold ore. */
	protected final FurnaceTask withdrawGoldOre = new WithdrawItemTask(Labels.LABEL_WITHDRAW_GOLD_ORE, 444);

	/** Withdraw iron ore. */
	protected final FurnaceTask withdrawIronOre = new WithdrawItemTask(Labels.LABEL_WITHDRAW_IRON_ORE, 440);

	/** Withdraw mithril ore. */
	protected final FurnaceTask withdrawMithrilOre = new WithdrawItemTask(Labels.LABEL_WITHDRAW_MITHRIL_ORE, 447);

	/** Withdraw adamantite ore. */
	protected final FurnaceTask withdrawAdamantiteOre = new WithdrawItemTask(Labels.LABEL_WITHDRAW_ADAMANTITE_ORE, 449);

	/** Withdraw runite ore. */
	protected final FurnaceTask withdrawRuniteOre = new WithdrawItemTask(Labels.LABEL_WITHDRAW_RUNITE_ORE, 451);

	/** Withdraw the gloves. */
	protected final FurnaceTask withdrawGloves = new WithdrawItemTask(Labels.LABEL_WITHDRAW_GLOVES, 1580, 27031);

	/** Use the gloves. */
	protected final FurnaceTask interactGloves = new InteractItemTask(Labels.LABEL_INTERACT_GLOVES, 1580, 27031);

	/** Withdraw the goldsmith gauntlets. */
	protected final FurnaceTask withdrawGauntlets = new WithdrawItemTask(Labels.LABEL_WITHDRAW_GAUNTLETS, 776);

	/** Use the goldsmith gauntlets. */
	protected final FurnaceTask interactGauntlets = new InteractItemTask(Labels.LABEL_INTERACT_GAUNTLETS, 776);

	/** Withdraw the smithing cape. */
	protected final FurnaceTask withdrawSmithingCape = new WithdrawItemTask(Labels.LABEL_WITHDRAW_SMITHING_CAPE, 9795, 9796);

	/** Withdraw the max cape. */
	protected final FurnaceTask withdrawMaxCape = new WithdrawItemTask(Labels.LABEL_WITHDRAW_MAX_CAPE, 13280);

	/** Use the smithing cape. */
	protected final FurnaceTask interactSmithingCape = new InteractItemTask(Labels.LABEL_INTERACT_SMITHING_CAPE, 9795, 9796);

	/** Use the max cape. */
	protected final FurnaceTask interactMaxCape = new InteractItemTask(Labels.LABEL_INTERACT_MAX_CAPE, 13280);

	/** Use any of the given items. */
	protected final FurnaceTask interactItems = new InteractItemTask(Labels.LABEL_INTERACT_ITEMS, ItemUtil.getIds());

	/** Use a vial or stamina potion. */
	protected final FurnaceTask interactStaminaPotion = new InteractItemTask(Labels.LABEL_INTERACT_STAMINA_POTION,
		229, 12631, 12629, 12627, 12625);

	/** Deposit the inventory. */
	protected final FurnaceTask clickDepositInventory = new ClickWidgetTask(Labels.LABEL_DEPOSIT_INVENTORY, WidgetInfo.BANK_DEPOSIT_INVENTORY);

	/** Interact with the conveyor belt. */
	protected final FurnaceTask interactConveyorBelt = new InteractObjectTask(Labels.LABEL_CONVEYOR_BELT, 9100);

	/** Interact with the bank chest. */
	protected final FurnaceTask interactBankChest = new InteractObjectTask(Labels.LABEL_BANK_CHEST, 26707);

	/** Interact with the bar dispenser. */
	protected final FurnaceTask interactBarDispenser = new InteractObjectTask(Labels.LABEL_BAR_DISPENSER, 9092);

	/** Walk to the furnace. */
	protected final FurnaceTask walkToFurnace = new WalkToTask(Labels.LABEL_WALK_TO_FURNACE, SquireBlastFurnace.furnaceLocation);
}
