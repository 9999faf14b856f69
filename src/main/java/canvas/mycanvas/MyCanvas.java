/*
 * Runs the snake game: one keyboard snake, a greedy computer snake and a wrap-aware computer snake
 * chase a single fruit on a 20 by 20 board. A 200 ms timer calls repaint, and every paint first
 * advances each snake one step and then draws grid, fruit and snakes, so game speed follows paint
 * frequency. Key presses turn the keyboard snakes and repaint at once, which also runs a step.
 */
package canvas.mycanvas;

import canvas.Fruit;
import canvas.Point;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class MyCanvas extends JPanel implements KeyListener {
    /**
     * Grows when a self-crossing splits a snake; updateSnakes indexes by size so a piece added
     * mid-step is also visited in that step.
     */
    List<AbstractSnake> snakes = Collections.synchronizedList(new ArrayList<>());
    Fruit fruit = new Fruit();
    Random random = new Random();
    final int size = 600;
    final int width = size, height = size;
    public static final int rows = 20, cols = 20;
    final int rowSize = 30, colSize = 30;
    Timer timer = new Timer(200, new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            repaint();
        }
    });

    /**
     * Builds the game on the Swing event thread.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(MyCanvas::new);
    }

    public MyCanvas() {
        timer.start();
        JFrame frame = new JFrame();
        System.out.println(frame.getBounds());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The content area, not the window with its title bar and borders, is size by size.
        frame.getContentPane().setPreferredSize(new Dimension(width, height));
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.add(this);
        frame.setVisible(true);
        frame.addKeyListener(this);
        init();
    }

    private void init() {
        fruit.updatePoint(random);
        snakes.add(new DefaultSnake());
        snakes.add(new ComputerSnake());
        // Starts on the keyboard snake's cell, 10,10.
        snakes.add(new SmartComputerSnake(10,10));
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        updateGame();
        drawGame(g);
    }

    void updateGame() {
        updateSnakes();
    }

    void drawGame(Graphics g) {
        drawGrid(g);
        drawFruit(g);
        drawSnakes(g);
    }

    void updateSnakes() {
        boolean shouldFoodBeUpdated = false;
        for (int i = 0; i < snakes.size(); i++) {
            // Food is checked against the head's cell before it moves, so a snake whose head
            // reached the fruit last step grows now.
            boolean isFoodEaten = isFoodEaten(snakes.get(i));
            updateSnake(snakes.get(i), isFoodEaten);
            if (snakes.get(i) instanceof DirectionUpdatable) {
                ((DirectionUpdatable) snakes.get(i)).updateDirection(fruit.r, fruit.c);
            }
            shouldFoodBeUpdated |= isFoodEaten;
        }
        // The fruit moves at most once per step, after every snake is checked, so two snakes on it
        // both grow.
        if (shouldFoodBeUpdated) {
            fruit.updatePoint(random);
        }
    }

    boolean isFoodEaten(AbstractSnake snake) {
        return snake.headRow() == fruit.r && snake.headCol() == fruit.c;
    }

    private void updateSnake(AbstractSnake snake, boolean isFoodEaten) {
        AbstractSnake newSnake = snake.updateSnake(isFoodEaten);
        if (newSnake != null) snakes.add(newSnake);
    }

    private void drawSnakes(Graphics g) {
        for (AbstractSnake snake : snakes) {
            for (Point p : snake.points()) fillCell(g, p);
        }
    }

    private void drawFruit(Graphics g) {
        fillCell(g, fruit);
    }

    private void drawGrid(Graphics g) {
        int htOfRow = height / rows;
        for (int k = 0; k <= rows; k++) g.drawLine(0, k * htOfRow, width, k * htOfRow);
        int wdOfCol = width / cols;
        for (int k = 0; k <= cols; k++) g.drawLine(k * wdOfCol, 0, k * wdOfCol, height);
    }

    private void fillCell(Graphics g, Point p) {
        g.setColor(p.color);
        g.fillRect(p.c * colSize, p.r * rowSize, colSize, rowSize);
    }

    @Override
    public void keyTyped(KeyEvent e) {

    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Every DefaultSnake reacts, split-off pieces included, so one key turns them all.
        for (AbstractSnake snake : snakes) {
            if (snake instanceof DefaultSnake)
                ((DefaultSnake) snake).processKeyEvent(e);
        }
        // Repainting runs updateGame too, so each key press gives an extra step.
        repaint();
    }

    @Override
    public void keyReleased(KeyEvent e) {

    }
}
