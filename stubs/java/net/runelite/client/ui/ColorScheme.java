// Stand-in for the game client: the colours the plugin draws with.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme
{
	public static final Color BRAND_ORANGE = new Color(220, 138, 0);
	public static final Color BRAND_BLUE = new Color(25, 130, 196);
	public static final Color PROGRESS_COMPLETE_COLOR = new Color(55, 240, 70);
}
