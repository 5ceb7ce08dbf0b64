/*
 * Creates the mod's one sound event and registers it in the game's sound registry on the client.
 * It stays in a static field that is null until register() runs, so callers must check for null
 * before use.
 */
package com.sellaza;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

@Environment(EnvType.CLIENT)
public class WastedSoundEvents {

    /**
     * Sound id is sellaza:wasted; the sound resources must use this name.
     */
    public static final Identifier WASTED_ID =
        Identifier.fromNamespaceAndPath(SellaZa.MOD_ID, "wasted");

    /**
     * Assigned only by register(), and the same instance is passed to the registry.
     */
    public static SoundEvent WASTED_SOUND;

    public static void register() {
        WASTED_SOUND = SoundEvent.createVariableRangeEvent(WASTED_ID);
        Registry.register(BuiltInRegistries.SOUND_EVENT, WASTED_ID, WASTED_SOUND);
        SellaZa.LOGGER.info("[SellaZa] Sons registrados.");
    }
}
