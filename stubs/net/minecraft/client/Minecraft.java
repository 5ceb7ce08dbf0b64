// Stand-in for Minecraft: the client, holding the window size, the level, the local player and the
// current screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    private final SoundManager soundManager = new SoundManager();
    public int width = 854;
    public int height = 480;
    public ClientLevel level = new ClientLevel(false);
    public LocalPlayer player = new LocalPlayer();
    public Screen screen;

    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /** Sizes the screen and calls its init; null goes back to the game. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(width, height);
    }

    /** The world keeps ticking unless the screen pauses the game. */
    public void tick() {
        if (screen != null) screen.tick();
        if (level != null && (screen == null || !screen.isPauseScreen())) level.gameTime++;
    }

    /** Leaves the world and shows the next screen. */
    public void disconnect(Screen next) {
        level = null;
        player = null;
        setScreen(next);
    }
}
