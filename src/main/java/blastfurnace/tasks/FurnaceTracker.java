package blastfurnace.tasks;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.runelite.api.ItemID;
import net.unethicalite.api.items.Equipment;

@Singleton
public class FurnaceTracker {
    private final Map<Integer, Integer> itemCounts = new HashMap<>();
    private ItemContainer bankContainer;
    private int staminaDoses;
    private Instant startTime;
    private static int[] constants;

    @Inject
    private Client client;

    @Inject
    private BlastFurnaceController controller;

    @Inject
    private FurnaceStateMachine stateManager;

    private int itemsPerHour;
    private int valuePerHour;

    static {
        initConstants();
    }

    public void trackStaminaDose() {
        int[] equipmentIds = new int[]{ constants[2] };
        // Adds 2 per call while item 24736 is worn, 1 otherwise.
        if (isTrue(Equipment.contains(equipmentIds) ? 1 : 0)) {
            staminaDoses += constants[3];
        } else {
            staminaDoses += constants[1];
        }
    }

    private ItemContainer getBankContainer() {
        // While the bank is not loaded, the last bank seen is used. This is null until the bank
        // has been seen once.
        ItemContainer container = client.getItemContainer(InventoryID.BANK);
        if (isNonNull(container)) {
            bankContainer = container;
            return container;
        }
        return bankContainer;
    }

    public int getValuePerHour() {
        return valuePerHour;
    }

    public int getTotalItems() {
        // Also refreshes itemsPerHour as a side effect.
        int total = constants[0];
        for (int id : itemCounts.keySet()) {
            total += itemCounts.getOrDefault(id, constants[0]);
        }
        updateItemRate(total);
        return total;
    }

    public int getItemsPerHour() {
        return itemsPerHour;
    }

    public FurnaceTracker() {
        staminaDoses = constants[0];
        itemsPerHour = constants[0];
        valuePerHour = constants[0];
    }

    public double getBankValue() {
        BaseOreTask currentState = stateManager.getState();
        // DualState is checked first, so a state that is also a BaseTask still gets gold ore
        // added.
        if (isTrue(currentState instanceof DualState ? 1 : 0)) {
            return bankValue(constants[5]) + bankValue(((DualState) currentState).getPrimaryId());
        } else if (isTrue(currentState instanceof BaseTask ? 1 : 0)) {
            return bankValue(((BaseTask) currentState).getPrimaryId());
        } else if (isTrue(currentState instanceof SecondaryItemTask ? 1 : 0)) {
            return bankValue(constants[5]);
        }

        return 0D;
    }

    private void updateItemRate(int items) {
        Instant now = Instant.now();
        // The first rate update of a session starts the clock.
        if (isNull(startTime)) {
            startTime = now;
        }
        Duration elapsed = Duration.between(startTime, now);
        // toMillis() / 1000L is integer division, so time counts in whole seconds. For 540 items
        // after 1,800 s, hours = 0.5, giving 1080 per hour.
        double hours = elapsed.toMillis() / 1000L / 3600D;
        // Under one second hours is 0, so the rate keeps its previous value instead of dividing by
        // zero.
        if (isZero(elapsed.isNegative() ? 1 : 0) && isTrue(compareDoublesB(hours, 0D))) {
            itemsPerHour = (int) Math.floor(items / hours);
        }
    }

    /**
     * itemsPerHour and valuePerHour are kept until the next update recomputes them.
     */
    public void reset() {
        itemCounts.clear();
        staminaDoses = constants[0];
        startTime = null;
    }

    public void trackItems() {
        int[] itemIds = new int[]{
                ItemID.GOLD_BAR,
                ItemID.STEEL_BAR,
                ItemID.MITHRIL_BAR,
                ItemID.ADAMANTITE_BAR,
                ItemID.RUNITE_BAR
        };
        for (int id : itemIds) {
            int count = controller.getContainerTracker().countItems(id);
            // Each call adds the whole current inventory count. A repeat call with the same
            // inventory counts those bars again.
            if (isPositive(count)) {
                itemCounts.put(id, itemCounts.getOrDefault(id, constants[0]) + count);
            }
        }
    }

    private static boolean isNull(Object o1) {
        return o1 == null;
    }

    private static boolean isNonNull(Object o1) {
        return o1 != null;
    }

    private static boolean isTrue(int i) {
        return i != 0;
    }

    public int getBankItemCount() {
        BaseOreTask currentState = stateManager.getState();
        if (isTrue(currentState instanceof DualState ? 1 : 0)) {
            return bankCount(constants[5]) + bankCount(((DualState) currentState).getPrimaryId());
        } else if (isTrue(currentState instanceof BaseTask ? 1 : 0)) {
            return bankCount(((BaseTask) currentState).getPrimaryId());
        } else if (isTrue(currentState instanceof SecondaryItemTask ? 1 : 0)) {
            return bankCount(constants[5]);
        }

        return constants[0];
    }

    private int bankCount(int id) {
        return countInBank(BarRecipe.findBar(id));
    }

    private double bankValue(int id) {
        return valueOfBankItem(BarRecipe.findBar(id));
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private double valueOfBankItem(BarRecipe recipe) {
        return countInBank(recipe) * recipe.getExperience();
    }

    private static int compareDoublesA(double first, double second) {
        return first > second ? 1 : (first == second ? 0 : -1);
    }

    private static int compareDoublesB(double first, double second) {
        return first > second ? 1 : (first == second ? 0 : -1);
    }

    public int getStaminaDoses() {
        return staminaDoses;
    }

    private void updateValueRate(double value) {
        Instant now = Instant.now();
        if (isNull(startTime)) {
            startTime = now;
        }
        Duration elapsed = Duration.between(startTime, now);
        double hours = elapsed.toMillis() / 1000L / 3600D;
        if (isZero(elapsed.isNegative() ? 1 : 0) && isTrue(compareDoublesA(hours, 0D))) {
            valuePerHour = (int) Math.floor(value / hours);
        }
    }

    private static void initConstants() {
        constants = new int[14];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 24736;
        constants[3] = 2;
        constants[4] = ItemID.COAL;
        constants[5] = ItemID.GOLD_ORE;
        constants[6] = 5;
        constants[7] = ItemID.GOLD_BAR;
        constants[8] = ItemID.STEEL_BAR;
        constants[9] = ItemID.MITHRIL_BAR;
        constants[10] = 3;
        constants[11] = ItemID.ADAMANTITE_BAR;
        constants[12] = 4;
        constants[13] = ItemID.RUNITE_BAR;
    }

    private int countInBank(BarRecipe recipe) {
        ItemContainer container = getBankContainer();
        if (isNull(container)) {
            return constants[0];
        }
        int items = container.count(recipe.getPrimaryItemId());
        // A zero coal cost returns the ore count and avoids dividing by zero.
        if (isZero(recipe.getCoalCost())) {
            return items;
        }
        // limited by how much coal the bank holds for this recipe
        int coal = container.count(constants[4]);
        // For example, 100 ore, 500 coal and a cost of 2 gives min(100, 250) = 100.
        return Math.min(items, coal / recipe.getCoalCost());
    }

    public double getTotalValue() {
        double total = 0D;
        for (int id : itemCounts.keySet()) {
            int amount = itemCounts.getOrDefault(id, constants[0]);
            BarRecipe recipe = BarRecipe.findBar(id);
            total += recipe.getExperience() * amount;
        }
        // Also refreshes valuePerHour from the running total.
        updateValueRate(total);
        return total;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }
}
