// Stand-in for Forge's registry: entries by "namespace:path" name, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class ForgeRegistry<V> {
    private final Map<String, V> entries = new LinkedHashMap<>();

    public <T extends V> T register(String name, T value) {
        entries.put(name, value);
        return value;
    }

    @Nullable
    public V getValue(String name) {
        return entries.get(name);
    }

    @Nullable
    public String getKey(V value) {
        for (Map.Entry<String, V> entry : entries.entrySet())
            if (entry.getValue() == value)
                return entry.getKey();
        return null;
    }

    /**
     * Gives the live, changeable map; Forge returns an unmodifiable entry set.
     */
    public Map<String, V> getEntries() {
        return entries;
    }
}
