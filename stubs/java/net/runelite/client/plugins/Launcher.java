// Stand-in for the game client: the launcher does the client's part for one plugin, in a world read from a scenario file.
package net.runelite.client.plugins;

import blastfurnace.tasks.FurnaceStateMachine;
import blastfurnace.tasks.FurnaceTask;

import com.google.inject.Binder;
import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.minigames.SquireBlastFurnace;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.GameWorld;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.Perspective;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.OverlayMenuClicked;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayMenuEntry;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.WidgetItemOverlay;

/**
 * Scenario keys: "plugin" (class name), "ticks", "png" (where the overlays are drawn),
 * "config.GROUP.KEY", the world's keys (see GameWorld.set), and "tick.N.KEY" for what happens at
 * tick N: a world key, "config.GROUP.KEY", "chat" (a game message), "menu" (a clicked menu option)
 * or "overlayMenu" (the option of an overlay's menu entry).
 */
public class Launcher
{
	private final Properties scenario;
	private final GameWorld world = new GameWorld();
	private final EventBus eventBus = new EventBus();
	private final OverlayManager overlayManager = new OverlayManager();
	private final ConfigManager configManager = new ConfigManager(eventBus);
	private final Plugin plugin;
	private int tick;

	public Launcher(Properties scenario) throws Exception
	{
		this.scenario = scenario;
		GameWorld.set(world);
		for (String key : new TreeSet<>(scenario.stringPropertyNames()))
		{
			if (!key.startsWith("tick.") && !List.of("plugin", "ticks", "png").contains(key))
			{
				apply(key, scenario.getProperty(key));
			}
		}

		Injector client = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(new Client());
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		});
		Class<? extends Plugin> type = Class.forName(scenario.getProperty("plugin")).asSubclass(Plugin.class);
		plugin = type.getDeclaredConstructor().newInstance();
		plugin.injector = client.createChildInjector(binder -> bind(binder, type, plugin));
		// The plugin is registered before startUp runs here, while RuneLite's plugin manager
		// registers a plugin on the event bus only after its startUp returns.
		eventBus.register(plugin);
		plugin.startUp();

		eventBus.post(new GameStateChanged(GameState.LOGGED_IN));
		// Every object in the world is posted as spawned, even one off the loaded scene, which the
		// client would not spawn.
		world.objects.values().forEach(object -> eventBus.post(new GameObjectSpawned(object)));
		eventBus.post(new ItemContainerChanged(InventoryID.INVENTORY.getId()));
	}

	private static <T extends Plugin> void bind(Binder binder, Class<T> type, Plugin plugin)
	{
		binder.bind(type).toInstance(type.cast(plugin));
		binder.install(plugin);
	}

	private void apply(String key, String value)
	{
		if (key.startsWith("config."))
		{
			String[] part = key.split("\\.", 3);
			configManager.setConfiguration(part[1], part[2], value);
			return;
		}

		Object event = world.set(key, value);
		if (event != null)
		{
			eventBus.post(event);
		}
	}

	/**
	 * One tick: the scenario's events for it, a GameTick, and one run of the plugin's tasks.
	 * Returns the state's name, the step's name and what was done in the world.
	 */
	public String tick()
	{
		tick++;
		int logged = world.log.size();
		String prefix = "tick." + tick + ".";
		for (String key : new TreeSet<>(scenario.stringPropertyNames()))
		{
			if (key.startsWith(prefix))
			{
				event(key.substring(prefix.length()), scenario.getProperty(key));
			}
		}
		eventBus.post(new GameTick());

		// the step that the tasks act on this tick, asked for as they ask for it
		FurnaceStateMachine stateMachine = ((SquireBlastFurnace) plugin).getStateMachine();
		FurnaceTask step = stateMachine.getNextTask();
		((SquirePlugin) plugin).runTasks();

		return "tick " + tick + ": state=" + (stateMachine.getState() == null ? "none" : stateMachine.getState().getName())
				+ ", step=" + (step == null ? "none" : step.getName())
				+ ", did=" + world.log.subList(logged, world.log.size());
	}

	public void event(String what, String value)
	{
		switch (what)
		{
			case "chat":
				eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, value));
				break;
			case "menu":
				eventBus.post(new MenuOptionClicked(value));
				break;
			case "overlayMenu":
				for (Overlay overlay : List.copyOf(overlayManager.getOverlays()))
				{
					for (OverlayMenuEntry entry : overlay.getMenuEntries())
					{
						if (entry.getOption().equals(value))
						{
							eventBus.post(new OverlayMenuClicked(entry, overlay));
						}
					}
				}
				break;
			default:
				apply(what, value);
		}
	}

	public void stop() throws Exception
	{
		// Only shutDown is called, so the plugin stays registered on the event bus, unlike
		// RuneLite, which unregisters a stopped plugin.
		plugin.shutDown();
	}

	/**
	 * Draws every overlay: positioned ones stacked at the top left, item overlays on each
	 * inventory slot and, while the bank is open, each bank slot.
	 */
	public BufferedImage draw()
	{
		BufferedImage image = new BufferedImage(Perspective.CANVAS_WIDTH, Perspective.CANVAS_HEIGHT, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		int top = 10;
		for (Overlay overlay : overlayManager.getOverlays())
		{
			try
			{
				top = draw(graphics, overlay, top);
			}
			catch (RuntimeException e)
			{
				// as the client does, one overlay's failure leaves the others drawn
				System.out.println(overlay.getClass().getSimpleName() + " failed to draw: " + e);
			}
		}
		return image;
	}

	private int draw(Graphics2D graphics, Overlay overlay, int top)
	{
		if (overlay instanceof WidgetItemOverlay)
		{
			WidgetItemOverlay items = (WidgetItemOverlay) overlay;
			if (items.isOnInventory())
			{
				// Slots sit on a fixed grid in the list's order, while RuneLite takes each slot's
				// bounds from the inventory or bank widgets on screen.
				drawItems(graphics, items, world.inventory, 563, 213, 4);
			}
			if (items.isOnBank() && world.bankOpen)
			{
				drawItems(graphics, items, world.bank, 230, 60, 6);
			}
		}
		else if (overlay.getPosition() == OverlayPosition.DYNAMIC)
		{
			overlay.render(graphics);
		}
		else
		{
			Graphics2D placed = (Graphics2D) graphics.create();
			placed.translate(10, top);
			Dimension size = overlay.render(placed);
			top += size == null ? 0 : size.height + 10;
		}
		return top;
	}

	private static void drawItems(Graphics2D graphics, WidgetItemOverlay overlay, List<Item> items, int left, int top, int columns)
	{
		for (int slot = 0; slot < items.size(); slot++)
		{
			Item item = items.get(slot);
			Rectangle bounds = new Rectangle(left + slot % columns * 48, top + slot / columns * 36, ItemManager.SLOT_WIDTH, ItemManager.SLOT_HEIGHT);
			graphics.setColor(Color.GRAY);
			graphics.draw(bounds);
			graphics.drawString(String.valueOf(item.getId()), bounds.x + 2, bounds.y + bounds.height - 2);
			overlay.renderItemOverlay(graphics, item.getId(), new WidgetItem(new Widget("item", item.getId(), bounds), item.getQuantity()));
		}
	}

	public GameWorld getWorld()
	{
		return world;
	}

	public Plugin getPlugin()
	{
		return plugin;
	}

	public OverlayManager getOverlayManager()
	{
		return overlayManager;
	}

	public <T> T get(Class<T> type)
	{
		return plugin.injector.getInstance(type);
	}

	public static Properties read(Path file) throws IOException
	{
		Properties scenario = new Properties();
		try (Reader reader = Files.newBufferedReader(file))
		{
			scenario.load(reader);
		}
		return scenario;
	}

	public static void main(String[] args) throws Exception
	{
		Properties scenario = read(Path.of(args[0]));
		Launcher launcher = new Launcher(scenario);
		int ticks = Integer.parseInt(scenario.getProperty("ticks", "1"));
		for (int i = 0; i < ticks; i++)
		{
			System.out.println(launcher.tick());
		}
		if (scenario.containsKey("png"))
		{
			File png = new File(scenario.getProperty("png"));
			ImageIO.write(launcher.draw(), "png", png);
			System.out.println("overlays drawn to " + png);
		}
		launcher.stop();
	}
}
