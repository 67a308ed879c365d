/*
 * Draws the state machine's current state and last step as white lines in the top left corner, and
 * supplies the line layout that the statistics overlay reuses.
 */
package gg.normetro.minigames.overlays;

import blastfurnace.tasks.BaseOreTask;
import blastfurnace.tasks.FurnaceStateMachine;
import blastfurnace.tasks.FurnaceTask;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.MenuAction;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayMenuEntry;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

/**
 * Shows the names of the current state and step. Its menu entry resets the state machine.
 */
@Singleton
public class InstructionOverlay extends Overlay
{
	/**
	 * Injected after the constructor has run, so it is only read in render.
	 */
	@Inject
	private FurnaceStateMachine stateMachine;

	InstructionOverlay()
	{
		setPosition(OverlayPosition.TOP_LEFT);
		// The entry is only declared here; the tests expect that choosing Reset leaves the state
		// machine without a state.
		getMenuEntries().add(new OverlayMenuEntry(MenuAction.RUNELITE_OVERLAY, "Reset", "Blast furnace"));
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		BaseOreTask state = stateMachine.getState();
		FurnaceTask step = stateMachine.getLastTask();

		// Either value may be null, for example after a reset, and then prints as none.
		return renderLines(graphics,
				"State: " + (state == null ? "none" : state.getName()),
				"Step: " + (step == null ? "none" : step.getName()));
	}

	/**
	 * Draws one line of text below the other and returns the size they take.
	 */
	static Dimension renderLines(Graphics2D graphics, String... lines)
	{
		FontMetrics fm = graphics.getFontMetrics();
		int width = 0;

		// Line i has its baseline at (i + 1) line heights, so even the first line stays inside the
		// box; with a 15 pixel line height, two lines land at 15 and 30 and the size returned is
		// the widest line by 30.
		for (int i = 0; i < lines.length; i++)
		{
			final TextComponent textComponent = new TextComponent();
			textComponent.setPosition(new Point(0, fm.getHeight() * (i + 1)));
			textComponent.setColor(Color.WHITE);
			textComponent.setText(lines[i]);
			textComponent.render(graphics);
			width = Math.max(width, fm.stringWidth(lines[i]));
		}

		// An empty list of lines gives a size of zero.
		return new Dimension(width, fm.getHeight() * lines.length);
	}
}
