// Stand-in for the game client: the world's objects, nearest to the player first.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.GameWorld;
import net.runelite.api.TileObject;

public class TileObjects
{
	public static TileObject getNearest(int... ids)
	{
		GameWorld world = GameWorld.get();
		return world.objects.values().stream()
				.filter(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()))
				.min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(world.location)))
				.orElse(null);
	}
}
