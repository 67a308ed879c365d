package blastfurnace.tasks;

public class AdamantiteOreTask extends BaseTask
{
    private static int[] ints;

    @Override
    protected FurnaceStep resolveTarget() {
        return target;
    }

    @Override
    public String getLabel() {
        return Labels.ADAMANTITE_ORE_STEP;
    }

    private static void initInts() {
        (AdamantiteOreTask.ints = new int[2])[0] = (~0x643C & 0x65FD);
        AdamantiteOreTask.ints[1] = (~0x3682 & 0x3FBB);
    }

    @Override
    protected int getRequiredLevel() {
        return AdamantiteOreTask.ints[1];
    }

    @Override
    protected int getItemId() {
        return ItemIdResolver.ADAMANTITE.getId();
    }

    @Override
    public int getQuantity() {
        return AdamantiteOreTask.ints[0];
    }

    static {
        initInts();
    }
}
