// Stand-in for the game client: calls the @Subscribe methods of the registered objects that take a posted event.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class EventBus
{
	private final List<Object> subscribers = new ArrayList<>();

	public void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public void post(Object event)
	{
		for (Object subscriber : subscribers)
		{
			// Private @Subscribe methods are skipped here, unlike RuneLite, which calls them.
			for (Method method : subscriber.getClass().getMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						method.invoke(subscriber, event);
					}
					catch (InvocationTargetException e)
					{
						throw new IllegalStateException(method.getName() + " failed", e.getCause());
					}
					catch (IllegalAccessException e)
					{
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
