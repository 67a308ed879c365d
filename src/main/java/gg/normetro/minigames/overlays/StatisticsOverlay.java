package gg.normetro.minigames.overlays;

import blastfurnace.tasks.FurnaceTracker;
import blastfurnace.tasks.ValueFormatter;

import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.MenuAction;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayMenuEntry;
import net.runelite.client.ui.overlay.OverlayPosition;

/**
 * Shows the bars and experience made and left in the bank, and the stamina doses drunk. Its menu
 * entry clears them.
 */
@Singleton
public class StatisticsOverlay extends Overlay
{
	@Inject
	private FurnaceTracker tracker;

	StatisticsOverlay()
	{
		setPosition(OverlayPosition.TOP_LEFT);
		getMenuEntries().add(new OverlayMenuEntry(MenuAction.RUNELITE_OVERLAY, "Clear", "Blast furnace statistics"));
	}

	/**
	 * Java evaluates the arguments left to right, so the totals must stay above the hourly lines.
	 * Per-hour experience is abbreviated: 99,999 shows whole, while 250,999 and 9,999,999 show the
	 * digits 250 and 9999.
	 */
	@Override
	public Dimension render(Graphics2D graphics)
	{
		// The totals refresh the hourly rates, so they are read first.
		return InstructionOverlay.renderLines(graphics,
				"Bars made: " + tracker.getTotalItems(),
				"Bars per hour: " + tracker.getItemsPerHour(),
				"Experience: " + ValueFormatter.formatValue(tracker.getTotalValue()),
				"Experience per hour: " + ValueFormatter.formatAbbreviated(tracker.getValuePerHour()),
				"Bars left in bank: " + tracker.getBankItemCount(),
				"Experience left in bank: " + ValueFormatter.formatValue(tracker.getBankValue()),
				"Stamina doses: " + tracker.getStaminaDoses());
	}
}
