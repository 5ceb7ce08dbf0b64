package com.sellaza.screen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import com.sellaza.WastedSoundEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.junit.jupiter.api.Test;

/** The rules that the death screen rests on. */
class BigTextRendererTest {
    private static int[] pixels(Consumer<GuiGraphicsExtractor> draw) {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        draw.accept(new GuiGraphicsExtractor(image));
        return image.getRGB(0, 0, 100, 100, null, 0, 100);
    }

    @Test
    void textWidthCountsSevenColumnsAGlyphAndTwoBetween() {
        assertEquals(0, BigTextRenderer.textWidth("", 5));
        assertEquals(7, BigTextRenderer.textWidth("A", 1));
        assertEquals(260, BigTextRenderer.textWidth("WASTED", 5));
    }

    @Test
    void drawAtUpperCasesAndDrawsUnknownCharactersBlankAtFullWidth() {
        assertArrayEquals(pixels(gfx -> BigTextRenderer.drawAt(gfx, "A A", 3, 3, 0xFFFF0000, 2)),
            pixels(gfx -> BigTextRenderer.drawAt(gfx, "a?a", 3, 3, 0xFFFF0000, 2)));
    }

    @Test
    void drawCenteredPutsTheTextsMiddleOnThePoint() {
        assertArrayEquals(pixels(gfx -> BigTextRenderer.drawAt(gfx, "I", 47, 46, 0xFFFF0000, 1)),
            pixels(gfx -> BigTextRenderer.drawCentered(gfx, "I", 50, 50, 0xFFFF0000, 1)));
    }

    @Test
    void noSoundPlaysWhenRegisterHasNotRun() throws Throwable {
        WastedSoundEvents.WASTED_SOUND = null;
        WastedScreen screen = new WastedScreen(false, () -> { });
        Minecraft.getInstance().setScreen(screen);
        assertEquals("", WastedScreenTest.capture(screen::tick));
    }
}
