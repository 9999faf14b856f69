/*
 * A point that moves itself to a random cell of the board and takes a fresh color each time.
 */
package canvas;

import canvas.mycanvas.MyCanvas;
import canvas.util.Util;

import java.util.Random;

public class Fruit extends Point {
    public void updatePoint(Random random) {
        r = Math.abs(random.nextInt()) % MyCanvas.rows;
        c = Math.abs(random.nextInt()) % MyCanvas.cols;
        color = Util.newColor();
    }
}
