/*
 * Writes the slot tracker's count from the furnace controller beside any inventory item whose id
 * is one of the four ids held in layoutConstants. The inventory overlay calls renderItemOverlay
 * once for each item, and every other item returns at once.
 */
package blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class InventoryCountOverlay extends WidgetItemOverlay
{
	@Inject
	private SquireBlastFurnaceConfig config;

	@Inject
	private BlastFurnaceController furnaceModel;

	@Inject
	private SquireBlastFurnace blastFurnace;
	/**
	 * Indexes 0 to 3 are the item ids that get a count; 4 and 5 are pixel offsets left and down
	 * from the item's top-left corner.
	 */
	private static int[] layoutConstants;
	static { initConstants(); }

	InventoryCountOverlay()
	{
		showOnInventory();
	}

	@Override
	public void renderItemOverlay(final Graphics2D graphics, final int itemId, final WidgetItem itemWidget)
	{
		if (intNotEquals(itemId, layoutConstants[0]) && intNotEquals(itemId, layoutConstants[1]) && intNotEquals(itemId, layoutConstants[2]) && intNotEquals(itemId, layoutConstants[3]))
		return;

		Color color = ColorScheme.BRAND_ORANGE;
		final Rectangle bounds = itemWidget.getCanvasBounds();

		final TextComponent textComponent = new TextComponent();
		// Item bounds at (560, 210) put the text at (559, 218).
		textComponent.setPosition(new Point(bounds.x - layoutConstants[4], bounds.y + layoutConstants[5]));
		textComponent.setColor(color);
		// Read fresh from the controller on every call, so the number follows the tracker without
		// any caching here.
		textComponent.setText(Integer.toString(furnaceModel.getSlotTracker().getCount()));
		textComponent.render(graphics);
	}

	private static boolean intNotEquals(int a, int b) {
		return a != b;
	}
	private static void initConstants()
	{
		layoutConstants = new int[6];
		layoutConstants[0] = 764;
		layoutConstants[1] = 12019;
		layoutConstants[2] = 25627;
		layoutConstants[3] = 24480;
		layoutConstants[4] = 1;
		layoutConstants[5] = 8;
	}
}
