package blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@Singleton
public class BlastFurnaceController 
{
	@Inject
    private SquireBlastFurnaceConfig config;

	@Inject
    private ItemContainerTracker containerTracker;
	
	@Inject
	private BlastFurnaceStaminaTask staminaTask;
	
	@Inject
	private VarbitTracker varbitTracker;
	
	@Inject
	private EquipmentCounter equipmentCounter;
	
	@Inject
	private BankItemChecker bankItemChecker;
	
	@Inject
	private SlotTracker slotTracker;
	
    /** 
     *  Updates the trackers from the current inventory, equipment and bank state.
     */
	public void update()
	{
		// This runs before the bar check below, so if bar varbits already show, the flag ends
		// false this update.
		if (staminaTask.isNearSpot()) 
		{
			if (containerTracker.hasItem(444)
				|| containerTracker.hasItem(440)
				|| containerTracker.hasItem(447)
				|| containerTracker.hasItem(449)
				|| containerTracker.hasItem(451)) 
			{
				staminaTask.setWaitingForBars(true);
			}
		}
		
		/* Gold, steel, mithril, adamantite and runite bars */
		if (varbitTracker.hasVarbits(2357, 2353, 2359, 2361, 2363)) 
		{
			staminaTask.setWaitingForBars(false);
		}
		
		/* Smithing cape or max cape */
		if (Equipment.contains(9795, 9796, 13280))
		{
			slotTracker.setMax(36);
		}
		else
		{
			slotTracker.setMax(27);
		}
		
		/* Clear the stored amount once coal is in the inventory while the bank is open. */
		if (slotTracker.getReserved() > 0 && Bank.isOpen() && containerTracker.hasItem(453))
		{
			if (Inventory.contains(453))
			{
				slotTracker.setReserved(0);
			}
		}
		
        /* Save the container */
        containerTracker.snapshot();
        
        /* Cache varbits */
        varbitTracker.cacheValues();
    }
    
    /**
     * Slot limits and the stamina waiting flag are left unchanged here.
     */
    public void reset()
    {
    	varbitTracker.clear();
    	containerTracker.reset();
    }
    
    public SlotTracker getSlotTracker()
    {
    	return slotTracker;
    }
    
    public ItemContainerTracker getContainerTracker()
    {
    	return containerTracker;
    }
    
    /**
     * @return Config for the plugin.
     */
    public SquireBlastFurnaceConfig getConfig()
    {
        return config;
    }
    
    public EquipmentCounter getEquipmentCounter()
    {
    	return equipmentCounter;
    }
    
    public VarbitTracker getVarbitTracker()
    {
    	return varbitTracker;
    }
    
    public BankItemChecker getBankItemChecker()
    {
    	return bankItemChecker;
    }
    
    public BlastFurnaceStaminaTask getStaminaTask()
    {
    	return staminaTask;
    }
}
