/*
 * Checks the canvas.impl window built by MyCanvas.newCanvas() in three ways: it paints the window
 * into an off-screen image and reads pixels, sends key events through its frame, and counts timer
 * ticks. JUnit builds a new test instance for each test, so every test gets its own window and no
 * fills or listeners carry over.
 */
package canvas.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import canvas.MyCanvas;
import canvas.Point;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;

import org.junit.Test;

public class CanvasTest {
    final Canvas window = (Canvas) MyCanvas.newCanvas();

    /**
     * Paints the whole window into a 600-pixel square and reads the middle of cell r,c, taking
     * each cell as 30 pixels; cell 2,5 is read at x 165, y 75.
     */
    int pixel(int r, int c) {
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        window.paintComponent(image.getGraphics());
        return image.getRGB(c * 30 + 15, r * 30 + 15);
    }

    @Test
    public void fillCellsPaintsTheCellsInTheirColoursAndReplacesTheEarlierOnes() {
        assertEquals(20, window.row());
        assertEquals(20, window.col());
        window.fillCells(new ArrayList<>(List.of(new Point(2, 5, Color.RED), new Point(19, 19, Color.BLUE))));
        assertEquals(Color.RED.getRGB(), pixel(2, 5));
        assertEquals(Color.BLUE.getRGB(), pixel(19, 19));

        window.fillCells(new ArrayList<>(List.of(new Point(3, 3, Color.GREEN))));
        assertEquals(Color.GREEN.getRGB(), pixel(3, 3));
        assertNotEquals(Color.RED.getRGB(), pixel(2, 5));
    }

    @Test
    public void theWholeGridShowsInAWindowWithATitleBar() {
        // Decorated frames draw their title bar inside the frame. The flag is reset in finally so
        // that frames built later are undecorated again.
        JFrame.setDefaultLookAndFeelDecorated(true);
        try {
            assertEquals(new Dimension(600, 600), ((Canvas) MyCanvas.newCanvas()).getSize());
        } finally {
            JFrame.setDefaultLookAndFeelDecorated(false);
        }
    }

    @Test
    public void aKeyPressedInTheWindowReachesTheListener() {
        List<Integer> heard = new ArrayList<>();
        window.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                heard.add(e.getKeyCode());
            }
        });
        // The event goes to the frame, not the canvas, so this passes only if addKeyListener hooks
        // the listener where the frame's key events arrive.
        window.frame.dispatchEvent(new KeyEvent(window.frame, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_W, 'w'));
        assertEquals(List.of(KeyEvent.VK_W), heard);
    }

    @Test
    public void setDelayChangesHowOftenTheWindowRepaints() throws Exception {
        AtomicInteger repaints = new AtomicInteger();
        // The timer fires on the event thread while the count is read here, hence the atomic
        // counter; at 20 ms about fifty ticks fit in the second.
        window.timer.addActionListener(e -> repaints.incrementAndGet());
        window.setDelay(20);
        Thread.sleep(1000);
        // At the first 200 ms there would be five at most.
        assertTrue("repaints: " + repaints.get(), repaints.get() >= 20);
    }
}
