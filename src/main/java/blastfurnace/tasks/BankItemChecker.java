/*
 * Queries the bank: sums stored amounts over several item ids and reports whether the bank or its
 * PIN prompt is showing.
 */
package blastfurnace.tasks;

import net.unethicalite.api.items.Bank;

public class BankItemChecker
{
	public int countItems(int... ids)
	{
		int count = 0;
		for (int id : ids)
		{
			count += Bank.getCount(id);
		}
		
		return count;
	}

	public boolean isBankOrPinOpen()
	{
		return Bank.isOpen() || Bank.isPinWindowOpen();
	}

	public boolean hasItems(int... ids)
	{
		// An empty id list sums to zero, so this returns false.
		return countItems(ids) > 0;
	}
}
