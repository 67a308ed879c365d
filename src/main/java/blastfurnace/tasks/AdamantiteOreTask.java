package blastfurnace.tasks;

public class AdamantiteOreTask extends BaseTask
{
    private static int[] ints;

    @Override
    protected FurnaceTask getWithdrawTask() {
        return withdrawAdamantiteOre;
    }

    @Override
    public String getName() {
        return Labels.LABEL_ADAMANTITE_ORE;
    }

    private static void initInts() {
        (AdamantiteOreTask.ints = new int[2])[0] = (~0x643C & 0x65FD);
        AdamantiteOreTask.ints[1] = (~0x3682 & 0x3FBB);
    }

    @Override
    protected int getSecondaryId() {
        return AdamantiteOreTask.ints[1];
    }

    @Override
    protected int getItemId() {
        return ItemIdResolver.ADAMANTITE.getId();
    }

    @Override
    public int getPrimaryId() {
        return AdamantiteOreTask.ints[0];
    }

    static {
        initInts();
    }
}
