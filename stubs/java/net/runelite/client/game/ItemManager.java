// Stand-in for the game client: item images; an outline is a blank image of the slot's size.
package net.runelite.client.game;

import java.awt.Color;
import java.awt.image.BufferedImage;

public class ItemManager
{
	public static final int SLOT_WIDTH = 36;
	public static final int SLOT_HEIGHT = 32;

	public BufferedImage getItemOutline(int itemId, int quantity, Color outlineColor)
	{
		return new BufferedImage(SLOT_WIDTH, SLOT_HEIGHT, BufferedImage.TYPE_INT_ARGB);
	}
}
