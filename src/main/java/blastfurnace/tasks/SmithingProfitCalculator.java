package blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.util.RSTimeUnit;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmithingProfitCalculator {
	@Inject
	private ConfigManager configManager;
	@Inject
	private FurnaceStateMachine stateMachine;
	@Inject
	private Client client;
	private double drainMultiplier;
	private static final Logger log;

	@Inject
	private BlastFurnaceController controller;

	private Instant staminaEndTime;

	private double getLoadWeight(boolean bars, int oreItemId) {
		BaseOreTask task = stateMachine.getState();
		String oreName = task.getName().toUpperCase().replace(stringConstants[2], stringConstants[3]).replace(stringConstants[4], stringConstants[5]).replace(stringConstants[6], stringConstants[7]);
		String barName = oreName.replace(stringConstants[8], stringConstants[9]).replace(stringConstants[10], stringConstants[11]);
		double unitWeight = bars ? ItemUtil.GOLD_BAR.getWeight() : ItemUtil.COAL.getWeight();
		int freeSlots = controller.getContainerTracker().countEmptySlots();
		if (controller.getContainerTracker().hasItem(oreItemId)) {
			return unitWeight * Math.min(freeSlots, Bank.getCount(task.getName().contains(stringConstants[12]) ? ItemUtil.GOLD_ORE.getItemId() : ItemUtil.COAL.getItemId()));
		} else {
			int ores = Math.min(freeSlots, Bank.getCount(ItemUtil.valueOf(oreName).getItemId()));
			return ItemUtil.valueOf(bars ? barName : oreName).getWeight() * ores;
		}
	}

	private int getCarriedOreWeight() {
		double sum = 0;
		sum += controller.getContainerTracker().countItems(2351, 2353, 2363, 2357) * ItemUtil.GOLD_BAR.getWeight();
		sum += controller.getContainerTracker().countItems(440, 453, 451, 444) * ItemUtil.COAL.getWeight();
		sum += controller.getContainerTracker().countItems(2361) * ItemUtil.ADAMANTITE_BAR.getWeight();
		sum += controller.getContainerTracker().countItems(449) * ItemUtil.ADAMANTITE_ORE.getWeight();
		sum += controller.getContainerTracker().countItems(2359) * ItemUtil.MITHRIL_BAR.getWeight();
		sum += controller.getContainerTracker().countItems(447) * ItemUtil.MITHRIL_ORE.getWeight();
		return (int) Math.round(sum);
	}

	private double getDrainPerTick(int weight) {
		int clampedWeight = Math.min(Math.max(weight, 0), 64);
		return (clampedWeight * 67 / 64.0 + 67.0) / 100.0 * drainMultiplier;
	}

	private double getEnergyRestored(int ticks) {
		double agilityLevel = (48 + client.getBoostedSkillLevel(Skill.AGILITY));
		double restorePerTick = agilityLevel / 360;
		int gracefulBoost = 0;
		for (EquipmentBoost boost : EquipmentBoost.values()) {
			if (Equipment.contains(boost.items)) {
				gracefulBoost += boost.boost;
			}
		}
		if (gracefulBoost == 20) {
			gracefulBoost += 10;
		}
		return restorePerTick * (1 + (double) gracefulBoost / 100) * 0.6 * ticks;
	}

	private boolean hasChargedRing() {
		Integer charges = (Integer) configManager.getRSProfileConfiguration(stringConstants[13], stringConstants[14],
				Integer.class);
		return charges != null && charges >= 500 && Equipment.contains(24736);
	}

	private int getActionTicks(boolean carryingOre, String stateName) {
		int actionTicks = 4;
		boolean nameMatches = stateName.equals(stringConstants[0]);
		if (!nameMatches) {
			actionTicks += 2;
		}
		if (!nameMatches && controller.getSlotTracker().getCount() > 27) {
			actionTicks += 2;
		}
		if (!carryingOre || stateName.contains(stringConstants[1])) {
			actionTicks += 1;
		}
		return actionTicks;
	}

	public double getTripEnergyUse() {
		BaseOreTask task = stateMachine.getState();
		int oreId = ItemIdResolver.resolveId(task.getName());
		boolean hasOre = controller.getContainerTracker().hasItem(oreId);
		int gearWeight = client.getWeight() - getCarriedOreWeight();
		int oreLoadWeight = (int) Math.round(getLoadWeight(false, oreId)) + gearWeight;
		int barLoadWeight = (int) Math.round(getLoadWeight(true, oreId)) + gearWeight;
		int actionTicks = getActionTicks(hasOre, task.getName());
		double energyRestored = getEnergyRestored(actionTicks);
		updateDrainMultiplier(actionTicks);
		if (hasOre) {
			return Math.round(getDrainPerTick(gearWeight) * 9.0 + getDrainPerTick(oreLoadWeight) * 9.0 - energyRestored);
		} else {
			return Math.round(getDrainPerTick(oreLoadWeight) * 9.0 + getDrainPerTick(gearWeight) * 5.0 + getDrainPerTick(barLoadWeight) * 4.0 - energyRestored);
		}
	}

	private void updateDrainMultiplier(int actionTicks) {
		// the varbit counts in units of 10 game ticks
		Duration staminaDuration = Duration.of(10L * client.getVarbitValue(24), RSTimeUnit.GAME_TICKS);
		double baseMultiplier;
		if (hasChargedRing()) {
			baseMultiplier = 0.85;
		} else {
			baseMultiplier = 1.0;
		}
		drainMultiplier = staminaDuration.isZero() ? baseMultiplier : 0.3;
		int stamDuration = 10800 + actionTicks * 600;
		if (staminaEndTime == null && !staminaDuration.isZero() && staminaDuration.toMillis() <= 18000L) {
			staminaEndTime = Instant.now().plus(staminaDuration);
		} else if (staminaDuration.isZero() || staminaDuration.toMillis() > 18000L) {
			staminaEndTime = null;
		}
		long remaining = staminaEndTime != null ? Duration.between(Instant.now(), staminaEndTime).toMillis() : 0;
		if (staminaEndTime != null && remaining >= 0 && remaining <= stamDuration) {
			drainMultiplier = baseMultiplier - (baseMultiplier - 0.3) * remaining / stamDuration;
		}
	}

	static {
		initIntConstants();
		initStringConstants();
		log = LoggerFactory.getLogger(SmithingProfitCalculator.class);
	}

	private static int[] intConstants;
	private static String[] stringConstants;

	private static boolean isNull(Object objectConstant) {
		return objectConstant == null;
	}

	private static boolean isNonNegative(int intConstant) {
		return intConstant >= 0;
	}

	private static boolean isAtLeast(int intConstant0, int intConstant1) {
		return intConstant0 >= intConstant1;
	}

	private static void initIntConstants() {
		intConstants = new int[38];
		intConstants[0] = 0;
		intConstants[1] = 1;
		intConstants[2] = 64;
		intConstants[3] = 67;
		intConstants[4] = 48;
		intConstants[5] = 20;
		intConstants[6] = 4;
		intConstants[7] = 27;
		intConstants[8] = 2;
		intConstants[9] = 3;
		intConstants[10] = 5;
		intConstants[11] = 6;
		intConstants[12] = 7;
		intConstants[13] = 8;
		intConstants[14] = 9;
		intConstants[15] = 10;
		intConstants[16] = 11;
		intConstants[17] = 12;
		intConstants[18] = 444;
		intConstants[19] = 453;
		intConstants[20] = 2351;
		intConstants[21] = 2353;
		intConstants[22] = 2363;
		intConstants[23] = 2357;
		intConstants[24] = 440;
		intConstants[25] = 451;
		intConstants[26] = 2361;
		intConstants[27] = 449;
		intConstants[28] = 2359;
		intConstants[29] = 447;
		intConstants[30] = 24;
		intConstants[31] = 10800;
		intConstants[32] = 600;
		intConstants[33] = 13;
		intConstants[34] = 14;
		intConstants[35] = 500;
		intConstants[36] = 24736;
		intConstants[37] = 15;
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[37]];
		stringConstants[intConstants[0]] = xorDecode("NTwtHmMdISQ=", "rSAzC");
		stringConstants[intConstants[1]] = xorDecode("cTgDClc=", "QYmnw");
		stringConstants[intConstants[8]] = xorDecode("ESkqPFEXKCJY", "Vffxq");
		stringConstants[intConstants[9]] = xorDecode("", "rrFrD");
		stringConstants[intConstants[6]] = xorDecode("Nz0GAA==", "xoCSl");
		stringConstants[intConstants[10]] = xorDecode("Jhgw", "iJufG");
		stringConstants[intConstants[11]] = xorDecode("aA==", "HGRSv");
		stringConstants[intConstants[12]] = xorDecode("MQ==", "nuFQv");
		stringConstants[intConstants[13]] = xorDecode("Nisf", "yyZpN");
		stringConstants[intConstants[14]] = xorDecode("JgYm", "dGtnQ");
		stringConstants[intConstants[15]] = xorDecode("IAQaGw==", "iVUUS");
		stringConstants[intConstants[16]] = xorDecode("IwYqCAo=", "pRoMF");
		stringConstants[intConstants[17]] = xorDecode("EDs2Fg==", "WTZrL");
		stringConstants[intConstants[33]] = xorDecode("GQYRODYYEwYyEA==", "prtUu");
		stringConstants[intConstants[34]] = xorDecode("EBo7JjgENjslAhASOyIS", "bsUAw");
	}

	private static boolean isEqual(int intConstant0, int intConstant1) {
		return intConstant0 == intConstant1;
	}

	private static boolean isGreater(int intConstant0, int intConstant1) {
		return intConstant0 > intConstant1;
	}

	private static int compareLongs(long longConstant0, long longConstant1) {
		return longConstant0 < longConstant1 ? -1 : longConstant0 == longConstant1 ? 0 : 1;
	}

	private static boolean isNonNull(Object objectConstant) {
		return objectConstant != null;
	}

	private static boolean isNonZero(int intConstant) {
		return intConstant != 0;
	}

	private static boolean isLessThan(int intConstant0, int intConstant1) {
		return intConstant0 < intConstant1;
	}

	private static boolean isNonPositive(int intConstant) {
		return intConstant <= 0;
	}

	private static boolean isZero(int intConstant) {
		return intConstant == 0;
	}

	private static boolean isPositive(int intConstant) {
		return intConstant > 0;
	}

	private static String decryptAes(final String cipherText, final String encryptionKey) {
		try {
			final MessageDigest messageDigest = MessageDigest.getInstance("");
			final byte[] digestedKeyBytes = messageDigest.digest(encryptionKey.getBytes(StandardCharsets.UTF_8));
			final SecretKeySpec secretKeySpec = new SecretKeySpec(digestedKeyBytes, "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[8], secretKeySpec);
			final byte[] cipherTextBytes = cipherText.getBytes(StandardCharsets.UTF_8);
			final byte[] decodedCipherTextBytes = Base64.getDecoder().decode(cipherTextBytes);
			return new String(cipher.doFinal(decodedCipherTextBytes), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(final String cipherText, final String encryptionKey) {
		try {
			final MessageDigest messageDigest = MessageDigest.getInstance("");
			final byte[] digestedKeyBytes = messageDigest.digest(encryptionKey.getBytes(StandardCharsets.UTF_8));
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(digestedKeyBytes, intConstants[13]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[8], secretKeySpec);
			final byte[] cipherTextBytes = cipherText.getBytes(StandardCharsets.UTF_8);
			final byte[] decodedCipherTextBytes = Base64.getDecoder().decode(cipherTextBytes);
			return new String(cipher.doFinal(decodedCipherTextBytes), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String input, final String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		final char[] charArray = input.toCharArray();
		final int length = charArray.length;
		int i = intConstants[0];
		while (isLessThan(i, length)) {
			final char current = charArray[i];
			result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++i;
		}
		return String.valueOf(result);
	}
}
