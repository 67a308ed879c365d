/*
 * Outlines an inventory item and labels it with the task name when the latest task is an
 * interact-item task. The first call whose item id is among the task's ids stores that widget in
 * lastOutlinedItem. From then on, every call redraws the stored widget, using its current item id,
 * instead of the item it was called for.
 */
package blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.ImageComponent;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class InventoryItemOutlineOverlay extends WidgetItemOverlay
{
	@Inject
	Client client;

	@Inject
	private ItemManager itemManager;

	@Inject
	private FurnaceStateMachine targetProvider;

	@Inject
	private SquireBlastFurnaceConfig config;

	/**
	 * Shared by all instances. It is set on the first match, and this class never clears it, so
	 * later calls draw over this widget whatever item they were made for.
	 */
	public static WidgetItem lastOutlinedItem;
	public static boolean outlineEnabled;
	private static int[] constants;
	static { initConstants();
	// constants[1] is 1, so outlineEnabled starts true.
	outlineEnabled = constants[1] != 0;}

	InventoryItemOutlineOverlay()
	{
		showOnInventory();
	}

	@Override
	public void renderItemOverlay(Graphics2D graphics, final int itemId, WidgetItem itemWidget)
	{
		FurnaceTask currentTask = targetProvider.getLastTask();

		if (isNull(currentTask))
		{
			return;
		}

		boolean taskIsSimpleInteract = currentTask instanceof InteractItemTask;

		if (isZero(taskIsSimpleInteract ? 1 : 0))
		{
			return;
		}

		InteractItemTask interactItemTask = (InteractItemTask) currentTask;
		// Defaults to the item being rendered and is replaced below when a stored widget exists.
		int targetItemId = itemId;

		// Once an item has been outlined, keep outlining that same item.
		if (isNotNull(lastOutlinedItem))
		{
			itemWidget = lastOutlinedItem;
			// Takes the id from the stored widget itself, so the outline matches what that slot
			// holds now.
			targetItemId = itemWidget.getWidget().getItemId();

		}
		else
		{
			// True when no task id equals itemId: a match returns bit 1 of constants[1], which is
			// set, and a miss returns bit 1 of constants[2], which is clear.
			boolean shouldNotOutlineItem = Arrays.stream(interactItemTask.getIds()).noneMatch(id -> {
				boolean condition;
				if (intEquals(id, itemId)) {
					condition = ((constants[1] & 1) != 0);
				} else {
					condition = ((constants[2] & 1) != 0);
				}
				return condition;
			});

			if (isNonZero(shouldNotOutlineItem ? 1 : 0))
			{
				return;
			}

			lastOutlinedItem = itemWidget;
		}

		Color color = ColorScheme.BRAND_ORANGE;
		Rectangle bounds = itemWidget.getCanvasBounds();

		// The outline is built from the id and quantity of the widget actually drawn, which may be
		// the stored one.
		final BufferedImage outline = itemManager.getItemOutline(targetItemId, itemWidget.getQuantity(), color);
		final ImageComponent imageComponent = new ImageComponent(outline);
		imageComponent.setPreferredLocation(new Point(bounds.x, bounds.y));
		imageComponent.render(graphics);

		final TextComponent textComponent = new TextComponent();
		textComponent.setColor(color);
		textComponent.setText(currentTask.getName());
		FontMetrics fm = graphics.getFontMetrics();
		int stringWidth = fm.stringWidth(currentTask.getName());
		int stringHeight = fm.getHeight();
		// Centred above the item: x 100, width 36 and text width 40 give 98, and the label is
		// lifted half a text height.
		textComponent.setPosition(new Point(bounds.x + bounds.width / constants[0] - stringWidth / constants[0], bounds.y - stringHeight / constants[0]));
		textComponent.render(graphics);

	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean intEquals(int a, int b) {
		return a == b;
	}
	private static void initConstants()
	{
		constants = new int[3];
		constants[0] = 2;
		constants[1] = 2 + 1 - 1 - 1;
		constants[2] = 0;
	}
}
