package blastfurnace.tasks;

/**
 * The bars the plugin makes.
 */
public enum BarType
{
	/**
	 * Chosen both as the bar and as the hybrid bar in the config.
	 */
	GOLD,
	STEEL,
	MITHRIL,
	ADAMANTITE,
	RUNITE
}
