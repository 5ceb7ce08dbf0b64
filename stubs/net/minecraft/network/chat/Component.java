// Stand-in for Minecraft: a translatable text, resolved from every assets/*/lang/en_us.json in a
// class path folder; a missing key shows as itself.
package net.minecraft.network.chat;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

public class Component {
    private static Map<String, String> language;
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return language().getOrDefault(key, key);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                    List<Path> namespaces;
                    try (Stream<Path> list = Files.list(Path.of(assets.toURI()))) {
                        namespaces = list.toList();
                    }
                    for (Path namespace : namespaces) {
                        Path file = namespace.resolve("lang/en_us.json");
                        if (Files.exists(file)) language.putAll(new Gson().fromJson(Files.readString(file), Map.class));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the language files", e);
            }
        }
        return language;
    }
}
