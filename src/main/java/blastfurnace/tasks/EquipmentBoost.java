package blastfurnace.tasks;

/**
 * The graceful pieces and the percent each adds to run energy restore.
 */
public enum EquipmentBoost
{
	HOOD(3, 11850, 11851),
	CAPE(3, 11852, 11853),
	TOP(4, 11854, 11855),
	LEGS(4, 11856, 11857),
	GLOVES(3, 11858, 11859),
	BOOTS(3, 11860, 11861);

	public final int boost;
	public final int[] items;

	/**
	 * The full set adds 3 + 3 + 4 + 4 + 3 + 3 = 20 percent.
	 */
	EquipmentBoost(int boost, int... items)
	{
		this.boost = boost;
		this.items = items;
	}
}
