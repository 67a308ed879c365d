package blastfurnace.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.minigames.SquireBlastFurnace;

import java.util.function.Predicate;

public abstract class FilteredTask<T extends FurnaceTask> extends Task
{
    protected final SquireBlastFurnace plugin;
    protected final FurnaceStateMachine stateMachine;
    protected final Class<T> taskType;
    protected final Predicate<String> filter;
    private static int[] ints;

    static {
        initInts();
    }

    public abstract boolean execute(final T step, final BlastFurnaceController controller);

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public FilteredTask(final SquireBlastFurnace squireBlastFurnace, final Class<T> taskType) {
        this.plugin = squireBlastFurnace;
        this.stateMachine = squireBlastFurnace.getStateMachine();
        this.taskType = taskType;
        this.filter = null;
    }

    @Override
    public boolean run() {
        final FurnaceTask nextTask = this.stateMachine.getNextTask();
        if (isZero(this.taskType.isInstance(nextTask) ? 1 : 0)) {
            return FilteredTask.ints[0] != 0;
        }
        if (isNotNull(this.filter) && isZero(this.filter.test(nextTask.getName()) ? 1 : 0)) {
            return FilteredTask.ints[0] != 0;
        }
        return this.execute(this.taskType.cast(nextTask), this.plugin.getController());
    }

    public FilteredTask(final SquireBlastFurnace plugin, final Class<T> taskType, final Predicate<String> filter) {
        this.plugin = plugin;
        this.stateMachine = plugin.getStateMachine();
        this.taskType = taskType;
        this.filter = filter;
        this.stateMachine.getPredicates().add(filter);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initInts() {
        (FilteredTask.ints = new int[1])[0] = ((0xDA ^ 0x99) & ~(0xBC ^ 0x80)) & (0xEA ^ 0xAE ^ (0x9C ^ 0xBF) ^ -" ".length());
    }
}
