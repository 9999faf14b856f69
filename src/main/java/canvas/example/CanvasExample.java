package canvas.example;

import canvas.Canvas;
import canvas.Direction;
import canvas.MyCanvas;
import canvas.Point;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Opens the canvas library's grid window with a red cell in the top-left corner and a blue cell
 * that W, A, S and D move; the blue cell wraps at the edges that row() and col() give.
 */
public class CanvasExample extends KeyAdapter {
    final Canvas canvas = MyCanvas.newCanvas();
    final Point corner = new Point(0, 0, Color.RED);
    final Point cell = new Point(canvas.row() / 2, canvas.col() / 2, Color.BLUE);

    public static void main(String[] args) {
        SwingUtilities.invokeLater(CanvasExample::new);
    }

    CanvasExample() {
        // Repaints every 100 ms instead of 200 ms.
        canvas.setDelay(100);
        canvas.addKeyListener(this);
        fill();
    }

    @Override
    public void keyPressed(KeyEvent e) {
        Direction direction;
        switch (e.getKeyCode()) {
            case KeyEvent.VK_W: direction = Direction.UP; break;
            case KeyEvent.VK_A: direction = Direction.LEFT; break;
            case KeyEvent.VK_S: direction = Direction.DOWN; break;
            case KeyEvent.VK_D: direction = Direction.RIGHT; break;
            default: return;
        }
        cell.r = (cell.r + direction.dr + canvas.row()) % canvas.row();
        cell.c = (cell.c + direction.dc + canvas.col()) % canvas.col();
        fill();
    }

    private void fill() {
        ArrayList<Point> cells = new ArrayList<>();
        cells.add(corner);
        cells.add(cell);
        canvas.fillCells(cells);
    }
}
