/*
 * Draws an orange rectangle and the task name over a bank item when the state machine's latest
 * task is a withdraw task that lists that item's id. The bank overlay calls renderItemOverlay once
 * for each visible bank item. Each call returns early when there is no task, when the task is
 * another kind, or when the item's id is not among the task's ids.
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
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class BankItemHighlightOverlay extends WidgetItemOverlay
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
	 * Filled by the static block. Index 0 is 2, the halving divisor used to centre the label.
	 * Index 1 is 1 and index 2 is 0; these are the match flags used in the id test.
	 */
	private static int[] overlayConstants;

	static
	{
		initConstants();
	}
	BankItemHighlightOverlay()
	{
		showOnBank();
	}

	@Override
	public void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem itemWidget)
	{
		FurnaceTask currentTask = targetProvider.getLastTask();

		if (isNull(currentTask))
		{
			return;
		}

		boolean taskIsSimpleWithdraw = currentTask instanceof WithdrawItemTask;

		if (isZero(taskIsSimpleWithdraw ? 1 : 0))
		{
			return;
		}

		WithdrawItemTask withdrawTask = (WithdrawItemTask) currentTask;

		// True when no task id equals itemId. A matching id returns bit 1 of overlayConstants[1],
		// which is set, while any other id returns bit 1 of overlayConstants[2], which is clear.
		boolean shouldNotOutlineItem = Arrays.stream(withdrawTask.getIds()).noneMatch(id ->
		{
			boolean condition;
			if (intEquals(id, itemId)) {
				condition = ((overlayConstants[1] & 1) != 0);
			} else {
				condition = ((overlayConstants[2] & 1) != 0);
			}

			return condition;
		});

		if (isNonZero(shouldNotOutlineItem ? 1 : 0))
		{
			return;
		}

		Color color = ColorScheme.BRAND_ORANGE;
		Rectangle bounds = itemWidget.getCanvasBounds();

		graphics.setColor(color);
		graphics.draw(bounds);

		final TextComponent textComponent = new TextComponent();
		textComponent.setColor(color);
		textComponent.setText(currentTask.getName());
		FontMetrics fm = graphics.getFontMetrics();
		int stringWidth = fm.stringWidth(currentTask.getName());
		int stringHeight = fm.getHeight();
		// Centres the label horizontally and lifts it half a text height above the top edge; x
		// 100, width 36 and text width 40 give 100 + 18 - 20 = 98.
		textComponent.setPosition(new Point(bounds.x + bounds.width / overlayConstants[0] - stringWidth / overlayConstants[0], bounds.y - stringHeight / overlayConstants[0]));
		textComponent.render(graphics);
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean intEquals(int a, int b) {
		return a == b;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}
	private static void initConstants()
	{
		overlayConstants = new int[3];
		overlayConstants[0] = 2 + 3 - 1 - 2;
		overlayConstants[1] = 2 + 1 - 1 - 1;
		overlayConstants[2] = 0;
	}
}
