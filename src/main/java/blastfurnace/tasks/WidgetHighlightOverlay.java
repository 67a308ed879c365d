/*
 * Shades and outlines the interface widget named by the current click-widget task and prints the
 * task name in white above it. On each frame, render reads the latest task and looks its widget up
 * through the client. It draws nothing when the task is missing, is another kind, or its widget is
 * not loaded.
 */
package blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class WidgetHighlightOverlay extends Overlay
{
	@Inject
	private SquireBlastFurnaceConfig config;

	@Inject
	private Client client;
	private static int[] constants;
	static { initConstants(); }

	@Inject
	private FurnaceStateMachine targetProvider;

	WidgetHighlightOverlay()
	{
		setPosition(OverlayPosition.DYNAMIC);
		// The always-on-top layer draws the highlight over interface elements rather than beneath
		// them.
		setLayer(OverlayLayer.ALWAYS_ON_TOP);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		FurnaceTask currentTask = targetProvider.getLastTask();

		if (isNull(currentTask))
		{
			return null;
		}

		if (isZero(currentTask instanceof ClickWidgetTask ? 1 : 0))
		{
			return null;
		}

		// client.getWidget returns null while the widget is not loaded, which the next check
		// handles.
		Widget widget = client.getWidget(((ClickWidgetTask) currentTask).getWidgetInfo());

		if (isNull(widget))
		{
			return null;
		}

		Color color = ColorScheme.BRAND_BLUE;
		Rectangle bounds = widget.getBounds();
		graphics.setColor(color);
		graphics.draw(bounds);
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), constants[0]));
		graphics.fill(bounds);

		final TextComponent textComponent = new TextComponent();
		textComponent.setColor(Color.WHITE);
		textComponent.setText(currentTask.getName());
		FontMetrics fm = graphics.getFontMetrics();
		int stringWidth = fm.stringWidth(currentTask.getName());
		int stringHeight = fm.getHeight();
		// Centred above the widget and lifted half a text height: x 40, width 100 and text width
		// 60 give 40 + 50 - 30 = 60.
		textComponent.setPosition(new Point(bounds.x + bounds.width / constants[1] - stringWidth / constants[1], bounds.y - stringHeight / constants[1]));
		textComponent.render(graphics);

		return null;
	}

	private static void initConstants() {
		constants = new int[2];
		constants[0] = 20;
		// A two-character string's length, so this is 2, the divisor for centring; index 0 is the
		// fill alpha.
		constants[1] = "  ".length();
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}
}
