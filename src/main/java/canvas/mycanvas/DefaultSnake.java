/*
 * The keyboard-driven snake, also the type of pieces split off a self-crossing; W, A, S and D turn
 * it unless the turn would reverse it.
 */
package canvas.mycanvas;

import canvas.Direction;
import canvas.Point;

import java.awt.event.KeyEvent;
import java.util.List;

public class DefaultSnake extends AbstractSnake {
    public DefaultSnake() {
        headRow = 10;
        headCol = 10;
        points.add(new Point(10, 10, color));
    }

    /**
     * The head comes from the last point, matching tail-first order, so the list must not be
     * empty.
     */
    public DefaultSnake(List<Point> points) {
        headRow = points.get(points.size() - 1).r;
        headCol = points.get(points.size() - 1).c;
        this.points = points;
    }

    void processKeyEvent(KeyEvent e) {
        switch (e.getKeyCode()) {

            case KeyEvent.VK_A:
                if (isValidMove(currentDirection, Direction.LEFT)) currentDirection = Direction.LEFT;
                break;

            case KeyEvent.VK_S:
                if (isValidMove(currentDirection, Direction.DOWN)) currentDirection = Direction.DOWN;
                break;

            case KeyEvent.VK_D:
                if (isValidMove(currentDirection, Direction.RIGHT)) currentDirection = Direction.RIGHT;
                break;

            case KeyEvent.VK_W:
                if (isValidMove(currentDirection, Direction.UP)) currentDirection = Direction.UP;
                break;
        }
    }

    private boolean isValidMove(Direction dir1, Direction dir2) {
        // A reversal is two directions on one axis with opposite signs, making a product of -1; a
        // turn onto the other axis gives 0 and passes.
        return dir1.dc * dir2.dc != -1 && dir1.dr * dir2.dr != -1;
    }
}
