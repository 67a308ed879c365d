package blastfurnace.tasks;

import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.GameObject;

@Singleton
public class ObjectCache {
    /**
     * One object per id. Adding another object with the same id replaces the earlier one.
     */
    private final Map<Integer, GameObject> objects = new HashMap<>();

    public GameObject getObject(int id) {
        // Returns null for an id that was never added.
        return objects.get(id);
    }

    public void addObject(GameObject object) {
        objects.put(object.getId(), object);
    }
}
