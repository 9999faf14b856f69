/*
 * Contract for a grid display: replace its colored cells, read its size, set repaint timing and
 * forward key listeners.
 */
package canvas;

import java.awt.event.KeyListener;
import java.util.ArrayList;

public interface Canvas {
    public void fillCells(ArrayList<Point> points);

    public int row();

    public int col();

    public void setDelay(int delayInMilliSeconds);

    public void addKeyListener(KeyListener listener);
}
