/*
 * Holds every text the plugin compares or shows as a name: state names, step names, the dose
 * variants of the stamina steps, and the coal bag's chat patterns and menu options. The tests
 * compare task names both with these constants and with the same words written out, so changing a
 * text here also means changing the literal step lists in the tests. The private constructor keeps
 * the class from being created.
 */
package blastfurnace.tasks;

/**
 * Names of the states and steps, and the game's coal bag messages and menu options. A step label
 * starts with the action word that InteractItemTask performs, followed by a space.
 */
public final class Labels
{
	/* States: each names the ore it smelts, a hybrid names gold and the other ore. */
	public static final String LABEL_GOLD_ORE = "Gold ore";
	public static final String LABEL_IRON_ORE = "Iron ore";
	public static final String LABEL_MITHRIL_ORE = "Mithril ore";
	public static final String LABEL_ADAMANTITE_ORE = "Adamantite ore";
	public static final String LABEL_RUNITE_ORE = "Runite ore";
	/**
	 * ItemIdResolver.resolveId upper-cases a text and returns the first ore of IRON, MITHRIL,
	 * ADAMANTITE and RUNITE that it contains. So this label gives 447, "Gold and runite ores"
	 * gives 451, and "Gold ore" or "Stamina" fall through to gold ore, 444.
	 */
	public static final String LABEL_GOLD_AND_MITHRIL = "Gold and mithril ores";
	public static final String LABEL_GOLD_AND_ADAMANTITE = "Gold and adamantite ores";
	public static final String LABEL_GOLD_AND_RUNITE = "Gold and runite ores";
	public static final String LABEL_STAMINA = "Stamina";

	/* Steps */
	public static final String LABEL_COAL_BAG_FIRST = "Fill coal bag";
	/**
	 * BaseTask picks this step when one deposit is reserved and the next one otherwise; the rules
	 * test expects the state machine's predicates to match neither of the two.
	 */
	public static final String LABEL_COAL_BAG_SECOND = "Empty coal bag";
	public static final String LABEL_COAL_BAG_THIRD = "Empty coal bag again";
	public static final String LABEL_WITHDRAW_COAL_BAG = "Withdraw coal bag";
	public static final String LABEL_WITHDRAW_COAL = "Withdraw coal";
	public static final String LABEL_WITHDRAW_GOLD_ORE = "Withdraw gold ore";
	public static final String LABEL_WITHDRAW_IRON_ORE = "Withdraw iron ore";
	public static final String LABEL_WITHDRAW_MITHRIL_ORE = "Withdraw mithril ore";
	public static final String LABEL_WITHDRAW_ADAMANTITE_ORE = "Withdraw adamantite ore";
	public static final String LABEL_WITHDRAW_RUNITE_ORE = "Withdraw runite ore";
	public static final String LABEL_WITHDRAW_GLOVES = "Withdraw ice gloves";
	public static final String LABEL_INTERACT_GLOVES = "Equip ice gloves";
	public static final String LABEL_WITHDRAW_GAUNTLETS = "Withdraw goldsmith gauntlets";
	public static final String LABEL_INTERACT_GAUNTLETS = "Equip goldsmith gauntlets";
	public static final String LABEL_WITHDRAW_SMITHING_CAPE = "Withdraw smithing cape";
	public static final String LABEL_WITHDRAW_MAX_CAPE = "Withdraw max cape";
	public static final String LABEL_INTERACT_SMITHING_CAPE = "Equip smithing cape";
	public static final String LABEL_INTERACT_MAX_CAPE = "Equip max cape";
	/**
	 * Its action word is "Deposit-All", which the mithril trip test expects to be logged on the
	 * mithril bar item.
	 */
	public static final String LABEL_INTERACT_ITEMS = "Deposit-All bars";
	public static final String LABEL_INTERACT_STAMINA_POTION = "Drink stamina potion";
	public static final String LABEL_DEPOSIT_INVENTORY = "Deposit inventory";
	public static final String LABEL_CONVEYOR_BELT = "Put ore on the conveyor belt";
	public static final String LABEL_BANK_CHEST = "Open bank chest";
	public static final String LABEL_BAR_DISPENSER = "Take bars";
	public static final String LABEL_WALK_TO_FURNACE = "Walk to bar dispenser";

	/* Stamina steps of BankItemTask: one to four doses */
	public static final String LABEL_WITHDRAW_STAMINA_1 = "Withdraw stamina potion(1)";
	public static final String LABEL_WITHDRAW_STAMINA_2 = "Withdraw stamina potion(2)";
	public static final String LABEL_WITHDRAW_STAMINA_3 = "Withdraw stamina potion(3)";
	public static final String LABEL_WITHDRAW_STAMINA_4 = "Withdraw stamina potion(4)";
	public static final String LABEL_DRINK_STAMINA_1 = "Drink stamina potion(1)";
	public static final String LABEL_DRINK_STAMINA_2 = "Drink stamina potion(2)";
	public static final String LABEL_DRINK_STAMINA_3 = "Drink stamina potion(3)";
	public static final String LABEL_DRINK_STAMINA_4 = "Drink stamina potion(4)";
	/**
	 * The rules test expects this step once the bank holds no potions, and expects the predicates
	 * to match it.
	 */
	public static final String LABEL_DEFAULT_ITEM = "Refill coal bag";

	/* The coal bag's game messages and menu options, and the stamina potion's drink option */
	public static final String START_MESSAGE = "The coal bag contains (\\d+|one) pieces? of coal\\.";
	/**
	 * Matches both "The coal bag is empty." and "The coal bag is now empty."; the final dot is
	 * escaped, so only a real full stop ends the message.
	 */
	public static final String STOP_MESSAGE = "The coal bag is (now )?empty\\.";
	/**
	 * These options are plain words, not patterns; in the tests a "Fill" click sets the bag count
	 * to its capacity, 27, or 36 once the smithing cape is worn.
	 */
	public static final String FILL_OPTION = "Fill";
	public static final String EMPTY_OPTION = "Empty";
	public static final String DRINK_OPTION = "Drink";

	private Labels()
	{
	}
}
