/*
 * Supplies BaseTask with the iron values: primary id 440, secondary id 2353, the resolved iron
 * item id, the iron ore withdraw step and label.
 */
package blastfurnace.tasks;

public class IronOreTask extends BaseTask
{
    @Override
	public String getName() 
	{
		return Labels.LABEL_IRON_ORE;
	}

	@Override
	protected FurnaceTask getWithdrawTask()
	{
		return withdrawIronOre;
	}

    @Override
	protected int getItemId() 
	{
		return ItemIdResolver.IRON.getId();
	}
    
    @Override
    public int getPrimaryId()
    {
    	return 440;
    }

    @Override
    protected int getSecondaryId()
    {
    	return 2353;
    }
}
