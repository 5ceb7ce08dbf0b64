/*
 * Draws text in a blocky font made only of filled rectangles, so it can be enlarged by any
 * whole-number factor. A static map, filled once at class load, ties each supported character to a
 * grid of '0'/'1' strings. drawAt upper-cases the text and advances 9 columns per character, and
 * drawGlyph fills one scale-by-scale square for each lit cell. textWidth and textHeight give the
 * box those steps cover, and drawCentered uses it to find the top-left corner. Characters without
 * a glyph still take up space but draw nothing.
 */
package com.sellaza.screen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Fonte bitmap 7x9 para GuiGraphicsExtractor.
 * Cada glyph e uma bitmap de 9 linhas × 7 colunas.
 * Desenha via gfx.fill() com escala integer.
 */
public class BigTextRenderer {

    // ----------------------------------------------------------------
    // Bitmaps de glyph (9 linhas, 7 colunas por glyph)
    // ----------------------------------------------------------------
    private static final Map<Character, String[]> GLYPHS = new HashMap<>();

    static {
        // Rows are listed top first, and '1' marks a filled cell. The ninth row is blank in every
        // glyph, so it leaves a gap below the letter while still counting in textHeight. Keys are
        // capitals only because drawAt upper-cases text before lookup.
        g('A',
            "0111110",
            "1100011",
            "1100011",
            "1100011",
            "1111111",
            "1100011",
            "1100011",
            "1100011",
            "0000000");
        g('B',
            "1111100",
            "1100011",
            "1100011",
            "1100011",
            "1111100",
            "1100011",
            "1100011",
            "1111100",
            "0000000");
        g('C',
            "0111111",
            "1100000",
            "1100000",
            "1100000",
            "1100000",
            "1100000",
            "1100000",
            "0111111",
            "0000000");
        g('D',
            "1111100",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1111100",
            "0000000");
        g('E',
            "1111111",
            "1100000",
            "1100000",
            "1100000",
            "1111110",
            "1100000",
            "1100000",
            "1111111",
            "0000000");
        g('F',
            "1111111",
            "1100000",
            "1100000",
            "1100000",
            "1111110",
            "1100000",
            "1100000",
            "1100000",
            "0000000");
        g('G',
            "0111111",
            "1100000",
            "1100000",
            "1100000",
            "1100111",
            "1100011",
            "1100011",
            "0111111",
            "0000000");
        g('H',
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1111111",
            "1100011",
            "1100011",
            "1100011",
            "0000000");
        g('I',
            "1111111",
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "1111111",
            "0000000");
        g('J',
            "0011111",
            "0000110",
            "0000110",
            "0000110",
            "0000110",
            "1100110",
            "1100110",
            "0111100",
            "0000000");
        g('K',
            "1100011",
            "1100110",
            "1101100",
            "1111000",
            "1111000",
            "1101100",
            "1100110",
            "1100011",
            "0000000");
        g('L',
            "1100000",
            "1100000",
            "1100000",
            "1100000",
            "1100000",
            "1100000",
            "1100000",
            "1111111",
            "0000000");
        g('M',
            "1100011",
            "1110111",
            "1111111",
            "1101011",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "0000000");
        g('N',
            "1100011",
            "1110011",
            "1111011",
            "1101111",
            "1100111",
            "1100011",
            "1100011",
            "1100011",
            "0000000");
        g('O',
            "0111110",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "0111110",
            "0000000");
        g('P',
            "1111110",
            "1100011",
            "1100011",
            "1100011",
            "1111110",
            "1100000",
            "1100000",
            "1100000",
            "0000000");
        g('Q',
            "0111110",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1101111",
            "1100110",
            "0111101",
            "0000000");
        g('R',
            "1111110",
            "1100011",
            "1100011",
            "1100011",
            "1111110",
            "1101100",
            "1100110",
            "1100011",
            "0000000");
        g('S',
            "0111111",
            "1100000",
            "1100000",
            "0111000",
            "0000111",
            "0000011",
            "0000011",
            "1111110",
            "0000000");
        g('T',
            "1111111",
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "0000000");
        g('U',
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "0111110",
            "0000000");
        g('V',
            "1100011",
            "1100011",
            "1100011",
            "1100011",
            "0110110",
            "0110110",
            "0011100",
            "0001000",
            "0000000");
        g('W',
            "1100011",
            "1100011",
            "1100011",
            "1101011",
            "1111111",
            "1110111",
            "1100011",
            "1100011",
            "0000000");
        g('X',
            "1100011",
            "1100011",
            "0110110",
            "0011100",
            "0011100",
            "0110110",
            "1100011",
            "1100011",
            "0000000");
        g('Y',
            "1100011",
            "1100011",
            "0110110",
            "0011100",
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "0000000");
        g('Z',
            "1111111",
            "0000011",
            "0000110",
            "0001100",
            "0011000",
            "0110000",
            "1100000",
            "1111111",
            "0000000");
        // This all-zero glyph is also the fallback in drawAt for unmapped characters, so those
        // leave a blank gap of normal width.
        g(' ',
            "0000000",
            "0000000",
            "0000000",
            "0000000",
            "0000000",
            "0000000",
            "0000000",
            "0000000",
            "0000000");
        g('!',
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "0011000",
            "0000000",
            "0011000",
            "0011000",
            "0000000");
        g('.',
            "0000000",
            "0000000",
            "0000000",
            "0000000",
            "0000000",
            "0000000",
            "0011000",
            "0011000",
            "0000000");
    }

    /**
     * Puts the row array into the map under c. A later call with the same character would replace
     * the earlier glyph, and textWidth relies on every row having seven columns.
     */
    private static void g(char c, String... rows) {
        GLYPHS.put(c, rows);
    }

    // ----------------------------------------------------------------
    // API pública
    // ----------------------------------------------------------------

    /** Largura total do texto em pixels de tela com escala dada */
    public static int textWidth(String text, int scale) {
        // Without this guard, the gap term below would make empty text come out as -2 × scale.
        if (text.length() == 0) return 0;
        // Each character is 7 columns wide, with a 2-column gap between neighbours and none after
        // the last, which matches the 9-column step in drawAt. Example: 6 characters at scale 5
        // give (42 + 10) × 5 = 260 pixels.
        return (text.length() * 7 + (text.length() - 1) * 2) * scale;
    }

    /** Altura do texto em pixels de tela */
    public static int textHeight(int scale) {
        // The height includes the blank ninth row, so lit pixels end one scaled row above the
        // bottom.
        return 9 * scale;
    }

    /** Desenha texto centrado no ponto (cx, cy) com escala inteira */
    public static void drawCentered(GuiGraphicsExtractor gfx, String text, int cx, int cy, int color, int scale) {
        // Integer division rounds the half-width down, so an odd width puts the extra pixel right
        // of cx. Example: cx = 200 with width 260 gives x0 = 70.
        int x0 = cx - textWidth(text, scale) / 2;
        // At scale 5 the height is 45, so y0 = cy - 22.
        int y0 = cy - textHeight(scale) / 2;
        drawAt(gfx, text, x0, y0, color, scale);
    }

    /** Desenha texto a partir do canto superior esquerdo (x, y) com escala inteira */
    public static void drawAt(GuiGraphicsExtractor gfx, String text, int x, int y,
                               int color, int scale) {
        int cursor = x;
        // Upper-casing lets lower-case input reuse the capital glyphs, since the map holds no
        // lower-case keys.
        for (char c : text.toUpperCase().toCharArray()) {
            // Characters outside the map, such as digits, get the blank space glyph and draw
            // nothing.
            String[] glyph = GLYPHS.getOrDefault(c, GLYPHS.get(' '));
            if (glyph != null) drawGlyph(gfx, glyph, cursor, y, color, scale);
            // The step applies to blank and unknown characters too, so the drawn extent always
            // equals textWidth.
            cursor += 9 * scale;
        }
    }

    /**
     * Issues one fill per '1' cell, so the cost grows with the number of lit cells. The loop
     * bounds come from the strings themselves rather than fixed sizes.
     */
    private static void drawGlyph(GuiGraphicsExtractor gfx, String[] rows,
                                   int x, int y, int color, int scale) {
        for (int row = 0; row < rows.length; row++) {
            String line = rows[row];
            for (int col = 0; col < line.length(); col++) {
                // Any character other than '1' is treated as empty.
                if (line.charAt(col) == '1') {
                    // Each cell becomes a scale-by-scale square offset from the glyph's corner.
                    // Example: x = 70, scale 5, column 3, row 2 fill from (85, y + 10) to (90, y +
                    // 15).
                    int px = x + col * scale;
                    int py = y + row * scale;
                    gfx.fill(px, py, px + scale, py + scale, color);
                }
            }
        }
    }
}
