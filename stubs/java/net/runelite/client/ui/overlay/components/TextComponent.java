// Stand-in for the game client: draws a line of text with a shadow.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

public class TextComponent
{
	private String text;
	private Point position = new Point();
	private Color color = Color.WHITE;

	public void setText(String text)
	{
		this.text = text;
	}

	public void setPosition(Point position)
	{
		this.position = position;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}

	/**
	 * This stub draws any colour tags in the text as literal characters, unlike RuneLite, which
	 * reads them to switch colour mid-line.
	 */
	public Dimension render(Graphics2D graphics)
	{
		graphics.setColor(Color.BLACK);
		graphics.drawString(text, position.x + 1, position.y + 1);
		graphics.setColor(color);
		graphics.drawString(text, position.x, position.y);
		FontMetrics fm = graphics.getFontMetrics();
		return new Dimension(fm.stringWidth(text), fm.getHeight());
	}
}
