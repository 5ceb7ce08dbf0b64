package com.sellaza.mixin;

import com.sellaza.SellaZa;
import com.sellaza.screen.WastedScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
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
     * Runs at HEAD, so it logs and opens the death screen before LocalPlayer.die's own code, on
     * every call. The title button leaves the world and shows the title screen.
     */
    @Inject(method = "die", at = @At("HEAD"))
    private void sellaza$onPlayerDie(DamageSource src, CallbackInfo ci) {
        SellaZa.LOGGER.info("[SellaZa] Jogador morreu.");
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(new WastedScreen(mc.level.getLevelData().isHardcore(),
            () -> mc.disconnect(new TitleScreen())));
    }
}
