// Stand-in for the game client: the one game world that the Client stand-in and the scripting API read, and the log of what the plugin did in it.
package net.runelite.api;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.events.VarbitChanged;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

/**
 * Nothing here follows a game rule: an interaction is only logged, the world changes only when it
 * is set.
 */
public class GameWorld
{
	private static GameWorld current = new GameWorld();

	public GameState gameState = GameState.LOGGED_IN;
	public final List<Item> inventory = new ArrayList<>();
	public final List<Item> bank = new ArrayList<>();
	public final List<Item> equipment = new ArrayList<>();
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Skill, Integer> skills = new EnumMap<>(Skill.class);
	public final Map<Integer, GameObject> objects = new LinkedHashMap<>();
	public final Map<WidgetInfo, Widget> widgets = new EnumMap<>(WidgetInfo.class);
	public final Map<Integer, List<String>> actions = new HashMap<>();
	public final Map<String, String> profile = new HashMap<>();
	public final List<String> log = new ArrayList<>();
	public WorldPoint location = new WorldPoint(0, 0, 0);
	public WorldPoint destination;
	public int runEnergy = 100;
	public int weight;
	public boolean runEnabled;
	public boolean moving;
	public boolean bankOpen;
	public boolean pinOpen;
	public boolean productionOpen;

	public static GameWorld get()
	{
		return current;
	}

	public static void set(GameWorld world)
	{
		current = world;
	}

	public void act(String action)
	{
		log.add(action);
	}

	public static Item first(List<Item> items, int... ids)
	{
		return items.stream().filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId())).findFirst().orElse(null);
	}

	public static int count(List<Item> items, int... ids)
	{
		return items.stream().filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId())).mapToInt(Item::getQuantity).sum();
	}

	/**
	 * Sets one key of the world from its scenario text, and returns the event that the client
	 * posts for that change, or null.
	 */
	public Object set(String key, String value)
	{
		String[] part = key.split("\\.", 2);
		switch (part[0])
		{
			case "gameState":
				gameState = GameState.valueOf(value);
				return new GameStateChanged(gameState);
			case "inventory":
				return items(inventory, value, InventoryID.INVENTORY);
			case "bank":
				return items(bank, value, InventoryID.BANK);
			case "equipment":
				return items(equipment, value, InventoryID.EQUIPMENT);
			case "varbit":
				varbits.put(Integer.parseInt(part[1]), Integer.parseInt(value));
				// This event names neither the varbit nor its new value, unlike RuneLite's
				// VarbitChanged, which carries both.
				return new VarbitChanged();
			case "object":
				int id = Integer.parseInt(part[1]);
				if (value.isEmpty())
				{
					GameObject gone = objects.remove(id);
					return gone == null ? null : new GameObjectDespawned(gone);
				}
				GameObject object = new GameObject(id, point(value));
				// Objects are keyed by id, so the world holds at most one object per id, and
				// setting an id again replaces the old object with no despawn event. In the game,
				// many objects can share one id.
				objects.put(id, object);
				return new GameObjectSpawned(object);
			case "widget":
				int[] box = ints(value);
				WidgetInfo info = WidgetInfo.valueOf(part[1]);
				widgets.put(info, new Widget(info.name(), -1, new Rectangle(box[0], box[1], box[2], box[3])));
				return null;
			case "actions":
				actions.put(Integer.parseInt(part[1]), List.of(value.split(",")));
				return null;
			case "profile":
				profile.put(part[1], value);
				return null;
			case "skill":
				skills.put(Skill.valueOf(part[1]), Integer.parseInt(value));
				return null;
			case "location":
				location = point(value);
				return null;
			case "destination":
				destination = value.isEmpty() ? null : point(value);
				return null;
			case "runEnergy":
				runEnergy = Integer.parseInt(value);
				return null;
			case "weight":
				weight = Integer.parseInt(value);
				return null;
			case "runEnabled":
				runEnabled = Boolean.parseBoolean(value);
				return null;
			case "moving":
				moving = Boolean.parseBoolean(value);
				return null;
			case "bankOpen":
				bankOpen = Boolean.parseBoolean(value);
				return null;
			case "pinOpen":
				pinOpen = Boolean.parseBoolean(value);
				return null;
			case "productionOpen":
				productionOpen = Boolean.parseBoolean(value);
				return null;
			default:
				throw new IllegalArgumentException("unknown scenario key: " + key);
		}
	}

	/**
	 * Slots separated by commas: "id", "idxN" for a stack of N in one slot, "N*id" for N slots.
	 */
	private static ItemContainerChanged items(List<Item> items, String value, InventoryID container)
	{
		items.clear();
		for (String slot : value.split(","))
		{
			slot = slot.trim();
			if (slot.isEmpty())
			{
				continue;
			}
			String[] repeat = slot.split("\\*");
			String[] stack = repeat[repeat.length - 1].split("x");
			for (int i = 0; i < (repeat.length > 1 ? Integer.parseInt(repeat[0]) : 1); i++)
			{
				items.add(new Item(Integer.parseInt(stack[0]), stack.length > 1 ? Integer.parseInt(stack[1]) : 1));
			}
		}
		// The event carries only the container id, not the container itself as RuneLite's
		// ItemContainerChanged does.
		return new ItemContainerChanged(container.getId());
	}

	private static int[] ints(String value)
	{
		return Arrays.stream(value.split(",")).map(String::trim).mapToInt(Integer::parseInt).toArray();
	}

	private static WorldPoint point(String value)
	{
		int[] xyz = ints(value);
		return new WorldPoint(xyz[0], xyz[1], xyz.length > 2 ? xyz[2] : 0);
	}
}
