// Stand-in for the game client: the event posted when a config value is set.
package net.runelite.client.events;

public class ConfigChanged
{
	private final String group;

	public ConfigChanged(String group)
	{
		this.group = group;
	}

	public String getGroup()
	{
		return group;
	}
}
