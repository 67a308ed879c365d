/*
 * Holds a fixed table of five bar recipes, built in the static block from the barData int array
 * plus hard-coded experience values, and finds a recipe by either of its two input ids.
 */
package blastfurnace.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * One bar recipe holding two input item ids, a coal cost and the experience per bar. All instances
 * live in the fixed barTable.
 */
class BarRecipe
{
	private int primaryItemId;
	private int secondaryItemId;
	private int coalCost;
	private double experience;

	private static final List<BarRecipe> barTable;
	private static int[] barData;

	public double getExperience()
	{
		return experience;
	}

	static
	{
		// Must run before the adds below, because each add reads barData by index, three ints per
		// recipe: primary id, secondary id, then coal cost.
		initBarData();
		barTable = new ArrayList<>();
		barTable.add(new BarRecipe(barData[0], barData[1], barData[2], 56.2));
		barTable.add(new BarRecipe(barData[3], barData[4], barData[5], 17.5));
		barTable.add(new BarRecipe(barData[6], barData[7], barData[8], 30.0));
		barTable.add(new BarRecipe(barData[9], barData[10], barData[11], 37.5));
		barTable.add(new BarRecipe(barData[12], barData[13], barData[14], 50.0));
	}

	/**
	 * Scans the table in insertion order and returns the first recipe whose primary or secondary
	 * id equals itemId, or null when no recipe uses that id, so callers must handle null.
	 */
	public static BarRecipe findBar(int itemId)
	{
		return barTable.stream()
				.filter(recipe -> recipe.getPrimaryItemId() == itemId || recipe.getSecondaryItemId() == itemId)
				.findFirst()
				.orElse(null);
	}

	public int getPrimaryItemId()
	{
		return primaryItemId;
	}

	public int getSecondaryItemId()
	{
		return secondaryItemId;
	}

	public int getCoalCost()
	{
		return coalCost;
	}

	public BarRecipe(int primaryItemId, int secondaryItemId, int coalCost, double experience)
	{
		this.primaryItemId = primaryItemId;
		this.secondaryItemId = secondaryItemId;
		this.coalCost = coalCost;
		this.experience = experience;
	}
	private static void initBarData()
	{
		barData = new int[15];
		barData[0] = 444;
		barData[1] = 2357;
		barData[2] = 0;
		barData[3] = 440;
		barData[4] = 2353;
		barData[5] = 1;
		barData[6] = 447;
		barData[7] = 2359;
		barData[8] = 2;
		barData[9] = 449;
		barData[10] = 2361;
		barData[11] = 3;
		barData[12] = 451;
		barData[13] = 2363;
		barData[14] = 4;
	}
}
