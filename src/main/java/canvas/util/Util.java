package canvas.util;

import java.awt.Color;

public class Util {
    // Random opaque RGB colour (0x000000 - 0xFFFFFF)
    public static Color newColor() {
        // Math.random() is below 1, so this stays under 2^24.
        return new Color((int) (Math.random()*16777216));
    }
}
