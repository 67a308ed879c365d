// Stand-in for the game client: draws an image.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class ImageComponent
{
	private final BufferedImage image;
	private Point preferredLocation = new Point();

	public ImageComponent(BufferedImage image)
	{
		this.image = image;
	}

	public void setPreferredLocation(Point preferredLocation)
	{
		this.preferredLocation = preferredLocation;
	}

	/**
	 * A null image throws here; the client returns null.
	 */
	public Dimension render(Graphics2D graphics)
	{
		graphics.drawImage(image, preferredLocation.x, preferredLocation.y, null);
		return new Dimension(image.getWidth(), image.getHeight());
	}
}
