// Stand-in for Minecraft: the client's start. Runs the steps on its command line in order and prints
// what came of each:
//   --hardcore      the level is hardcore
//   die             the local player dies
//   tick N          N game ticks
//   frame FILE      saves a frame as a PNG
//   click X,Y       clicks at X,Y
//   esc             presses Esc
//   resize WxH      resizes the window
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.damagesource.DamageSource;

public class Main {
    public static void main(String[] args) throws IOException {
        Minecraft mc = Minecraft.getInstance();
        for (int i = 0; i < args.length; i++) {
            String step = args[i];
            String arg = Set.of("tick", "frame", "click", "resize").contains(step) ? args[++i] : "";
            String came = "";
            switch (step) {
                case "--hardcore" -> mc.level = new ClientLevel(true);
                case "die" -> mc.player.die(new DamageSource());
                case "tick" -> {
                    for (int n = Integer.parseInt(arg); n > 0; n--) mc.tick();
                }
                case "frame" -> {
                    BufferedImage image = new BufferedImage(mc.width, mc.height, BufferedImage.TYPE_INT_RGB);
                    GuiGraphicsExtractor gfx = new GuiGraphicsExtractor(image);
                    gfx.fill(0, 0, mc.width, mc.height, 0xFF78A7FF);
                    if (mc.screen != null) mc.screen.extractRenderState(gfx, 0, 0, 0.0f);
                    ImageIO.write(image, "png", new File(arg));
                    came = "saved; ";
                }
                case "click" -> {
                    String[] xy = arg.split(",");
                    came = "nothing; ";
                    for (Button button : buttons(mc)) {
                        if (button.mouseClicked(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]))) {
                            came = "pressed " + button.getMessage().getString() + "; ";
                            break;
                        }
                    }
                }
                case "esc" -> {
                    if (mc.screen != null && mc.screen.shouldCloseOnEsc()) mc.setScreen(null);
                }
                case "resize" -> {
                    String[] size = arg.split("x");
                    mc.width = Integer.parseInt(size[0]);
                    mc.height = Integer.parseInt(size[1]);
                    if (mc.screen != null) mc.screen.init(mc.width, mc.height);
                }
                default -> throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println((step + " " + arg).trim() + ": " + came + state(mc));
        }
    }

    private static List<Button> buttons(Minecraft mc) {
        return mc.screen == null ? List.of() : mc.screen.children();
    }

    private static String state(Minecraft mc) {
        StringBuilder state = new StringBuilder("screen ");
        state.append(mc.screen == null ? "none" : mc.screen.getClass().getSimpleName());
        for (Button button : buttons(mc)) {
            state.append(String.format(Locale.ROOT, " [%s, %s, alpha %.2f]", button.getMessage().getString(),
                button.active ? "active" : "inactive", button.getAlpha()));
        }
        state.append(mc.player == null ? "; no player" : mc.player.dead ? "; player dead" : "; player alive");
        return state.append(mc.level == null ? "; no world" : "; world time " + mc.level.gameTime).toString();
    }
}
