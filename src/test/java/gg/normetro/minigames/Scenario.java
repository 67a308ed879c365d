package gg.normetro.minigames;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Properties;
import java.util.stream.Stream;

import net.runelite.client.plugins.Launcher;

/**
 * Loads the plugin through the stand-in client's launcher, in a world at the bank chest.
 */
public final class Scenario
{
	private static final String[] AT_BANK = {
		"plugin=gg.normetro.minigames.SquireBlastFurnace",
		"location=1948,4959,0", "runEnabled=true", "runEnergy=100", "weight=4", "skill.AGILITY=70", "bankOpen=true",
		"object.26707=1948,4958", "object.9100=1943,4967", "object.9092=1940,4963",
		"widget.BANK_DEPOSIT_INVENTORY=430,290,36,36",
		"actions.1580=Wear", "actions.776=Wear", "actions.9795=Wear", "actions.12019=Fill,Check,Empty,Open",
		"actions.12625=Drink", "actions.12627=Drink", "actions.2359=Deposit-All",
	};

	/**
	 * Lines "key=value" of a scenario file; they override the world at the bank.
	 */
	public static Launcher launch(String... lines) throws Exception
	{
		Properties scenario = new Properties();
		// Later lines replace earlier keys, so a scenario line overrides the bank defaults. Each
		// line is split at its first '=', so a value may hold '=', and a line without '=' throws.
		Stream.concat(Arrays.stream(AT_BANK), Arrays.stream(lines))
				.forEach(line -> scenario.setProperty(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1)));
		return new Launcher(scenario);
	}

	/**
	 * True when a pixel of the area has the colour.
	 */
	public static boolean drawn(BufferedImage image, Rectangle area, Color color)
	{
		// The area is clipped to the image, and the match is exact ARGB, so blended edge pixels do
		// not count.
		for (int x = Math.max(area.x, 0); x < Math.min(area.x + area.width, image.getWidth()); x++)
		{
			for (int y = Math.max(area.y, 0); y < Math.min(area.y + area.height, image.getHeight()); y++)
			{
				if (image.getRGB(x, y) == color.getRGB())
				{
					return true;
				}
			}
		}
		return false;
	}

	private Scenario()
	{
	}
}
