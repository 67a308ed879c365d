package blastfurnace.tasks;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * Picks the next step of a bank trip. Returns null when the bank is closed and run energy is short,
 * so callers must handle getting no task.
 */
public class BankItemTask extends BaseOreTask {

	private final FurnaceTask invItemOne, invItemTwo, invItemThree, invItemFour;
	private final FurnaceTask bankItemOne, bankItemThree, bankItemFour;
	private final FurnaceTask invItemOne2;
	private final FurnaceTask defaultItem;
	
	/**
	 * Index 0 holds 1 and index 1 holds 0, so each "condition ? constants[0] : constants[1]" turns
	 * a boolean into 1 or 0 for toBool or isZero.
	 */
	private static int[] constants;
	
	static {
		initConstants();
	}
	
	public BankItemTask() {
		bankItemOne = 	new WithdrawItemTask(Labels.withdrawItemOne, constants[2]);
		invItemOne = 	new WithdrawItemTask(Labels.withdrawItemTwo, constants[3]);
		
		bankItemThree = new WithdrawItemTask(Labels.withdrawItemThree, constants[4]);
		bankItemFour = 	new WithdrawItemTask(Labels.withdrawItemFour, constants[5]);
		
		invItemOne2 = 	new InteractItemTask(Labels.useItemOne, constants[2]);
		invItemTwo = 	new InteractItemTask(Labels.useItemTwo, constants[3]);
		invItemThree = 	new InteractItemTask(Labels.useItemThree, constants[4]);
		invItemFour = 	new InteractItemTask(Labels.useItemFour, constants[5]);
		
		defaultItem = 	new InteractItemTask(Labels.useDefaultItem, constants[6]);
	}

	@Override
	public FurnaceTask pickTask(BlastFurnaceController controller) {
		// This runs before the bank-open check. With enough run energy, carrying any listed id forces a
		// deposit even while the bank is closed.
		if(toBool(controller.getStaminaTask().hasEnoughRunEnergy() ? constants[0] : constants[1]) && toBool(Inventory.contains(constants[8], constants[2], constants[3], constants[4], constants[5]) ? constants[0] : constants[1]))
			return clickDepositInventory;
		
		if(toBool(Bank.isOpen() ? constants[0] : constants[1]) && !toBool(controller.getStaminaTask().hasEnoughRunEnergy() ? constants[0] : constants[1])) {
			// A full inventory holding none of the four ids leaves no room to withdraw, so it is
			// emptied first.
			if(isZero(Inventory.contains(constants[2], constants[3], constants[4], constants[5]) ? constants[0] : constants[1]) && toBool(Inventory.isFull() ? constants[0] : constants[1]))
				return clickDepositInventory;
			
			// Inventory checks come before bank checks, so carried items are used before more are
			// withdrawn. Ids are tried in the order of indexes 2, 3, 4, 5.
			if(toBool(Inventory.contains(constants[2]) ? constants[0] : constants[1]))
				return invItemOne2;
			if(toBool(Inventory.contains(constants[3]) ? constants[0] : constants[1]))
				return invItemTwo;
			if(toBool(Inventory.contains(constants[4]) ? constants[0] : constants[1]))
				return invItemThree;
			if(toBool(Inventory.contains(constants[5]) ? constants[0] : constants[1]))
				return invItemFour;
			if(toBool(Bank.contains(constants[2]) ? constants[0] : constants[1]))
				return bankItemOne;
			if(toBool(Bank.contains(constants[3]) ? constants[0] : constants[1]))
				return invItemOne;
			if(toBool(Bank.contains(constants[4]) ? constants[0] : constants[1]))
				return bankItemThree;
			if(toBool(Bank.contains(constants[5]) ? constants[0] : constants[1]))
				return bankItemFour;

			// Reached only when none of the four ids is carried or banked.
			return defaultItem;
		}
		
		return null;
	}

	@Override
	public String getName() {
		return Labels.bankItemTaskName;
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
