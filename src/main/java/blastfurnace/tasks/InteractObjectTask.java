package blastfurnace.tasks;

import java.util.Objects;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Production;

public class InteractObjectTask extends FurnaceTask {

    private final int objectId;

    public InteractObjectTask(String name, final int objectId) {
        super(name);
        this.objectId = objectId;
    }

    @Override
    public boolean execute(BlastFurnaceController context) {
        TileObject object = TileObjects.getNearest(objectId);
        if (Objects.isNull(object)) {
            return false;
        }

        if (isNonZero(Production.isOpen() ? 0x1 : 0x0)) {
            Production.choosePreviousOption();
        } else {
            object.interact(0);
        }

        return true;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    public int getObjectId() {
        return this.objectId;
    }

}
