/*
 * Drives the snake game in MyCanvas step by step. Setup stops the timer and disposes the window,
 * so snakes move only through updateSnakes or paintComponent, and keys arrive only through
 * keyPressed. Helpers press keys, step, place the fruit and print a snake's cells tail first. The
 * tests cover the start positions, steering, growth, wrapping at the 20-cell edges, biting, and
 * how the two computer snakes choose a direction.
 */
package canvas.mycanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import canvas.Direction;
import canvas.Point;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class MyCanvasTest {
    MyCanvas game;
    DefaultSnake player;
    AbstractSnake computer, smart;

    @Before
    public void startGame() throws Exception {
        // The canvas is built on the event thread and the test waits for it; the snake fields are
        // read afterwards on the test thread.
        SwingUtilities.invokeAndWait(() -> {
            game = new MyCanvas();
            game.timer.stop();
            // Hidden at once, so that no paint of the window's own adds a step.
            SwingUtilities.getWindowAncestor(game).dispose();
        });
        // Index 0 is the keyboard snake and 1 and 2 the computer ones; pieces cut off by a bite
        // are appended after them.
        player = (DefaultSnake) game.snakes.get(0);
        computer = game.snakes.get(1);
        smart = game.snakes.get(2);
    }

    void press(int keyCode) {
        game.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    void step(int times) {
        for (int i = 0; i < times; i++) game.updateSnakes();
    }

    void putFruit(int r, int c) {
        game.fruit.r = r;
        game.fruit.c = c;
    }

    /**
     * Points come tail first and head last: after one step right from 10,10 the grown player lists
     * 10,10, then 10,11.
     */
    static String cells(AbstractSnake snake) {
        StringBuilder s = new StringBuilder();
        for (Point p : snake.points()) s.append(p.r).append(',').append(p.c).append(' ');
        return s.toString().trim();
    }

    @Test
    public void theGameStartsWithThreeSnakesAndAFruitAndEachRepaintMovesThemRight() {
        assertEquals(3, game.snakes.size());
        assertEquals("10,10", cells(player));
        assertEquals("0,0", cells(computer));
        assertEquals("10,10", cells(smart));
        assertTrue(game.fruit.r >= 0 && game.fruit.r < 20 && game.fruit.c >= 0 && game.fruit.c < 20);

        // A paint advances every snake one step before drawing, so the heads are read after it.
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        game.paintComponent(image.getGraphics());
        assertEquals("10,11", player.headRow() + "," + player.headCol());
        assertEquals("0,1", computer.headRow() + "," + computer.headCol());
        assertEquals("10,11", smart.headRow() + "," + smart.headCol());
        // The computer snake is drawn at its new cell, row 0 and column 1.
        assertEquals(computer.color.getRGB(), image.getRGB(45, 15));
    }

    @Test
    public void theWholeGridShowsInAWindowWithATitleBar() throws Exception {
        JFrame.setDefaultLookAndFeelDecorated(true);
        try {
            // Replaces the game from the setup with one built while decorated frames are on.
            startGame();
        } finally {
            JFrame.setDefaultLookAndFeelDecorated(false);
        }
        assertEquals(new Dimension(600, 600), game.getSize());
    }

    @Test
    public void wasdSteerThePlayerAndAMoveStraightBackIsRefused() {
        // Starting from RIGHT: A is straight back and refused, W turns up, S is refused, A turns
        // left, D is refused, S turns down, W is refused, D turns right, and space leaves RIGHT.
        // Each press takes effect without a step.
        int[] keys = {KeyEvent.VK_A, KeyEvent.VK_W, KeyEvent.VK_S, KeyEvent.VK_A, KeyEvent.VK_D,
                KeyEvent.VK_S, KeyEvent.VK_W, KeyEvent.VK_D, KeyEvent.VK_SPACE};
        Direction[] expected = {Direction.RIGHT, Direction.UP, Direction.UP, Direction.LEFT, Direction.LEFT,
                Direction.DOWN, Direction.DOWN, Direction.RIGHT, Direction.RIGHT};
        for (int i = 0; i < keys.length; i++) {
            press(keys[i]);
            assertEquals("key " + i, expected[i], player.currentDirection);
        }
        // The computer snakes don't follow the keys.
        press(KeyEvent.VK_S);
        assertEquals(Direction.RIGHT, computer.currentDirection);
        assertEquals(Direction.RIGHT, smart.currentDirection);
    }

    @Test
    public void everySnakeOnTheFruitGrowsOnThatStepAndTheFruitMoves() {
        // Seeded so that the fruit's new cell is the same on every run.
        game.random = new Random(0);
        // The player and the smart snake both start on 10,10, so both eat; the computer snake
        // starts at 0,0 and doesn't.
        putFruit(10, 10);
        step(1);
        assertEquals("10,10 10,11", cells(player));
        assertEquals(2, smart.points().size());
        assertEquals("0,1", cells(computer));
        assertTrue(game.fruit.r != 10 || game.fruit.c != 10);
    }

    @Test
    public void theEdgesWrap() {
        // Ten steps right from column 10 reach column 20, which wraps to 0; eleven steps up from
        // row 10 pass row 0 and wrap to 19.
        step(10);
        assertEquals(0, player.headCol());
        press(KeyEvent.VK_W);
        step(11);
        assertEquals(19, player.headRow());
    }

    @Test
    public void biteCutsTheTailPieceOffAsANewSnakeThatFollowsTheKeys() {
        // Putting the fruit on the head's cell before each step grows the player by one cell, from
        // one cell to five.
        for (int c = 10; c < 14; c++) {
            putFruit(10, c);
            step(1);
        }
        assertEquals("10,10 10,11 10,12 10,13 10,14", cells(player));
        // The fruit is moved off the turn, so the next three steps don't grow the player.
        putFruit(0, 19);
        press(KeyEvent.VK_S);
        step(1);
        press(KeyEvent.VK_A);
        step(1);
        press(KeyEvent.VK_W);
        step(1);

        // The head came up onto 10,13: the tail up to that cell is cut off.
        assertEquals("11,14 11,13 10,13", cells(player));
        assertEquals(4, game.snakes.size());
        DefaultSnake piece = (DefaultSnake) game.snakes.get(3);
        // The piece 10,12 10,13 moved in the same step, right.
        assertEquals("10,13 10,14", cells(piece));
        // S is straight back for the player, which is now going up, so only the piece turns.
        press(KeyEvent.VK_S);
        assertEquals(Direction.DOWN, piece.currentDirection);
        assertEquals(Direction.UP, player.currentDirection);
    }

    @Test
    public void theComputerSnakeTurnsTowardTheFruitColumnsFirstNeverStraightBack() {
        putFruit(5, 0);
        step(1);
        // At 0,1 going right, left would be straight back, so it turns down.
        assertEquals(Direction.DOWN, computer.currentDirection);
        step(1);
        // At 1,1 both the column and the row differ: the column comes first.
        assertEquals(Direction.LEFT, computer.currentDirection);
    }

    @Test
    public void theSmartSnakeTakesTheShorterWayAroundTheEdges() {
        // From 10,11 the fruit is in the same column, 8 rows down against 12 around the top edge.
        putFruit(18, 11);
        step(1);
        assertEquals(Direction.DOWN, smart.currentDirection);
        // At 11,11: left is 11 cells, right around the edge 9.
        putFruit(11, 0);
        step(1);
        assertEquals(Direction.RIGHT, smart.currentDirection);
        // At 11,12: up is 11 cells, down around the edge 9.
        putFruit(0, 12);
        step(1);
        assertEquals(Direction.DOWN, smart.currentDirection);
    }
}
