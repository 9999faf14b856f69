/*
 * A mutable grid cell: row r, column c, and the color used to fill it.
 */
package canvas;

import java.awt.Color;

public class Point {
    public int r,c;
    public Color color;

    public Point() {
    }

    public Point(int r, int c, Color color){
        this.r=r;
        this.c=c;
        this.color =color;
    }
}
