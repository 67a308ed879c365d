// Stand-in for the game client: the event posted once each game tick.
package net.runelite.api.events;

public class GameTick
{
}
