package blastfurnace.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Default step", priority = -1)
public class DefaultStepTask extends FilteredTask<FurnaceTask>
{
    private static int[] ints;

    static {
        initInts();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    @Inject
    public DefaultStepTask(final SquireBlastFurnace squireBlastFurnace) {
        super(squireBlastFurnace, FurnaceTask.class);
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    @Override
    public boolean execute(final FurnaceTask step, final BlastFurnaceController blastFurnaceController) {
        if (isNonZero(this.stateMachine.matchesPredicate(step) ? 1 : 0)) {
            return DefaultStepTask.ints[0] != 0;
        }
        final Player local = Players.getLocal();
        // Keep walking while still far from the destination, except for item steps
        if (isNonZero(local.isMoving() ? 1 : 0) && isZero(step instanceof InteractItemTask ? 1 : 0)) {
            final WorldPoint destination = Movement.getDestination();
            if (isNotNull(destination)) {
                if (isGreater(destination.distanceTo(local.getWorldLocation()), DefaultStepTask.ints[1])) {
                    return DefaultStepTask.ints[0] != 0;
                }
            }
        }
        return step.execute(this.plugin.getController());
    }

    private static void initInts() {
        (DefaultStepTask.ints = new int[2])[0] = (" ".length() & (" ".length() ^ -" ".length()));
        DefaultStepTask.ints[1] = "  ".length();
    }
}
