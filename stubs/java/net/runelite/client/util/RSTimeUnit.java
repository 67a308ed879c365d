// Stand-in for the game client: the game tick as a unit of time.
package net.runelite.client.util;

import java.time.Duration;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalUnit;

public enum RSTimeUnit implements TemporalUnit
{
	/**
	 * Only game ticks exist in this stub; RuneLite's RSTimeUnit also has a client tick of 20 ms.
	 */
	GAME_TICKS(Duration.ofMillis(600));

	private final Duration duration;

	RSTimeUnit(Duration duration)
	{
		this.duration = duration;
	}

	@Override
	public Duration getDuration()
	{
		return duration;
	}

	@Override
	public boolean isDurationEstimated()
	{
		return false;
	}

	@Override
	public boolean isDateBased()
	{
		return false;
	}

	@Override
	public boolean isTimeBased()
	{
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <R extends Temporal> R addTo(R temporal, long amount)
	{
		return (R) temporal.plus(duration.multipliedBy(amount));
	}

	@Override
	public long between(Temporal start, Temporal end)
	{
		return Duration.between(start, end).dividedBy(duration);
	}
}
