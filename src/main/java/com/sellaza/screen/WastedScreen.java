package com.sellaza.screen;

import com.sellaza.SellaZa;
import com.sellaza.WastedSoundEvents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;

/**
 * Tela de morte Wasted - GTA San Andreas style.
 *
 * Timeline (ticks @ 20 tps):
 *  tick  1      : som dispara
 *  tick  0-70   : overlay escuro e vinheta aparecem (easeInOut)
 *  tick  8-40   : letterbox bars abrem (easeOut cubico)
 *  tick  8-14   : pisca branco
 *  tick 10      : texto entra (brilho branco + rastro vermelho nos ticks 0-8)
 *  tick 80-100  : botoes de morte fadein
 */
@Environment(EnvType.CLIENT)
public class WastedScreen extends Screen {

    private static final float SOUND_TICK   =  0f;
    private static final float FLASH_START  =  8f;
    private static final float FLASH_END    = 14f;
    /**
     * Text appears while the white flash is still fading; the flash lasts until tick 14.
     */
    private static final float TEXT_START   = 10f;   // texto nasce 2 ticks depois do flash pico
    private static final float PB_START     =  0f;
    private static final float PB_END       = 70f;
    private static final float BAND_START   =  8f;  // letterbox sobe rápido
    private static final float BAND_END     = 40f;
    private static final float BUTTONS_START = 80f;
    private static final float BUTTONS_FULL  = 100f;

    /**
     * Fully open band is 2 × 35 = 70 px, taller than the 45 px text at scale 5.
     */
    private static final int   BAND_HALF    = 35;   // meia-altura do letterbox
    private static final int   VIGNETTE_W   = 80;   // largura do gradiente nas bordas
    /**
     * Upper limit only; rendering lowers the scale, down to 2, when the text doesn't fit.
     */
    private static final int   TEXT_SCALE   = 5;    // escala 7x9 → texto enorme (35x45 por glyph)

    /**
     * Counts tick() calls; the first tick makes it 1. Rendering adds partialTick so animations
     * move between 20-tps ticks.
     */
    private int  ticksAlive = 0;
    private boolean soundPlayed = false;

    private Button respawnButton;
    private Button titleButton;

    private final boolean hardcore;
    private final Runnable exitToTitle;

    /**
     * hardcore only changes the first button's label to spectate. The title button runs
     * exitToTitle; this screen never leaves the world itself.
     */
    public WastedScreen(boolean hardcore, Runnable exitToTitle) {
        super(Component.translatable("text.sellaza.screen_title"));
        this.hardcore      = hardcore;
        this.exitToTitle   = exitToTitle;
    }

    @Override
    protected void init() {
        // init() can run again, for example on resize. The rebuilt buttons start hidden and
        // inactive, and the next tick past BUTTONS_START restores them.
        int cx = width / 2;
        // 55 px keeps the buttons below the letterbox: a 35 px half band plus 8 px glow ends 43 px
        // below centre.
        int btnY = height / 2 + 55;

        respawnButton = Button.builder(
                hardcore ? Component.translatable("deathScreen.spectate")
                         : Component.translatable("deathScreen.respawn"),
                btn -> handleRespawn())
            .bounds(cx - 100, btnY, 200, 20).build();

        titleButton = Button.builder(
                Component.translatable("deathScreen.titleScreen"),
                btn -> handleTitleScreen())
            .bounds(cx - 100, btnY + 28, 200, 20).build();

        // Invisible and unclickable until tick() reaches BUTTONS_START.
        respawnButton.setAlpha(0.0f);
        titleButton.setAlpha(0.0f);
        respawnButton.active = false;
        titleButton.active   = false;

        addRenderableWidget(respawnButton);
        addRenderableWidget(titleButton);
    }

    @Override
    public void tick() {
        ticksAlive++;

        // Played from tick(), not init(), so a second init() doesn't replay the sound.
        if (!soundPlayed && ticksAlive == 1) {
            soundPlayed = true;
            playSound();
        }

        // Checks the current button, so buttons rebuilt by init() get re-enabled too.
        if (ticksAlive >= BUTTONS_START && !respawnButton.active) {
            respawnButton.active = true;
            titleButton.active   = true;
        }
        if (ticksAlive >= BUTTONS_START) {
            // Linear fade from tick 80 to 100; for example, tick 90 gives alpha 0.5. Clamped at 1
            // afterwards.
            float f = clamp01((ticksAlive - BUTTONS_START) / (BUTTONS_FULL - BUTTONS_START));
            respawnButton.setAlpha(f);
            titleButton.setAlpha(f);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gfx, int mouseX, int mouseY, float partialTick) {
        float t = ticksAlive + partialTick;

        int w  = width;
        int h  = height;
        int cx = w / 2;
        int cy = h / 2;

        // ============================================================
        // 1. OVERLAY ESCURO - easeInOut quadrático
        // ============================================================
        float pb  = clamp01((t - PB_START) / (PB_END - PB_START));
        // Quadratic ease-in-out. Example: pb 0.25 → 0.125, pb 0.75 → 0.875.
        float pbE = pb < 0.5f ? 2f*pb*pb : 1f-2f*(1f-pb)*(1f-pb);

        // Black up to alpha 190, then grey up to 105 on top, giving a washed-out grey rather than
        // pure black. Both peak at tick 70.
        gfx.fill(0, 0, w, h, alpha(0x000000, (int)(pbE * 190)));
        gfx.fill(0, 0, w, h, alpha(0x909090, (int)(pbE * 105)));
        // Vignette reaches full strength at pb ≈ 0.67, around tick 47.
        drawVignette(gfx, w, h, clamp01(pb * 1.5f));

        // ============================================================
        // 2. LETTERBOX
        //    easeOut cubed: abre rápido nos primeiros ticks, lento depois
        // ============================================================
        if (t >= BAND_START) {
            float bp = clamp01((t - BAND_START) / (BAND_END - BAND_START));
            // Example: bp 0.5 → bE 0.875 → half = 30 px.
            float bE = 1f - (1f-bp)*(1f-bp)*(1f-bp); // easeOut cubed
            int half = (int)(bE * BAND_HALF);
            // Truncation gives 0 on the first frames, and nothing is drawn then.
            if (half > 0) {
                gfx.fill(0,     cy - half, w, cy + half, 0xFF000000);  // interior preto

                // Glow: 8px de distância, decai suavemente para fora
                for (int i = 0; i < 8; i++) {
                    // Alpha 210 at the band edge, fading to (1/8)² × 210 ≈ 3 at 7 px out.
                    float f = 1f - i / 8f;
                    f *= f; // decaimento quadrático
                    int a = (int)(f * 210);
                    gfx.fill(0, cy - half - i - 1, w, cy - half - i, alpha(0x000000, a));
                    gfx.fill(0, cy + half + i,     w, cy + half + i + 1, alpha(0x000000, a));
                }

                // Scanlines sutis
                if (half >= 6) {
                    // One faint white line every 3 px, starting 2 px in from each band edge.
                    for (int y = cy - half + 2; y < cy + half - 2; y += 3)
                        gfx.fill(0, y, w, y + 1, 0x08FFFFFF);
                }
            }
        }

        // ============================================================
        // 3. FLASH BRANCO - uma única vez, pico no FLASH_START
        // ============================================================
        if (t >= FLASH_START && t < FLASH_END) {
            // The flash lasts 6 ticks, from tick 8 to 14. Example: t = 11 gives fp 0.5, fa 0.25,
            // alpha 63.
            float fp = (t - FLASH_START) / (FLASH_END - FLASH_START);
            float fa = (1f - fp) * (1f - fp);
            gfx.fill(0, 0, w, h, alpha(0xFFFFFF, (int)(fa * 255)));
        }

        // ============================================================
        // 4. TEXTO WASTED - GTA SA style
        //    Glow externo pulsante, rastro vermelho nos frames iniciais,
        //    sombra escura, corpo vermelho com brilho claro na entrada
        // ============================================================
        if (t >= TEXT_START) {
            // Looked up every frame. Characters outside A–Z, space, '!' and '.' render as blank
            // gaps.
            String text = Component.translatable("text.sellaza.death_message")
                .getString().toUpperCase();
            float age  = t - TEXT_START;
            float textOpacity = clamp01(age / 3f); // fade-in em 3 ticks

            // Centraliza no centro EXATO da tela
            int scale = TEXT_SCALE;
            // Garante que o texto cabe na tela: reduz escala se necessário
            while (scale > 2 && BigTextRenderer.textWidth(text, scale) > w - 40) scale--;
            // Scale stops at 2, so on very narrow screens the text can still be wider than w - 40.
            int tw = BigTextRenderer.textWidth(text, scale);
            int th = BigTextRenderer.textHeight(scale);
            int x0 = cx - tw / 2;
            int y0 = cy - th / 2; // centro EXATO da tela

            // --- Glow externo pulsante (vermelho escuro, aura exterior) ---
            // Pulso lento para dar vida sem distrair
            float glowPulse = 0.5f + 0.5f * (float)Math.sin(t * 0.12f);
            // Alpha swings between 55 and 95, scaled by the fade-in.
            int glowA = (int)(textOpacity * (55 + glowPulse * 40));
            // Copies are offset by one glyph cell (scale px) in each of the 8 directions.
            int glowColor = alpha(0xCC0000, glowA);
            // 8 direções ao redor do centro
            for (int dx = -scale; dx <= scale; dx += scale)
                for (int dy = -scale; dy <= scale; dy += scale)
                    if (dx != 0 || dy != 0)
                        BigTextRenderer.drawAt(gfx, text, x0 + dx, y0 + dy, glowColor, scale);

            // --- Rastro horizontal - frames iniciais (0–8 ticks) ---
            if (age < 8f) {
                float gf = 1f - (age / 8f); // decai de 1.0 → 0
                int ga = (int)(gf * textOpacity * 160);
                int trailColor = alpha(0xFF4444, ga);
                // Three copies on each side, at 1, 2 and 3 cells away.
                for (int d = scale; d <= scale * 3; d += scale) {
                    BigTextRenderer.drawAt(gfx, text, x0 - d, y0, trailColor, scale);
                    BigTextRenderer.drawAt(gfx, text, x0 + d, y0, trailColor, scale);
                }
            }

            // --- Sombra escura offset (sempre presente, dá peso) ---
            BigTextRenderer.drawAt(gfx, text, x0 + scale, y0 + scale,
                alpha(0x330000, (int)(textOpacity * 200)), scale);

            // --- Corpo vermelho com pulso sutil ---
            float pulse = (float)(Math.sin(t * 0.13f) * 0.08f);
            // Pulse is ±0.08, so red runs about 146–179 and green and blue stay 0.
            int r = (int)(clamp01(0.8f + pulse) * 0xCC);
            // alpha(0, …) yields only the alpha byte; red is ORed into bits 16–23.
            int bodyColor = (r << 16) | alpha(0, (int)(textOpacity * 255));
            BigTextRenderer.drawAt(gfx, text, x0, y0, bodyColor, scale);

            // --- Brilho claro na entrada (slam) — desaparece rápido ---
            if (age < 8f) {
                // A pale overlay on the body that fades out over the first 8 ticks.
                float whiteFade = (1f - age / 8f) * textOpacity;
                BigTextRenderer.drawAt(gfx, text, x0, y0,
                    alpha(0xFFCCCC, (int)(whiteFade * 210)), scale);
            }
        }

        // ============================================================
        // 5. BOTÕES - apenas respawn + title screen
        // ============================================================
        super.extractRenderState(gfx, mouseX, mouseY, partialTick);
    }

    // ----------------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------------

    private void drawVignette(GuiGraphicsExtractor gfx, int w, int h, float strength) {
        // 12 overlapping strips grow from each edge, from 1 px to 74 px wide. The outermost pixels
        // are covered by all 12, so they end up darkest.
        for (int i = 0; i < 12; i++) {
            float t = 1f - i / 12f;
            t = t * t * t; // easeIn cúbico → bordas escuras
            int a = (int)(t * strength * 220);
            int px = (int)(i / 12f * VIGNETTE_W);
            // a is at most 220, so a << 24 is black at that alpha with no overflow.
            gfx.fill(0,           0, px + 1, h, a << 24);
            gfx.fill(w - px - 1,  0, w,      h, a << 24);
            gfx.fill(0, 0,            w, px + 1, a << 24);
            gfx.fill(0, h - px - 1,   w, h,      a << 24);
        }
    }

    private static int alpha(int rgb, int a) {
        // Clamping keeps out-of-range alphas from wrapping or spilling into the colour bits.
        a = Math.max(0, Math.min(255, a));
        return (a << 24) | (rgb & 0xFFFFFF);
    }

    private static float clamp01(float v) { return v < 0f ? 0f : v > 1f ? 1f : v; }

    /**
     * Esc does nothing; only the two buttons leave this screen.
     */
    @Override
    public boolean shouldCloseOnEsc() { return false; }

    /**
     * The game keeps running behind this screen.
     */
    @Override
    public boolean isPauseScreen()    { return false; }

    // ----------------------------------------------------------------
    // Ações
    // ----------------------------------------------------------------

    private void handleRespawn() {
        Minecraft mc = Minecraft.getInstance();
        // With no player, the click does nothing and the screen stays open.
        if (mc != null && mc.player != null) {
            mc.player.respawn();
        }
    }

    private void handleTitleScreen() {
        exitToTitle.run();
    }

    private void playSound() {
        Minecraft mc = Minecraft.getInstance();
        // Skips silently if register() has not run.
        if (mc == null || WastedSoundEvents.WASTED_SOUND == null) return;
        try {
            mc.getSoundManager().play(
                SimpleSoundInstance.forUI(WastedSoundEvents.WASTED_SOUND, 1.0f, 1.0f));
        } catch (Exception e) {
            // A sound failure is only logged; the animation continues.
            SellaZa.LOGGER.warn("[SellaZa] Falha ao tocar som: {}", e.getMessage());
        }
    }
}
