/*
 * Shared body and movement for the snakes: points runs tail first, head last, and each step moves
 * the head one cell in currentDirection, wrapping at the board edges.
 */
package canvas.mycanvas;

import canvas.Direction;
import canvas.Point;
import canvas.util.Util;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractSnake {
    List<Point> points = Collections.synchronizedList(new ArrayList<>());
    int headRow, headCol;
    Color color;
    Direction currentDirection = Direction.RIGHT;

    final int NO_CUT_NEEDED = -1;
    AbstractSnake() {
        color = Util.newColor();
    }

    /**
     * Moves the head; if it lands on a body cell other than the last, everything up to that cell
     * splits off as a new snake. Then the head is appended and the tail dropped unless food was
     * eaten, so length grows by one per meal. Returns the split-off piece or null.
     */
    public DefaultSnake updateSnake(boolean isFoodEaten) {
        updateHeadPosition();
        int cutIndex = cutPoint();
        DefaultSnake snake = null;
        if (cutIndex != NO_CUT_NEEDED) snake = cutSnake(cutIndex);
        addCurrentPoint();
        if (!isFoodEaten) {
            removeTailPoint();
        }
        return snake;
    }

    public int headRow() {
        return headRow;
    }

    public int headCol() {
        return headCol;
    }

    public List<Point> points(){
        return points;
    }

    private DefaultSnake cutSnake(int index) {
        synchronized (this){
            ArrayList<Point> newPoints = new ArrayList<>();
            // Takes index + 1 points from the tail end: index 2 moves the three oldest cells into
            // the new snake.
            for (int i = 0; i <= index && points.size() > 0; i++) {
                newPoints.add(points.get(0));
                points.remove(0);
            }
            return new DefaultSnake(newPoints);
        }
    }

    private int cutPoint() {
        synchronized (this){
            for (int i = 0; i < points.size() - 1; i++)
                if (points.get(i).r == headRow && points.get(i).c == headCol) return i;
            return NO_CUT_NEEDED;
        }
    }

    void updateHeadPosition() {
        // Adding rows before the modulo keeps the result non-negative: row 0 with dr = -1 gives (0
        // - 1 + 20) % 20 = 19.
        headRow += currentDirection.dr + MyCanvas.rows;
        headCol += currentDirection.dc + MyCanvas.cols;
        headRow %= MyCanvas.rows;
        headCol %= MyCanvas.cols;
    }

    void addCurrentPoint() {
        points.add(new Point(headRow, headCol, color));
    }

    void removeTailPoint() {
        points.remove(0);
    }
}
