// Stand-in for Minecraft: plays a sound by resolving its id through assets/<namespace>/sounds.json to
// its .ogg file; it prints what it would play instead of playing it.
package net.minecraft.client.sounds;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;

public class SoundManager {
    public void play(SimpleSoundInstance sound) {
        Identifier id = sound.sound().location();
        ClassLoader loader = getClass().getClassLoader();
        InputStream in = loader.getResourceAsStream("assets/" + id.namespace() + "/sounds.json");
        JsonObject event = in == null ? null : new Gson().fromJson(
            new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject(id.path());
        if (event != null) {
            JsonElement first = event.getAsJsonArray("sounds").get(0);
            String name = first.isJsonObject() ? first.getAsJsonObject().get("name").getAsString() : first.getAsString();
            String[] parts = name.contains(":") ? name.split(":", 2) : new String[] {"minecraft", name};
            String file = "assets/" + parts[0] + "/sounds/" + parts[1] + ".ogg";
            if (loader.getResource(file) != null) {
                System.out.printf("Playing sound %s from %s (volume %s, pitch %s)%n", id, file, sound.volume(), sound.pitch());
                return;
            }
        }
        System.out.println("WARN: unknown sound " + id);
    }
}
