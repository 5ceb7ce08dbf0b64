package com.sellaza.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.fabricmc.loader.StandInLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/** Each feature through the start: the stand-in loader weaves the mod and runs the stand-in game's steps. */
class WastedScreenTest {
    @TempDir
    Path dir;

    static String capture(Executable action) throws Throwable {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream to = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        System.setOut(to);
        System.setErr(to);
        try {
            action.execute();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    private static String run(String... steps) throws Throwable {
        return capture(() -> StandInLoader.main(steps));
    }

    private static boolean red(int rgb) {
        return (rgb >> 16 & 0xFF) > 100 && (rgb >> 8 & 0xFF) < 60 && (rgb & 0xFF) < 60;
    }

    @Test
    void modLoadsBothEntrypointsAndRegistersTheSound() throws Throwable {
        ClassLoader[] loader = new ClassLoader[1];
        String out = capture(() -> loader[0] = StandInLoader.load());
        assertTrue(out.matches("(?s).*Mod inicializado\\..*Sons registrados\\..*Client inicializado\\..*"), out);
        Object registry = loader[0].loadClass("net.minecraft.core.registries.BuiltInRegistries").getField("SOUND_EVENT").get(null);
        Object id = loader[0].loadClass("com.sellaza.WastedSoundEvents").getField("WASTED_ID").get(null);
        assertEquals(true, registry.getClass().getMethod("containsKey", id.getClass()).invoke(registry, id));
    }

    @Test
    void deathOpensTheScreenWithTheLevelsHardcoreFlag() throws Throwable {
        String out = run("die");
        assertTrue(out.matches("(?s).*Jogador morreu\\..*die: screen WastedScreen \\[Respawn, .*"), out);
        assertTrue(run("--hardcore", "die").contains("die: screen WastedScreen [Spectate World, "));
    }

    @Test
    void frameShowsTheTextInTheBandAndShrinksItOnNarrowWindows() throws Throwable {
        run("die", "tick", "41", "frame", dir.resolve("wide.png").toString(), "resize", "200x480",
            "frame", dir.resolve("narrow.png").toString(), "resize", "100x480", "frame", dir.resolve("tiny.png").toString());
        BufferedImage wide = ImageIO.read(dir.resolve("wide.png").toFile());
        assertTrue(red(wide.getRGB(445, 240)), "the T's stem at the centre");
        assertEquals(0, wide.getRGB(427, 208) & 0xFFFFFF, "inside the band");
        assertTrue((wide.getRGB(427, 150) & 0xFF) > 40, "above the band");
        BufferedImage narrow = ImageIO.read(dir.resolve("narrow.png").toFile());
        assertTrue(red(narrow.getRGB(30, 240)));
        for (int x = 0; x < 19; x++) assertTrue(!red(narrow.getRGB(x, 240)), "scale 3 leaves the edge clear");
        BufferedImage tiny = ImageIO.read(dir.resolve("tiny.png").toFile());
        assertTrue(red(tiny.getRGB(1, 231)) && red(tiny.getRGB(1, 246)) && !red(tiny.getRGB(1, 248)), "scale stops at 2");
    }

    @Test
    void soundPlaysOnceOnTheFirstTickEvenWhenInitRunsAgain() throws Throwable {
        String out = run("die", "tick", "1", "resize", "640x480", "tick", "5");
        assertTrue(out.matches("(?s).*die: .*Playing sound sellaza:wasted from assets/sellaza/sounds/wasted.ogg.*tick 1: .*"), out);
        assertEquals(2, out.split("Playing sound").length, out);
    }

    @Test
    void buttonsStayInactiveAndHiddenUntilTick80AndFadeInBy100() throws Throwable {
        String out = run("die", "tick", "79", "click", "427,300", "tick", "1", "tick", "10", "tick", "10");
        assertTrue(out.contains("tick 79: screen WastedScreen [Respawn, inactive, alpha 0.00] [Title Screen, inactive, alpha 0.00]"), out);
        assertTrue(out.contains("click 427,300: nothing; screen WastedScreen"), out);
        assertTrue(out.contains("tick 1: screen WastedScreen [Respawn, active, alpha 0.00] [Title Screen, active, alpha 0.00]"), out);
        assertTrue(out.contains("tick 10: screen WastedScreen [Respawn, active, alpha 0.50]"), out);
        assertTrue(out.contains("[Respawn, active, alpha 1.00] [Title Screen, active, alpha 1.00]"), out);
    }

    @Test
    void respawnRespawnsThePlayer() throws Throwable {
        assertTrue(run("die", "tick", "80", "click", "427,300").contains("pressed Respawn; screen none; player alive"));
    }

    @Test
    void titleScreenLeavesTheWorld() throws Throwable {
        assertTrue(run("die", "tick", "80", "click", "427,330").contains("pressed Title Screen; screen TitleScreen; no player; no world"));
    }

    @Test
    void escDoesNotCloseTheScreen() throws Throwable {
        assertTrue(run("die", "esc").contains("esc: screen WastedScreen"));
    }
}
