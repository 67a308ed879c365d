package blastfurnace.tasks;

import java.util.Arrays;

/**
 * Coal and the ores and bars of the blast furnace: item id, the furnace's varbit for it, and its
 * weight in kg.
 */
public enum ItemUtil
{
	COAL(453, 949, 2.267),
	GOLD_ORE(444, 955, 2.267),
	IRON_ORE(440, 951, 2.267),
	MITHRIL_ORE(447, 952, 1.814),
	ADAMANTITE_ORE(449, 953, 2.267),
	RUNITE_ORE(451, 954, 2.267),
	GOLD_BAR(2357, 947, 1.814),
	STEEL_BAR(2353, 943, 1.814),
	MITHRIL_BAR(2359, 944, 1.814),
	ADAMANTITE_BAR(2361, 945, 2.267),
	RUNITE_BAR(2363, 946, 1.814);

	private final int itemId;
	/**
	 * In the tests, varbit 949 holds the furnace's coal and 944 the mithril bars ready.
	 */
	private final int varbitId;
	private final double weight;

	ItemUtil(int itemId, int varbitId, double weight)
	{
		this.itemId = itemId;
		this.varbitId = varbitId;
		this.weight = weight;
	}

	public int getItemId()
	{
		return itemId;
	}

	public int getVarbitId()
	{
		return varbitId;
	}

	/**
	 * Weight in kg.
	 */
	public double getWeight()
	{
		return weight;
	}

	public static int[] getIds()
	{
		// Builds a new array on each call, holding all eleven ids in declaration order.
		return Arrays.stream(values()).mapToInt(ItemUtil::getItemId).toArray();
	}
}
