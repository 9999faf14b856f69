/*
 * Swing panel that shows a 20 by 20 grid in its own window and paints the cells last handed to
 * fillCells. The constructor shows the frame and starts a timer that repaints every 200 ms until
 * setDelay changes it. Each paint draws grid lines first and then the stored cells, reading the
 * shared list under its lock while fillCells replaces it under the same lock.
 */
package canvas.impl;

import canvas.Point;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Canvas extends JPanel implements canvas.Canvas {
    final int size = 600;
    final int width = size, height = size;
    /**
     * row() and col() report these; with 30-pixel cells, 20 times 30 fills the 600-pixel area.
     */
    public static final int rows = 20, cols = 20;
    final int rowSize = 30, colSize = 30;
    List<Point> filledCells = Collections.synchronizedList(new ArrayList<>());
    /**
     * Only repaints, so the delay sets the redraw rate and nothing else.
     */
    Timer timer = new Timer(200, new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            repaint();
        }
    });
    JFrame frame = new JFrame();

    public Canvas() {
        timer.start();
        System.out.println(frame.getBounds());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The content area, not the window with its title bar and borders, is size by size.
        frame.getContentPane().setPreferredSize(new Dimension(width, height));
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.add(this);
        frame.setVisible(true);
    }

    @Override
    public void addKeyListener(KeyListener listener){
        frame.addKeyListener(listener);
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        drawGrid(g);
        fillCells(g);
    }

    private void fillCells(Graphics g) {
        // Callers may fill cells from their own thread, so the list is read under its lock.
        synchronized (filledCells) {
            for (Point p : filledCells) fillCell(g, p);
        }
    }

    private void fillCell(Graphics g, Point p) {
        g.setColor(p.color);
        // Column maps to x and row to y: cell r=2, c=5 fills the 30-pixel square starting at
        // x=150, y=60.
        g.fillRect(p.c * colSize, p.r * rowSize, colSize, rowSize);
    }

    private void drawGrid(Graphics g) {
        // 600 / 20 = 30 pixels per row; the loop runs rows + 1 times so the bottom edge at y=600
        // is drawn as well.
        int htOfRow = height / rows;
        for (int k = 0; k <= rows; k++) g.drawLine(0, k * htOfRow, width, k * htOfRow);
        int wdOfCol = width / cols;
        for (int k = 0; k <= cols; k++) g.drawLine(k * wdOfCol, 0, k * wdOfCol, height);
    }

    @Override
    public void fillCells(ArrayList<Point> points) {
        synchronized (filledCells) {
            // Earlier cells are dropped, so each call replaces the whole set rather than adding to
            // it.
            filledCells.clear();
            for (Point p : points) {
                filledCells.add(p);
            }
        }
        repaint();
    }

    @Override
    public int row() {
        return rows;
    }

    @Override
    public int col() {
        return cols;
    }

    @Override
    public void setDelay(int delayInMilliSeconds){
        timer.setDelay(delayInMilliSeconds);
    }
}
