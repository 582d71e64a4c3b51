// Stand-in for Minecraft 1.21.1's DrawContext (class_332): writes one readable line per draw call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    /**
     * Records a line and returns nothing; the game draws and returns the x after the text.
     */
    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d colour %06X", text, x, y, color & 0xFFFFFF));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d colour %08X", x1, y1, x2, y2, color));
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(String.format("texture %s at %d,%d from %d,%d size %dx%d", texture, x, y, u, v, width, height));
    }
}
