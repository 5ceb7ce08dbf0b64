// Stand-in for Minecraft: a registry that keeps what is registered in it.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> entries = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registry.entries.put(id, value);
        return value;
    }

    public boolean containsKey(Identifier id) {
        return entries.containsKey(id);
    }
}
