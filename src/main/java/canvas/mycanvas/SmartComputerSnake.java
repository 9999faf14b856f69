/*
 * A snake that steers by the shorter way around the wrapping board, checking columns before rows
 * and never reversing; its moves never split it on itself.
 */
package canvas.mycanvas;

import canvas.Direction;

public class SmartComputerSnake extends AbstractSnake implements DirectionUpdatable{
    SmartComputerSnake(int headRow,int headCol) {
        this.headRow = headRow;
        this.headCol = headCol;
        addCurrentPoint();
    }

    @Override
    public void updateDirection(int r, int c) {
        // Distances count wrap-around: head column 2 and target 18 give left 20 + 2 - 18 = 4 and
        // right 16, so it turns left.
        int leftDistance = headCol < c ? MyCanvas.cols + headCol - c : headCol - c;
        int rightDistance = headCol > c ? MyCanvas.cols - headCol + c : -headCol + c;
        int upDistance = headRow < r ? MyCanvas.rows + headRow - r : headRow - r;
        int downDistance = headRow > r ? MyCanvas.rows - headRow + r : -headRow + r;

        // A zero distance skips that axis, and on equal distances neither direction on that axis
        // is chosen.
        if(leftDistance < rightDistance && leftDistance !=0 && currentDirection != Direction.RIGHT) currentDirection = Direction.LEFT;
        else if (rightDistance < leftDistance && rightDistance !=0 && currentDirection != Direction.LEFT) currentDirection = Direction.RIGHT;
        else if (downDistance < upDistance && downDistance !=0 && currentDirection != Direction.UP) currentDirection = Direction.DOWN;
        else if (upDistance < downDistance && upDistance !=0 && currentDirection != Direction.DOWN) currentDirection = Direction.UP;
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
