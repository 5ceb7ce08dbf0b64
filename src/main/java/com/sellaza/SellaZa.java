package com.sellaza;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SellaZa implements ModInitializer {
    public static final String MOD_ID = "sellaza";
    /**
     * Shared by the client classes too; each message adds the "[SellaZa]" prefix itself.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[SellaZa] Mod inicializado.");
    }
}
