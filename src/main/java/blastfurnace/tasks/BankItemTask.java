/*
 * Chooses the bank-side step that restores run energy. With enough energy and any listed id
 * carried, it deposits. With the bank open and energy short, it drinks a carried dose (checking
 * dose one first, then two, three, four), else withdraws the first dose found in the bank, else
 * uses the default item. One task object per action is built once in the constructor and reused on
 * every pickTask call. The constants table must be filled before that, which the static block
 * ensures.
 */
package blastfurnace.tasks;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * Picks the next step of a bank trip. Returns null when the bank is closed and run energy is short,
 * so callers must handle getting no task.
 */
public class BankItemTask extends BaseOreTask {

	private final FurnaceTask withdrawDoseTwo, drinkDoseTwo, drinkDoseThree, drinkDoseFour;
	private final FurnaceTask withdrawDoseOne, withdrawDoseThree, withdrawDoseFour;
	private final FurnaceTask drinkDoseOne;
	private final FurnaceTask defaultItem;
	
	/**
	 * Filled once by initConstants from the static block. Index 0 and 1 act as the true and false
	 * values, 2 to 5 are the ids paired with the four dose labels, and 6 is the default item id.
	 */
	private static int[] constants;
	
	static {
		initConstants();
	}
	
	/**
	 * Each withdraw task and its matching drink task share one id, so dose one both withdraws and
	 * drinks constants[2].
	 */
	public BankItemTask() {
		withdrawDoseOne = 	new WithdrawItemTask(Labels.LABEL_WITHDRAW_STAMINA_1, constants[2]);
		withdrawDoseTwo = 	new WithdrawItemTask(Labels.LABEL_WITHDRAW_STAMINA_2, constants[3]);
		
		withdrawDoseThree = new WithdrawItemTask(Labels.LABEL_WITHDRAW_STAMINA_3, constants[4]);
		withdrawDoseFour = 	new WithdrawItemTask(Labels.LABEL_WITHDRAW_STAMINA_4, constants[5]);
		
		drinkDoseOne = 	new InteractItemTask(Labels.LABEL_DRINK_STAMINA_1, constants[2]);
		drinkDoseTwo = 	new InteractItemTask(Labels.LABEL_DRINK_STAMINA_2, constants[3]);
		drinkDoseThree = 	new InteractItemTask(Labels.LABEL_DRINK_STAMINA_3, constants[4]);
		drinkDoseFour = 	new InteractItemTask(Labels.LABEL_DRINK_STAMINA_4, constants[5]);
		
		defaultItem = 	new InteractItemTask(Labels.LABEL_DEFAULT_ITEM, constants[6]);
	}

	@Override
	public FurnaceTask pickTask(BlastFurnaceController controller) {
		// This runs before the bank-open check. With enough run energy, carrying any listed id forces a
		// deposit even while the bank is closed.
		if(toBool(controller.getStaminaTask().hasEnoughRunEnergy() ? constants[0] : constants[1]) && toBool(Inventory.contains(constants[8], constants[2], constants[3], constants[4], constants[5]) ? constants[0] : constants[1]))
			return clickDepositInventory;
		
		// Each test is written as toBool(flag ? constants[0] : constants[1]). Since constants[0]
		// is 1 and constants[1] is 0, a true flag gives toBool(1) = true, so every such test reads
		// as the plain flag.
		if(toBool(Bank.isOpen() ? constants[0] : constants[1]) && !toBool(controller.getStaminaTask().hasEnoughRunEnergy() ? constants[0] : constants[1])) {
			// With no dose in the inventory and no free slot, depositing comes first so that a
			// withdrawal below has room.
			if(isZero(Inventory.contains(constants[2], constants[3], constants[4], constants[5]) ? constants[0] : constants[1]) && toBool(Inventory.isFull() ? constants[0] : constants[1]))
				return clickDepositInventory;
			
			// Drinking is tried before withdrawing, so a carried dose is used even if the bank
			// holds others.
			if(toBool(Inventory.contains(constants[2]) ? constants[0] : constants[1]))
				return drinkDoseOne;
			if(toBool(Inventory.contains(constants[3]) ? constants[0] : constants[1]))
				return drinkDoseTwo;
			if(toBool(Inventory.contains(constants[4]) ? constants[0] : constants[1]))
				return drinkDoseThree;
			if(toBool(Inventory.contains(constants[5]) ? constants[0] : constants[1]))
				return drinkDoseFour;
			if(toBool(Bank.contains(constants[2]) ? constants[0] : constants[1]))
				return withdrawDoseOne;
			if(toBool(Bank.contains(constants[3]) ? constants[0] : constants[1]))
				return withdrawDoseTwo;
			if(toBool(Bank.contains(constants[4]) ? constants[0] : constants[1]))
				return withdrawDoseThree;
			if(toBool(Bank.contains(constants[5]) ? constants[0] : constants[1]))
				return withdrawDoseFour;

			// Reached only when none of the four dose ids is in the inventory or the bank.
			return defaultItem;
		}
		
		// The bank is closed, or energy is already enough and the deposit check above did not
		// apply.
		return null;
	}

	@Override
	public String getName() {
		return Labels.LABEL_STAMINA;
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
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 12631;
		constants[3] = 12629;
		constants[4] = 12627;
		constants[5] = 12625;
		constants[6] = 12019;
		constants[7] = 5;
		constants[8] = 229;
		constants[9] = 2;
		constants[10] = 3;
		constants[11] = 4;
	}
}
