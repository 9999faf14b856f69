/*
 * Factory that hands out the Swing grid panel behind the Canvas contract.
 */
package canvas;

public class MyCanvas {
    public static Canvas newCanvas(){
        return new canvas.impl.Canvas();
    }
}
