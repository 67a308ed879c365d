/*
 * Chooses the next step of a gold ore run from container, equipment, varbit and bank state.
 * pickTask first asks pickBankTask, which puts gear in place in a fixed order: ice gloves, then
 * the constants[5] item, then the constants[6]/[7] pair, then the goldsmith gear. A missing piece
 * yields a withdraw task when the bank or pin screen is open, or interactBankChest to open it.
 * Once gear is settled, the checks run in order: ore onto the belt, waiting at the furnace,
 * collecting from the dispenser, then banking for more ore.
 */
package blastfurnace.tasks;

public class SecondaryItemTask extends BaseOreTask {
	
	/**
	 * Index 3 and 1 serve as true and false in the flag ? constants[3] : constants[1] pattern, so
	 * toBool on the result equals the flag. The other slots are ids passed to the trackers.
	 */
	private static int[] constants;

    static {
        initConstants();
    }

    @Override
	public FurnaceTask pickTask(BlastFurnaceController controller) {
		// Gear setup takes priority: a non-null task here is returned before the belt, furnace or
		// dispenser checks run.
		FurnaceTask bankTask = this.pickBankTask(controller);
		
		if(isNotNull(bankTask))
			return bankTask;

		ItemContainerTracker itemContainer = controller.getContainerTracker();
		// Holding constants[10] items means the ore step is next, but only once the goldsmith gear is
		// equipped.
		if(toBool(itemContainer.hasItems(constants[10]) ? constants[3] : constants[1])) {
			if(isZero(controller.getEquipmentCounter().hasGoldsmithGear() ? constants[3] : constants[1]))
				return interactGauntlets;
			
			return interactConveyorBelt;
		}
		 
		if(toBool(controller.getStaminaTask().isWaitingForBars() ? constants[3] : constants[1]))
			return walkToFurnace;
		
		// When the varbit check for constants[11] holds, ice gloves must be worn before the
		// dispenser is used.
		if(toBool(controller.getVarbitTracker().hasVarbits(constants[11]) ? constants[3] : constants[1])) {
			if(isZero(controller.getEquipmentCounter().hasIceGloves() ? constants[3] : constants[1]))
				return interactGloves;
			
			return interactBarDispenser;
		}
		
		// With the bank open, it deposits when constants[11] items are held, then makes sure the
		// goldsmith gear is worn, then withdraws constants[10] ore if none is held.
		if(toBool(controller.getBankItemChecker().isBankOrPinOpen() ? constants[3] : constants[1])) {
			if(toBool(controller.getContainerTracker().hasItems(constants[11]) ? constants[3] : constants[1]))
				return clickDepositInventory;
			if(isZero(controller.getEquipmentCounter().hasGoldsmithGear() ? constants[3] : constants[1]))
				return interactGauntlets;
			if(isZero(controller.getContainerTracker().hasItems(constants[10]) ? constants[3] : constants[1]))
				return withdrawGoldOre;
		}
		
		// Reached when the bank is closed, or when it is open but none of the three branches above
		// returned.
		return interactBankChest;
	}
	
	/**
	 * Returns null only once the ice gloves, main item, fallback items and goldsmith gear are all in
	 * place. Every withdraw branch returns interactBankChest instead while the bank is closed.
	 */
	private FurnaceTask pickBankTask(BlastFurnaceController controller) {
		ItemContainerTracker itemContainer = controller.getContainerTracker();
		// Gloves are sought only when the container check on constants[2] and constants[4] fails
		// and no ice gloves are worn.
		if(isZero(itemContainer.hasItems(constants[2], constants[4]) ? constants[3] : constants[1]) && isZero(controller.getEquipmentCounter().hasIceGloves() ? constants[3] : constants[1]))
			return controller.getBankItemChecker().isBankOrPinOpen() ? withdrawGloves : interactBankChest;
		
		// The constants[5] item is withdrawn only if the bank holds it and it is neither carried
		// nor worn. Once it is carried, the next block equips it.
		if(toBool(controller.getBankItemChecker().hasItems(constants[5]) ? constants[3] : constants[1])) {
			if(isZero(controller.getContainerTracker().hasItems(constants[5]) ? constants[3] : constants[1]) && isZero(controller.getEquipmentCounter().hasEquipped(constants[5]) ? constants[3] : constants[1]))
				return controller.getBankItemChecker().isBankOrPinOpen() ? withdrawMaxCape : interactBankChest;
		}
		
		if(toBool(controller.getContainerTracker().hasItems(constants[5]) ? constants[3] : constants[1])) {
			if(isZero(controller.getEquipmentCounter().hasEquipped(constants[5]) ? constants[3] : constants[1]))
				return interactMaxCape;
		}
		
		if(toBool(controller.getBankItemChecker().hasItems(constants[6], constants[7]) ? constants[3] : constants[1])) {
			// Wearing constants[5] also satisfies the equipped check, so the pair is not fetched
			// while that item is on.
			if(isZero(controller.getContainerTracker().hasItems(constants[6], constants[7]) ? constants[3] : constants[1]) && isZero(controller.getEquipmentCounter().hasEquipped(constants[6], constants[7], constants[5]) ? constants[3] : constants[1]))
				return controller.getBankItemChecker().isBankOrPinOpen() ? withdrawSmithingCape : interactBankChest;
		}
		
		if(toBool(controller.getContainerTracker().hasItems(constants[6], constants[7]) ? constants[3] : constants[1])) {
			if(isZero(controller.getEquipmentCounter().hasEquipped(constants[6], constants[7], constants[5]) ? constants[3] : constants[1]))
				return interactSmithingCape;
		}
		
		// Last gear step: the constants[9] item is fetched only when it is not carried and the
		// goldsmith gear is not worn.
		if(isZero(controller.getContainerTracker().hasItems(constants[9]) ? constants[3] : constants[1]) && isZero(controller.getEquipmentCounter().hasGoldsmithGear() ? constants[3] : constants[1])) {
			return controller.getBankItemChecker().isBankOrPinOpen() ? withdrawGauntlets : interactBankChest;
		}

		return null;
	}
	
	@Override
	public String getName() {
		return Labels.LABEL_GOLD_ORE;
	}
	
	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	private static boolean toBool(int n) {
		return n != 0;
	}
	
	private static boolean isZero(int n) {
		return n == 0;
	}

    // Item ids and array sizes used by the checks above
    private static void initConstants() {
        constants = new int[12];
        constants[0] = 2;
        constants[1] = 0;
        constants[2] = 1580;
        constants[3] = 1;
        constants[4] = 27031;
        constants[5] = 13280;
        constants[6] = 9795;
        constants[7] = 9796;
        constants[8] = 3;
        constants[9] = 776;
        constants[10] = 444;
        constants[11] = 2357;
    }
}
