package blastfurnace.tasks;

/**
 * The ores that go into the furnace beside coal or gold.
 */
public enum ItemIdResolver
{
	IRON(440),
	MITHRIL(447),
	ADAMANTITE(449),
	RUNITE(451);

	// item id of gold ore
	private static final int GOLD_ORE = 444;

	private final int id;

	ItemIdResolver(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	/**
	 * The ore that a state's name names: for gold with another ore the other ore, for gold alone
	 * gold ore.
	 */
	public static int resolveId(String label)
	{
		// The first match in declaration order wins; a label naming none of these, such as
		// "Stamina", yields gold ore. A null label throws.
		for (ItemIdResolver ore : values())
		{
			if (label.toUpperCase().contains(ore.name()))
			{
				return ore.id;
			}
		}

		return GOLD_ORE;
	}
}
