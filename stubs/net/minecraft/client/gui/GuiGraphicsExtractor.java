// Stand-in for Minecraft: draws onto an image; fill blends an ARGB colour over it (source over).
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class GuiGraphicsExtractor {
    private final Graphics2D graphics;

    public GuiGraphicsExtractor(BufferedImage image) {
        graphics = image.createGraphics();
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void drawCenteredString(String text, int x, int y, int color) {
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x - graphics.getFontMetrics().stringWidth(text) / 2, y + graphics.getFontMetrics().getAscent());
    }
}
