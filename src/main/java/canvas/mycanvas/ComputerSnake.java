/*
 * A snake that starts at the top-left cell and steers greedily toward a target, checking column
 * before row and never reversing; its moves never split it on itself.
 */
package canvas.mycanvas;

import canvas.Direction;

public class ComputerSnake extends AbstractSnake implements DirectionUpdatable {
    ComputerSnake() {
        headRow = 0;
        headCol = 0;
        addCurrentPoint();
    }

    @Override
    public void updateDirection(int r, int c) {
        // If no branch applies, for instance the target lies straight behind, the direction stays
        // unchanged.
        if (c < headCol && currentDirection != Direction.RIGHT) currentDirection = Direction.LEFT;
        else if (c > headCol && currentDirection != Direction.LEFT) currentDirection = Direction.RIGHT;
        else if (r < headRow && currentDirection != Direction.DOWN) currentDirection = Direction.UP;
        else if (r > headRow && currentDirection != Direction.UP) currentDirection = Direction.DOWN;
    }
    @Override
    public DefaultSnake updateSnake(boolean isFoodEaten) {
        updateHeadPosition();
        addCurrentPoint();
        if (!isFoodEaten) {
            removeTailPoint();
        }
        return null;
    }
}
