package blastfurnace.tasks;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public class WalkToTask extends FurnaceTask {
    private final WorldPoint destination;

    public WalkToTask(String name, final WorldPoint destination) {
        super(name);
        this.destination = destination;
    }

    @Override
    public boolean execute(BlastFurnaceController context) {

        Movement.setDestination(destination);
        return true;
    }

    public WorldPoint getDestination() {
        return this.destination;
    }

}
