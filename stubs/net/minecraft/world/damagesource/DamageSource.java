// Stand-in for Minecraft: what killed an entity.
package net.minecraft.world.damagesource;

public class DamageSource {
}
