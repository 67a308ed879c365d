package blastfurnace.tasks;

/**
 * Gives BaseTask the mithril values; the ids and withdraw step match MithrilBarTask, and only the
 * base class and label differ.
 */
public class MithrilOreTask extends BaseTask 
{
	@Override
	public String getName() 
	{
		return Labels.LABEL_MITHRIL_ORE;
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
	public int getPrimaryId() 
	{
		return 447;
	}

	@Override
	protected FurnaceTask getWithdrawTask() 
	{
		return withdrawMithrilOre;
	}
}
