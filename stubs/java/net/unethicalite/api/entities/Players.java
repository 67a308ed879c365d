// Stand-in for the game client: the local player of the world.
package net.unethicalite.api.entities;

import net.runelite.api.Player;

public class Players
{
	/**
	 * Never null, unlike the client when logged out.
	 */
	public static Player getLocal()
	{
		return new Player();
	}
}
