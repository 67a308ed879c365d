package blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

@Singleton
public class FurnaceStateMachine {
    private final BankItemTask bankItemTask;
    private final Set<Predicate<String>> predicates = new HashSet<>();
    private FurnaceTask currentTask;
    private BaseOreTask currentState;

    @Inject
    private SquireBlastFurnaceConfig config;

    @Inject
    private BlastFurnaceController controller;

    /**
     * Gold, or a state already on SecondaryItemTask, takes this path, so it stays here while that
     * state is active even if the bar choice changes.
     */
    private BaseOreTask selectState() {
        if (config.barChoice().equals(BarType.GOLD) || currentState instanceof SecondaryItemTask) {
            if (config.hybrid()) {
                // In hybrid mode either the configured hybrid bar or the current state's ore type
                // picks the task. SecondaryItemTask is the fallback.
                return (config.hybridChoice().equals(BarType.MITHRIL) || currentState instanceof MithrilOreTask)
                        ? new MithrilBarTask()
                : ((config.hybridChoice().equals(BarType.ADAMANTITE) || currentState instanceof AdamantiteOreTask)
                        ? new AlternateOreTask()
                : ((config.hybridChoice().equals(BarType.RUNITE) || currentState instanceof RuniteOreTask)
                        ? new RuniteBarTask()
                : new SecondaryItemTask()));
            }

            return new SecondaryItemTask();
        }

        // Returns null for any other bar choice. updateState then keeps the current state.
        return (config.barChoice().equals(BarType.STEEL))
                ? new IronOreTask()
        : (config.barChoice().equals(BarType.MITHRIL)) ? new MithrilOreTask()
        : (config.barChoice().equals(BarType.ADAMANTITE)) ? new AdamantiteOreTask()
        : (config.barChoice().equals(BarType.RUNITE)) ? new RuniteOreTask() : null;
    }

    private static boolean isNonNull(Object o1) {
        return o1 != null;
    }

    public void updateState() {
        BaseOreTask newState = selectState();
        if (!isNonNull(newState)
                || (isNonNull(currentState) && currentState.getClass().isInstance(newState))) {
            return;
        }

        // reset() clears currentState, so the new state must be assigned after it.
        this.reset();
        currentState = newState;
    }

    public BaseOreTask getState() {
        return currentState;
    }

    public FurnaceTask getNextTask() {
        if (isNull(currentState)) {
            return null;
        }
        // Cleared on every call, including when no task is returned from here on.
        InventoryItemOutlineOverlay.lastOutlinedItem = null;
        // The bank task takes priority. pickTask is called twice and the second result is
        // returned. currentTask is left unchanged, so getLastTask reports only state tasks.
        if(isNonNull(bankItemTask.pickTask(controller)))
            return bankItemTask.pickTask(controller);

        return currentTask = currentState.pickTask(controller);
    }

    public FurnaceStateMachine() {
        bankItemTask = new BankItemTask();
    }
    
    public FurnaceTask getLastTask() {
        return currentTask;
    }

    /**
     * Returns the live set, so callers add and remove predicates directly.
     */
    public Set<Predicate<String>> getPredicates() {
        return predicates;
    }

    private static boolean isNull(Object o1) {
        return o1 == null;
    }

    public void reset() {
        currentState = null;
        currentTask = null;
    }

    public boolean matchesPredicate(FurnaceTask task) {
        // With no predicates this is always false.
        return predicates.stream().anyMatch(predicate -> predicate.test(task.getName()));
    }
}
