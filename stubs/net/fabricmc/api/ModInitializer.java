// Stand-in for Fabric Loader: the mod's main entrypoint type.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
