// Stand-in for the game client: config values set by key, served through a proxy of the config interface; profile values come from the world.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.GameWorld;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

@Singleton
public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();
	private final EventBus eventBus;

	@Inject
	public ConfigManager(EventBus eventBus)
	{
		this.eventBus = eventBus;
	}

	public void setConfiguration(String group, String key, String value)
	{
		values.put(group + "." + key, value);
		// Posted even for an unchanged value; RuneLite skips those and names the key too.
		eventBus.post(new ConfigChanged(group));
	}

	/**
	 * Each item answers with the value set for its key, or else with its default.
	 */
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String value = item == null ? null : values.get(group + "." + item.keyName());
			return value == null ? InvocationHandler.invokeDefault(proxy, method, args) : convert(value, method.getReturnType());
		}));
	}

	public Object getRSProfileConfiguration(String group, String key, Type type)
	{
		String value = GameWorld.get().profile.get(group + "." + key);
		return value == null ? null : convert(value, (Class<?>) type);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object convert(String value, Class<?> type)
	{
		if (type == boolean.class || type == Boolean.class)
		{
			return Boolean.parseBoolean(value);
		}
		if (type == int.class || type == Integer.class)
		{
			return Integer.parseInt(value);
		}
		if (type.isEnum())
		{
			return Enum.valueOf((Class<? extends Enum>) type, value);
		}
		return value;
	}
}
