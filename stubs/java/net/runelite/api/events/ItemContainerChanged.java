// Stand-in for the game client: the event posted when the items of a container change.
package net.runelite.api.events;

public class ItemContainerChanged
{
	private final int containerId;

	public ItemContainerChanged(int containerId)
	{
		this.containerId = containerId;
	}

	public int getContainerId()
	{
		return containerId;
	}
}
