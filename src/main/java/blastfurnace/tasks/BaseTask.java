package blastfurnace.tasks;

/**
 * The trip for steel, mithril, adamantite and runite bars: ore or coal in the inventory, more coal
 * in the coal bag, both onto the conveyor belt.
 */
public abstract class BaseTask extends BaseOreTask {

	/**
	 * Index 1 holds 1 and index 0 holds 0 as the true and false values.
	 */
	private static int[] constants;

	static {
		initConstants();
	}

	protected abstract FurnaceTask getWithdrawTask();

	/**
	 * Id of the trip's ore; this ore or coal in the inventory sends the trip to the belt.
	 */
	protected abstract int getItemId();

	/**
	 * Must be an id BarRecipe.findBar knows, or getCoalCost below is called on null.
	 */
	public abstract int getPrimaryId();

	/**
	 * Bar id whose varbit shows bars waiting at the dispenser.
	 */
	protected abstract int getSecondaryId();

	@Override
	public FurnaceTask pickTask(BlastFurnaceController controller) {
		ItemContainerTracker itemContainer = controller.getContainerTracker();
		EquipmentCounter equipment = controller.getEquipmentCounter();
		SlotTracker coalBag = controller.getSlotTracker();
		boolean bankOpen = controller.getBankItemChecker().isBankOrPinOpen();

		// Gloves and coal bag come before every other step, since the later branches assume both
		// are at hand.
		if(isZero(itemContainer.hasItems(constants[2], constants[3]) ? constants[1] : constants[0]) && isZero(equipment.hasIceGloves() ? constants[1] : constants[0]))
			return bankOpen ? withdrawGloves : interactBankChest;

		if(isZero(itemContainer.hasItems(constants[4], constants[5]) ? constants[1] : constants[0]))
			return bankOpen ? withdrawCoalBag : interactBankChest;

		// Ore or coal still in the inventory goes on the belt before any bar or bank step.
		if(toBool(itemContainer.hasItems(getItemId(), constants[6]) ? constants[1] : constants[0]))
			return interactConveyorBelt;

		// Once ore went on the belt this trip, the bag's coal follows it: the second coal bag step
		// after the first deposit, the third after the second.
		if(toBool(coalBag.getReserved() > constants[0] ? constants[1] : constants[0]) && isZero(coalBag.isEmpty() ? constants[1] : constants[0]))
			return coalBag.getReserved() == constants[1] ? interactCoalBagSecond : interactCoalBagThird;

		if(toBool(controller.getVarbitTracker().hasVarbits(getSecondaryId()) ? constants[1] : constants[0])) {
			// Gloves held in the inventory pass the first check unworn, so they are put on here
			// before the bars are taken.
			if(isZero(equipment.hasIceGloves() ? constants[1] : constants[0]))
				return interactGloves;

			return interactBarDispenser;
		}

		if(toBool(controller.getStaminaTask().isWaitingForBars() ? constants[1] : constants[0]))
			return walkToFurnace;

		if(bankOpen) {
			// The coal bag is not one of these ids, so it stays in the inventory.
			if(toBool(itemContainer.hasItems(ItemUtil.getIds()) ? constants[1] : constants[0]))
				return interactItems;
			if(toBool(coalBag.isEmpty() ? constants[1] : constants[0]))
				return interactCoalBagFirst;
			// With mithril's coal cost of 2, furnace coal of 53 is behind and 54 is not.
			if(toBool(controller.getVarbitTracker().isBehind(BarRecipe.findBar(getPrimaryId()).getCoalCost()) ? constants[1] : constants[0]))
				return withdrawCoal;

			return getWithdrawTask();
		}

		return interactBankChest;
	}

	private static boolean toBool(int n) {
		return n != 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	// Item ids used by the checks above
	private static void initConstants() {
		constants = new int[7];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 1580;
		constants[3] = 27031;
		constants[4] = 12019;
		constants[5] = 24480;
		constants[6] = 453;
	}
}
