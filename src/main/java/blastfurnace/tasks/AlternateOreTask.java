package blastfurnace.tasks;

public class AlternateOreTask extends DualState
{
    private static int[] ints;

    @Override
    protected int getSecondaryId() {
        return AlternateOreTask.ints[1];
    }

    private static void initInts() {
        (AlternateOreTask.ints = new int[2])[0] = (~0x3E3A & 0x3FFB);
        AlternateOreTask.ints[1] = (~0x4606 & 0x4F3F);
    }

    @Override
    public String getName() {
        return Labels.LABEL_GOLD_AND_ADAMANTITE;
    }

    @Override
    protected FurnaceTask getWithdrawTask() {
        return withdrawAdamantiteOre;
    }

    @Override
    protected int getItemId() {
        return ItemIdResolver.ADAMANTITE.getId();
    }

    @Override
    public int getPrimaryId() {
        return AlternateOreTask.ints[0];
    }

    static {
        initInts();
    }
}
