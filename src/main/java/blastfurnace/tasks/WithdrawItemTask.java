package blastfurnace.tasks;

import java.util.Objects;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

public class WithdrawItemTask extends FurnaceTask {

    public int[] getIds() {
        return ids;
    }

    private final int[] ids;

    public WithdrawItemTask(String name, int... ids) {
        super(name);
        this.ids = ids;
    }

    @Override
    public boolean execute(BlastFurnaceController context) {
        final Item item = Bank.getFirst(ids);
        if (Objects.isNull(item)) {
            return false;
        }
        Bank.withdrawAll(item.getId(), Bank.WithdrawMode.DEFAULT);
        return true;
    }
}
