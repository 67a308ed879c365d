/*
 * Fills and outlines the floor tile at the current walk task's destination and prints the task
 * name centred under it. On each frame, render takes the latest task from the state machine and
 * turns its world destination into a scene-local point, then into a canvas tile polygon. It stops
 * without drawing when either step gives null or when the task is not a walk task.
 */
package blastfurnace.tasks;

import com.google.inject.Inject;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

public class TileHighlightOverlay extends Overlay
{
	@Inject
	private Client client;

	@Inject
	private FurnaceStateMachine targetProvider;

	@Inject
	private SquireBlastFurnaceConfig config;
	private static int[] constants;
	static { initConstants(); }

	TileHighlightOverlay()
	{
		setPosition(OverlayPosition.DYNAMIC);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		FurnaceTask currentTask = targetProvider.getLastTask();

		if (isNull(currentTask))
		{
			return null;
		}

		if (isZero(currentTask instanceof WalkToTask ? 1 : 0)){
			return null;
		}

		Color color = ColorScheme.PROGRESS_COMPLETE_COLOR;
		// LocalPoint.fromWorld returns null when the destination lies outside the loaded scene;
		// the next check stops there.
		LocalPoint localDest = LocalPoint.fromWorld(client, ((WalkToTask) currentTask).getDestination());

		if (isNull(localDest))
		{
			return null;
		}
		// Null when the tile cannot be projected onto the canvas.
		Polygon poly = Perspective.getCanvasTilePoly(client, localDest);
		if (isNull(poly))
		{
			return null;
		}
		graphics.setColor(color);
		graphics.draw(poly);
		// Fill at alpha 20 of 255 in the outline's hue, so the tile stays visible beneath it.
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), constants[0]));
		graphics.fill(poly);

		final TextComponent textComponent = new TextComponent();
		Rectangle bounds = poly.getBounds();
		FontMetrics fm = graphics.getFontMetrics();
		int stringWidth = fm.stringWidth(currentTask.getName());
		int stringHeight = fm.getHeight();
		// Centred under the polygon: bounds at x 300 with width 64 and text width 50 give 300 + 32
		// - 25 = 307, with the top at the bottom edge.
		textComponent.setPosition(new Point(bounds.x + bounds.width / constants[1] - stringWidth / constants[1], bounds.y + bounds.height));
		textComponent.setColor(color);
		textComponent.setText(currentTask.getName());
		textComponent.render(graphics);
		// Draws directly on the canvas and reports no size.
		return null;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static void initConstants()
	{
		constants = new int[2];
		constants[0] = 20;
		constants[1] = 2;
	}
	private static boolean isNull(Object o) {
		return o == null;
	}
}
