package blastfurnace.tasks;

public abstract class Task2 {
    protected final String name;

    public Task2(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
    public abstract boolean execute(TaskContext context);
}
