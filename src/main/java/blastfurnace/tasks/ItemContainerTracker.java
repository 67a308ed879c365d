/*
 * Reads the client's inventory and keeps the last one it found, then counts listed ids, occupied
 * slots and slots holding anything other than a fixed id list. snapshot copies the current items
 * as a baseline. getChangeSinceSnapshot and hasItem compare live counts against that baseline, so
 * they give a change only after snapshot has run. Before that, the baseline is an empty array and
 * the change equals the live count. reset drops both the container and the baseline.
 */
package blastfurnace.tasks;

import java.util.Arrays;
import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;

public class ItemContainerTracker {
    @Inject
    private Client client;
    private ItemContainer container;
    private Item[] cachedItems;

    // Counts inventory slots that are empty or hold one of the bars, ores or coal.
    public int countUntracked() {
        this.refreshContainer();
        int countEmptySlots = 28;
        final int[] array = {
            2351, 2359, 2361, 2363, 2357, 2353,
            440, 447, 449, 451, 444, 453
        };
        final Item[] items = this.container.getItems();
        for (final Item obj : items) {
            // A slot lowers the count only when its id is outside the list and its quantity is
            // positive. For example, 3 coal stacks plus 5 other items give 28 - 5 = 23.
            if (IntStream.of(array).noneMatch(n -> n == obj.getId()) && obj.getQuantity() > 0) {
                --countEmptySlots;
            }
        }
        return countEmptySlots;
    }

    public boolean hasItem(final int n) {
        // True for a gain or a loss, since any nonzero difference counts.
        return this.getChangeSinceSnapshot(n) != 0;
    }

    public void snapshot() {
        this.refreshContainer();
        if (this.container != null) {
            // Copies the array so later refreshes leave the baseline for getChangeSinceSnapshot
            // unchanged.
            this.cachedItems = this.container.getItems().clone();
        }
    }

    public ItemContainerTracker() {
        // Starts with an empty baseline so getCachedQuantity sums to 0 before any snapshot.
        this.cachedItems = new Item[0];
    }

    // Keeps the last known inventory when the client has none.
    private void refreshContainer() {
        final ItemContainer itemContainer = this.client.getItemContainer(InventoryID.INVENTORY);
        if (itemContainer != null) {
            this.container = itemContainer;
        }
    }

    public int countItems(final int... array) {
        this.refreshContainer();
        int n = 0;
        // Returns 0 when no inventory has ever been seen, whether by this call or an earlier one.
        if (this.container == null) {
            return n;
        }
        for (final int id : array) {
            // Each id is counted on its own, so a repeated id is added twice.
            n += this.container.count(id);
        }
        return n;
    }

    public boolean hasItems(final int... array) {
        return this.countItems(array) > 0;
    }

    public int countEmptySlots() {
        this.refreshContainer();
        // Starts from 28 and subtracts one for each slot with a positive quantity.
        int n = 28;
        final Item[] items = this.container.getItems();
        for (final Item item : items) {
            if (item.getQuantity() > 0) {
                --n;
            }
        }
        return n;
    }

    public void reset() {
        this.container = null;
        this.cachedItems = new Item[0];
    }

    public boolean hasEmptySlots() {
        return this.countEmptySlots() > 0;
    }

    /**
     * Sums every cached stack with this id, as countItems does. Returns 0 when none was cached.
     */
    private int getCachedQuantity(final int n) {
        return Arrays.stream(this.cachedItems)
                .filter(item -> item.getId() == n)
                .mapToInt(Item::getQuantity)
                .sum();
    }

    public int getChangeSinceSnapshot(final int n) {
        // Refreshes the container through countItems first. If there were 4 coal at the snapshot
        // and 10 now, the result is 6, and a drop to 1 gives -3.
        return this.countItems(n) - this.getCachedQuantity(n);
    }
}
