// Stand-in for the game client: the task framework's plugin, running its tasks by priority.
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	private final List<Task> running = new ArrayList<>();

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	/**
	 * Makes each task through the injector, highest priority first, then starts.
	 */
	@Override
	protected void startUp() throws Exception
	{
		running.clear();
		for (Class<?> type : tasks())
		{
			running.add((Task) injector.getInstance(type));
		}
		running.sort(Comparator.comparingInt(SquirePlugin::priority).reversed());
		onStart();
	}

	@Override
	protected void shutDown() throws Exception
	{
		onStop();
	}

	/**
	 * Runs the tasks in order until one acts; the host calls this once each tick.
	 */
	public void runTasks()
	{
		for (Task task : running)
		{
			if (task.run())
			{
				return;
			}
		}
	}

	public List<Task> getTasks()
	{
		return running;
	}

	private static int priority(Task task)
	{
		TaskDesc desc = task.getClass().getAnnotation(TaskDesc.class);
		return desc == null ? 0 : desc.priority();
	}
}
