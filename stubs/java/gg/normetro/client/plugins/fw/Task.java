// Stand-in for the game client: one task of the task framework.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	/**
	 * True when the task acted, which ends this tick's run.
	 */
	public abstract boolean run();
}
