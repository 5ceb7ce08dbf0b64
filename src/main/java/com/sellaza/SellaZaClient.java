/*
 * Client-only entry point that registers the wasted sound event at startup, then logs that the
 * client side started.
 */
package com.sellaza;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SellaZaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        WastedSoundEvents.register();
        SellaZa.LOGGER.info("[SellaZa] Client inicializado.");
    }
}
