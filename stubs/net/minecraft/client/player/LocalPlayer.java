// Stand-in for Minecraft: the local player. The mod's mixin is woven into die.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.damagesource.DamageSource;

public class LocalPlayer {
    public boolean dead;

    public void die(DamageSource source) {
        dead = true;
    }

    /** Brings the player back and closes the screen. */
    public void respawn() {
        dead = false;
        Minecraft.getInstance().setScreen(null);
    }
}
