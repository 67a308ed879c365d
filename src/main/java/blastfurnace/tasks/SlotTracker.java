/*
 * Keeps a slot count clamped between 0 and max (27 unless changed), plus a separate reserved
 * tally. fill and empty move the count. With the bank open they jump straight to max or 0.
 * Otherwise fill adds the inventory's coal and clears reserved, and empty subtracts the free
 * slots.
 */
package blastfurnace.tasks;

import javax.inject.Inject;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class SlotTracker {
    private static final int FLOOR = 0;
    // item id of coal
    private static final int COAL = 453;
    private int count;
    private int reserved;
    private int max = 27;
    @Inject
    private ItemContainerTracker source;

    public boolean isEmpty() {
        return this.count == 0;
    }

    public int getMax() {
        return this.max;
    }

    public boolean isFull() {
        // Needs exact equality, so it is false if max was lowered below an existing count.
        return this.count == this.max;
    }

    public SlotTracker() {
        this.reserved = 0;
    }

    public int getReserved() {
        return this.reserved;
    }

    public int getCount() {
        return this.count;
    }

    public void fill() {
        if (Bank.isOpen()) {
            this.setCount(this.max);
            return;
        }
        this.reserved = 0;
        // With a count of 10 and 15 coal, the result is 25. With 20 coal the sum of 30 clamps to
        // 27.
        this.setCount(this.count + Inventory.getCount(COAL));
    }

    // Sets the reserved value to the first argument, or increments it when called without arguments.
    public void setReserved(final int... array) {
        if (array.length > 0) {
            this.reserved = array[0];
        }
        else {
            this.reserved += 1;
        }
    }

    // Clamps the count between 0 and the current maximum.
    public void setCount(final int n) {
        this.count = Math.min(Math.max(n, FLOOR), this.max);
    }

    public void setMax(final int max) {
        // The count is not re-clamped here, only on the next setCount.
        this.max = max;
    }

    public void empty() {
        if (Bank.isOpen()) {
            this.setCount(0);
            return;
        }
        // With a count of 20 and 8 free slots, the result is 12. A negative result clamps to 0.
        this.setCount(this.count - Inventory.getFreeSlots());
    }
}
