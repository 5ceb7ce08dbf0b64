package com.sellaza.mixin;

import com.sellaza.SellaZa;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * LocalPlayer exists only on the client, so this mixin is limited to the client environment.
 */
@Environment(EnvType.CLIENT)
@Mixin(LocalPlayer.class)
public abstract class ClientPlayerDeathMixin {

    /**
     * Runs at HEAD, so it logs before LocalPlayer.die's own code, on every call.
     */
    @Inject(method = "die", at = @At("HEAD"))
    private void sellaza$onPlayerDie(DamageSource src, CallbackInfo ci) {
        SellaZa.LOGGER.info("[SellaZa] Jogador morreu.");
    }
}
