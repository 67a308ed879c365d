package blastfurnace.tasks;

import net.unethicalite.api.items.Equipment;

public class EquipmentCounter {

    // ice gloves, smiths gloves (i)
    public boolean hasIceGloves() {
        return this.hasEquipped(1580, 27031);
    }

    // goldsmith gauntlets, smithing cape, smithing cape (t), max cape
    public boolean hasGoldsmithGear() {
        return this.hasEquipped(776, 9795, 9796, 13280);
    }

    /**
     * True when at least one of the given ids is equipped. An empty argument list gives false.
     */
    public boolean hasEquipped(final int... array) {
        int n = 0;
        for (final int id : array) {
            n += Equipment.getCount(id);
        }
        return n > 0;
    }
}
