/*
 * Lets a snake choose its next heading from a target row and column.
 */
package canvas.mycanvas;

public interface DirectionUpdatable {
    public void updateDirection(int r, int c);
}
