package blastfurnace.tasks;

/**
 * Gold together with mithril, adamantite or runite: while the furnace is behind on coal a trip
 * carries gold ore in place of coal, which goes on the belt with the goldsmith gauntlets worn.
 */
public abstract class DualState extends BaseTask {

	/**
	 * Index 1 holds 1 and index 0 holds 0 as the true and false values.
	 */
	private static int[] constants;

	static {
		initConstants();
	}

	@Override
	public FurnaceTask pickTask(BlastFurnaceController controller) {
		ItemContainerTracker itemContainer = controller.getContainerTracker();
		EquipmentCounter equipment = controller.getEquipmentCounter();

		// Gold ore is handled before the base checks, which only send the trip's own ore and coal
		// to the belt.
		if(toBool(itemContainer.hasItems(constants[2]) ? constants[1] : constants[0])) {
			if(toBool(equipment.hasGoldsmithGear() ? constants[1] : constants[0]))
				return interactConveyorBelt;
			if(toBool(itemContainer.hasItems(constants[3]) ? constants[1] : constants[0]))
				return interactGauntlets;

			return controller.getBankItemChecker().isBankOrPinOpen() ? withdrawGauntlets : interactBankChest;
		}

		// Gold bars are taken here, as the base checks only look for the other bar.
		if(toBool(controller.getVarbitTracker().hasVarbits(constants[4]) ? constants[1] : constants[0])) {
			if(isZero(equipment.hasIceGloves() ? constants[1] : constants[0]))
				return interactGloves;

			return interactBarDispenser;
		}

		FurnaceTask task = super.pickTask(controller);
		// Comparing by identity holds because the base returns the same instance kept in
		// withdrawCoal.
		return task == withdrawCoal ? withdrawGoldOre : task;
	}

	private static boolean toBool(int n) {
		return n != 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	// Item ids used by the checks above
	private static void initConstants() {
		constants = new int[5];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 444;
		constants[3] = 776;
		constants[4] = 2357;
	}
}
