package blastfurnace.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning run on", priority = 1)
public class RunToggleTask extends Task
{
    int targetEnergy;
    private static int[] ints;

    public RunToggleTask() {
        this.targetEnergy = RunToggleTask.ints[0];
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Override
    public boolean run() {
        if (isNonZero(Movement.isRunEnabled() ? 1 : 0)) {
            return RunToggleTask.ints[1] != 0;
        }
        if (isLess(Movement.getRunEnergy(), this.targetEnergy)) {
            return RunToggleTask.ints[1] != 0;
        }
        Movement.toggleRun();
        this.targetEnergy = Rand.nextInt(RunToggleTask.ints[2], RunToggleTask.ints[3]);
        return RunToggleTask.ints[4] != 0;
    }

    private static void initInts() {
        (RunToggleTask.ints = new int[5])[0] = (0xAE ^ 0xB7);
        RunToggleTask.ints[1] = (0x4B ^ 0x7F ^ (0x4A ^ 0x57)) & (92 + 34 - -23 + 14 ^ 48 + 82 - 114 + 122 ^ -" ".length());
        RunToggleTask.ints[2] = (0xD0 ^ 0x8C ^ (0x1C ^ 0x4F));
        RunToggleTask.ints[3] = (0x95 ^ 0xA7);
        RunToggleTask.ints[4] = " ".length();
    }

    static {
        initInts();
    }
}
