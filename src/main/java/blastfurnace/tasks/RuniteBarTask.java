package blastfurnace.tasks;

/**
 * Fills in DualState for the gold-and-runite run with ore id 451, secondary id 2363, the resolved
 * runite id and the runite ore withdraw step.
 */
public class RuniteBarTask extends DualState
{
    @Override
	public String getName()
	{
		return Labels.LABEL_GOLD_AND_RUNITE;
	}

    @Override
    public int getPrimaryId()
    {
    	return 451;
    }

    @Override
    protected int getSecondaryId() 
    {
    	return 2363;
    }

	@Override
	protected int getItemId() 
	{
		return ItemIdResolver.RUNITE.getId();
	}
	
	@Override
	protected FurnaceTask getWithdrawTask() 
	{
		return withdrawRuniteOre;
	}
}
