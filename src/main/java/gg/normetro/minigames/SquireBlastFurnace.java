package gg.normetro.minigames;

import com.google.inject.Provides;

import blastfurnace.tasks.FurnaceStateMachine;
import blastfurnace.tasks.ObjectCache;
import blastfurnace.tasks.FurnaceTracker;
import blastfurnace.tasks.Labels;
import blastfurnace.tasks.BankItemHighlightOverlay;
import blastfurnace.tasks.InventoryCountOverlay;
import blastfurnace.tasks.InventoryItemOutlineOverlay;
import blastfurnace.tasks.GameObjectClickboxOverlay;
import blastfurnace.tasks.TileHighlightOverlay;
import blastfurnace.tasks.WidgetHighlightOverlay;
import blastfurnace.tasks.BankCoalBagTask;
import blastfurnace.tasks.DefaultStepTask;
import blastfurnace.tasks.EquipGauntletsTask;
import blastfurnace.tasks.RunToggleTask;
import blastfurnace.tasks.BlastFurnaceController;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.minigames.overlays.InstructionOverlay;
import gg.normetro.minigames.overlays.StatisticsOverlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.events.OverlayMenuClicked;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(
		name = "Squire Blast Furnace",
		description = "Automatically does blast furnace",
		enabledByDefault = false
)

public class SquireBlastFurnace extends SquirePlugin
{
	public static final WorldPoint furnaceLocation;
	public static final int startAmount;

	public static final int targetAmount;
	public static final int maxAmount;

	private static final Pattern startMessagePattern;
	private static final Pattern stopMessagePattern;

	private static int[] intConstants;
	private static String[] stringConstants;

	static
	{
		initIntConstants();
		initStringConstants();

		startAmount = intConstants[7];
		targetAmount = intConstants[8];
		maxAmount = intConstants[9];
		furnaceLocation = new WorldPoint(intConstants[10], intConstants[11], intConstants[0]);
		startMessagePattern = Pattern.compile(Labels.START_MESSAGE);
		stopMessagePattern = Pattern.compile(Labels.STOP_MESSAGE);
	}

	@Inject
	private Client client;
	@Inject
	private SquireBlastFurnaceConfig config;
	@Inject
	private InstructionOverlay instructionOverlay;
	@Inject
	private StatisticsOverlay statisticsOverlay;

	@Inject
	private TileHighlightOverlay tileHighlightOverlay;
	@Inject
	private WidgetHighlightOverlay widgetHighlightOverlay;
	@Inject
	private BankItemHighlightOverlay bankItemHighlightOverlay;
	@Inject
	private InventoryCountOverlay inventoryCountOverlay;
	@Inject
	private GameObjectClickboxOverlay clickboxOverlay;
	@Inject
	private InventoryItemOutlineOverlay inventoryItemOutlineOverlay;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private BlastFurnaceController controller;

	@Inject
	private ObjectCache objectCache;

	@Inject
	private FurnaceTracker tracker;

	@Inject
	private FurnaceStateMachine stateMachine;

	@Provides
	SquireBlastFurnaceConfig provideConfig(ConfigManager manager)
	{
		return manager.getConfig(SquireBlastFurnaceConfig.class);
	}

	@Subscribe
	public void onGameObjectSpawned(GameObjectSpawned event)
	{
		GameObject object = event.getGameObject();

		switch (object.getId())
		{
			case 9092:
			case 9100:
				objectCache.addObject(object);
				break;
			case 26707:
				objectCache.addObject(object);
				break;
		}
	}

	@Subscribe
	public void onGameObjectDespawned(GameObjectDespawned event)
	{
		GameObject object = event.getGameObject();

		switch (object.getId())
		{
			case 9092:
			case 9100:
				stateMachine.reset();
				tracker.reset();

				break;
		}
	}

	@Subscribe
	public void onVarbitChanged(VarbitChanged event)
	{
		tracker.trackItems();

		controller.update();
		stateMachine.getNextTask();
	}

	@Subscribe
	public void onGameStateChanged(GameStateChanged event)
	{
		if (notSame(event.getGameState(), GameState.LOGGED_IN))
		{
			stateMachine.reset();
			tracker.reset();
		}
	}

	@Subscribe
	public void onItemContainerChanged(ItemContainerChanged event)
	{
		if (intsEqual(event.getContainerId(), InventoryID.INVENTORY.getId()))
		{
			stateMachine.updateState();

			controller.update();
		}

		stateMachine.getNextTask();
	}

	protected Class<?>[] tasks()
	{
		Class<?>[] tasks = new Class<?>[intConstants[1]];
		tasks[intConstants[0]] = BankCoalBagTask.class;
		tasks[intConstants[2]] = EquipGauntletsTask.class;
		tasks[intConstants[3]] = DefaultStepTask.class;
		tasks[intConstants[4]] = RunToggleTask.class;
		return tasks;
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		if (notSame(client.getGameState(), GameState.LOGGED_IN))
		{
			return;
		}

		getController().update();
	}

	@Subscribe
	public void onOverlayMenuClicked(OverlayMenuClicked event)
	{
		if (isSame(event.getOverlay(), instructionOverlay)
				&& isNonZero(event.getEntry().getOption().equals(stringConstants[intConstants[3]]) ? 1 : 0))
		{
			stateMachine.reset();
		}

		if (isSame(event.getOverlay(), statisticsOverlay)
				&& isNonZero(event.getEntry().getOption().equals(stringConstants[intConstants[4]]) ? 1 : 0))
		{
			tracker.reset();
		}
	}

	@Subscribe
	public void onMenuOptionClicked(MenuOptionClicked event)
	{
		if (isNonZero(event.getMenuOption().equals(Labels.FILL_OPTION) ? 1 : 0))
		{
			controller.getSlotTracker().fill();
		}

		if (isNonZero(event.getMenuOption().equals(Labels.EMPTY_OPTION) ? 1 : 0))
		{
			controller.getSlotTracker().empty();
		}

		if (isNonZero(event.getMenuOption().equals(Labels.DRINK_OPTION) ? 1 : 0))
		{
			tracker.trackStaminaDose();
		}

		stateMachine.getNextTask();
	}

	@Subscribe
	public void onChatMessage(ChatMessage event)
	{
		if (notSame(event.getType(), ChatMessageType.GAMEMESSAGE)
				&& notSame(event.getType(), ChatMessageType.SPAM))
		{
			return;
		}

		String message = event.getMessage();

		int lastDeposit = (intsEqual(controller.getSlotTracker().getMax(), intConstants[5])
				? intConstants[3]
				: intConstants[4]);

		Matcher stopMatcher = stopMessagePattern.matcher(message);
		Matcher startMatcher = startMessagePattern.matcher(message);

		if (isNonZero(stopMatcher.matches() ? 1 : 0))
		{
			controller.getSlotTracker().empty();
		}
		else
		{
			if (isNonZero(startMatcher.matches() ? 1 : 0))
			{
				controller.getSlotTracker().fill();
			}
		}

		if (isNonZero(message.equals(stringConstants[intConstants[2]]) ? 1 : 0))
		{
			if (isNonZero(Inventory.contains(intConstants[6]) ? 1 : 0))
			{
				controller.getSlotTracker().setReserved(new int[intConstants[0]]);
			}
			else
			{
				controller.getSlotTracker().setReserved(new int[]{intConstants[2]});
			}
		}

		if (intsEqual(lastDeposit, controller.getSlotTracker().getReserved()))
		{
			controller.getSlotTracker().setReserved(new int[]{intConstants[0]});

			if (isGreater(controller.getSlotTracker().getCount(), intConstants[2]))
			{
				controller.getSlotTracker().setCount(intConstants[0]);
			}
		}

		stateMachine.getNextTask();
	}

	protected void onStart()
	{
		overlayManager.add(instructionOverlay);
		overlayManager.add(statisticsOverlay);
		overlayManager.add(tileHighlightOverlay);
		overlayManager.add(widgetHighlightOverlay);
		overlayManager.add(bankItemHighlightOverlay);
		overlayManager.add(inventoryCountOverlay);
		overlayManager.add(clickboxOverlay);
		overlayManager.add(inventoryItemOutlineOverlay);
	}

	protected void onStop()
	{
		tracker.reset();

		stateMachine.reset();

		getController().reset();
		overlayManager.remove(instructionOverlay);
		overlayManager.remove(statisticsOverlay);
		overlayManager.remove(tileHighlightOverlay);
		overlayManager.remove(widgetHighlightOverlay);
		overlayManager.remove(bankItemHighlightOverlay);
		overlayManager.remove(inventoryCountOverlay);
		overlayManager.remove(clickboxOverlay);
		overlayManager.remove(inventoryItemOutlineOverlay);
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event)
	{
		if (isZero(event.getGroup().equals(stringConstants[intConstants[0]]) ? 1 : 0))
		{
			return;
		}

		stateMachine.reset();
		getController().reset();

		stateMachine.updateState();
	}

	public BlastFurnaceController getController()
	{
		return controller;
	}

	public FurnaceStateMachine getStateMachine()
	{
		return stateMachine;
	}

	private static boolean isNonZero(int value)
	{
		return value != 0;
	}

	private static boolean intsEqual(int left, int right)
	{
		return left == right;
	}

	private static boolean isZero(int value)
	{
		return value == 0;
	}

	private static boolean isGreater(int left, int right)
	{
		return left > right;
	}

	private static boolean notSame(Object left, Object right)
	{
		return left != right;
	}

	private static boolean isSame(Object left, Object right)
	{
		return left == right;
	}

	// Decrypts the plugin's encrypted string table
	private static void initStringConstants()
	{
		stringConstants = new String[]{
				decryptBlowfish("YMdZ9fKJ4yMg5WIkkOEC3w==", "Lugwx"),
				decryptDes("jLdhDE4c5n037pyDU64VXrFaSxbhuB/JshmnG3FhQL6FbVRWdoHv6jN3sZANucSM", "ELBDC"),
				decryptDes("QCZt2zWMA80=","gzzpw"),
				decryptBlowfish("s0BIIe4PE4Y=","FUtZY")
		};
	}
	private static void initIntConstants()
	{
		intConstants = new int[]{
				0,
				70-66,
				2-2+1,
				2+0,
				2+1,
				27,
				453,
				9092,
				9100,
				26707,
				1940,
				4962,
				8
		};
	}
	private static String decryptBlowfish(String encryptedValue, String salt) 
	{ 
		try
		{ 
		   SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(salt.getBytes(StandardCharsets.UTF_8)), "Blowfish"); 
		   Cipher cipher = Cipher.getInstance("Blowfish"); 
		   cipher.init(Cipher.DECRYPT_MODE, key); 
		   return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8); 
		} 
		catch (Exception e) 
		{ 
		   e.printStackTrace();
		} 
		return null; 
	}

	private static String decryptDes(String encryptedValue, String salt)
	{
		try
		{
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(salt.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
