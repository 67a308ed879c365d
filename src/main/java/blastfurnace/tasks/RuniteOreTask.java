package blastfurnace.tasks;

/**
 * Gives BaseTask the runite values; the ids and withdraw step match RuniteBarTask, with only the
 * base class and label differing.
 */
public class RuniteOreTask extends BaseTask
{
	@Override
	public String getName()
	{
		return Labels.LABEL_RUNITE_ORE;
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

	@Override
	public int getPrimaryId()
	{
		return 451;
	}
}
