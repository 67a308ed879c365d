package blastfurnace.tasks;

/**
 * Fills in DualState for the gold-and-mithril run with ore id 447, secondary id 2359, the resolved
 * mithril id and the mithril ore withdraw step.
 */
public class MithrilBarTask extends DualState
{
	@Override
	public String getName() 
	{
		return Labels.LABEL_GOLD_AND_MITHRIL;
	}

	@Override
    public int getPrimaryId()
    {
    	return 447;
    }

    @Override
    protected int getSecondaryId() 
    {
    	return 2359;
    }

	@Override
	protected int getItemId() 
	{
		return ItemIdResolver.MITHRIL.getId();
	}
	
	@Override
	protected FurnaceTask getWithdrawTask()
	{
		return withdrawMithrilOre;
	}
}
