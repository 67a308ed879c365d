/*
 * Tints and outlines the clickbox of the game object named by the current interact-object task,
 * then writes the task name centred just below it. On each frame, render reads the latest task
 * from the state machine and resolves its object id through the object cache. It draws nothing
 * when there is no task, the task is another kind, or the object has no clickbox.
 */
package blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import net.runelite.api.GameObject;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class GameObjectClickboxOverlay extends Overlay
{
	@Inject
	private SquireBlastFurnaceConfig config;

	@Inject
	private FurnaceStateMachine targetProvider;
	/**
	 * Index 0 evaluates to 210 XOR 198 = 20 and is the fill alpha; index 1 is 2, the divisor that
	 * centres the label.
	 */
	private static int[] constants;
	@Inject
	private ObjectCache objectLookup;

	static
	{
		initConstants();
	}
	GameObjectClickboxOverlay()
	{
		setPosition(OverlayPosition.DYNAMIC);
	}

	private static void initConstants()
	{
		constants = new int[2];
		constants[0] = (80 + 79 - -12 + 39) ^ (25 + 69 - -27 + 77);
		constants[1] = 2;
	}
	@Override
	public Dimension render(Graphics2D graphics)
	{
		FurnaceTask currentTask = targetProvider.getLastTask();

		if (isNull(currentTask))
		{
			return null;
		}

		if (isZero(currentTask instanceof InteractObjectTask ? 1 : 0)){
			return null;
		}

		Color color = Color.BLUE;
		final GameObject object = objectLookup.getObject(((InteractObjectTask) currentTask).getObjectId());
		Shape clickbox = object.getClickbox();

		if (isNull(clickbox))
		{
			return null;
		}

		graphics.setColor(color);
		graphics.draw(clickbox);
		// Same hue as the outline at alpha 20 of 255, so the fill stays see-through.
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), constants[0]));
		graphics.fill(clickbox);

		final TextComponent textComponent = new TextComponent();
		Rectangle bounds = object.getClickbox().getBounds();
		FontMetrics fm = graphics.getFontMetrics();
		int stringWidth = fm.stringWidth(currentTask.getName());
		int stringHeight = fm.getHeight();
		// The label's top-left sits on the clickbox's bottom edge, shifted left by half the text
		// width so it is centred.
		textComponent.setPosition(new Point(bounds.x + bounds.width / constants[1] - stringWidth / constants[1], bounds.y + bounds.height));
		textComponent.setColor(color);
		textComponent.setText(currentTask.getName());
		textComponent.render(graphics);

		// Everything is drawn straight onto the canvas, so no size is reported.
		return null;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}
}
