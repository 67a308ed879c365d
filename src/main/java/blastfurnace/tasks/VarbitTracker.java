/*
 * Turns item ids into varbit ids through the ItemUtil values and reads those varbits from the
 * client. cacheValues stores a baseline for every ItemUtil item. getDelta subtracts that baseline
 * from the live value, using 0 for ids never cached or removed by clear. isBehind compares the
 * coal varbit against 27 for each unit of n above getBaseValue, which returns 0.
 */
package blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import net.runelite.api.Client;

public class VarbitTracker {
    // item id of coal
    private static final int COAL = 453;
    private final Map<Integer, Integer> cachedValues;
    @Inject
    private Client client;
    @Inject
    private SquireBlastFurnaceConfig config;

    public int getBaseValue() {
        return 0;
    }

    // Sums the varbit values mapped to each of the given item ids.
    public int sumVarbits(final int... array) {
        int n = 0;
        for (final int itemId : array) {
            // The first ItemUtil whose item id matches is used.
            final Optional<ItemUtil> findFirst = Arrays.stream(ItemUtil.values())
                    .filter(itemUtil -> itemUtil.getItemId() == itemId)
                    .findFirst();
            // The check runs only with assertions enabled. Otherwise an unmapped id makes get
            // throw NoSuchElementException.
            assert findFirst.isPresent();
            n += this.client.getVarbitValue(findFirst.get().getVarbitId());
        }
        return n;
    }

    public boolean isBehind(final int n) {
        // With n = 2 the threshold is 54, so a coal varbit of 40 returns true.
        return this.sumVarbits(COAL) < 27 * (n - this.getBaseValue());
    }

    public void cacheValues() {
        for (final ItemUtil itemUtil : ItemUtil.values()) {
            this.cachedValues.put(itemUtil.getItemId(), this.sumVarbits(itemUtil.getItemId()));
        }
    }

    public void clear() {
        this.cachedValues.clear();
    }

    public VarbitTracker() {
        this.cachedValues = new HashMap<Integer, Integer>();
    }

    public boolean hasVarbits(final int... array) {
        return this.sumVarbits(array) > 0;
    }

    public int getDelta(final int n) {
        // A cached 10 and a live 25 give 15.
        return this.sumVarbits(n) - this.cachedValues.getOrDefault(n, 0);
    }
}
