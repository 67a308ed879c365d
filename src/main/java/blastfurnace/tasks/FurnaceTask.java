package blastfurnace.tasks;

public abstract class FurnaceTask {
    /**
     * Shown by the instruction overlay and compared with Labels in the tests.
     */
    protected final String name;

    public FurnaceTask(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
    public abstract boolean execute(BlastFurnaceController context);
}
