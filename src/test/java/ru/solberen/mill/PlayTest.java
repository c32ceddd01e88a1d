/*
 * Some tests play through the real activity: they tap Play, board points and the game button,
 * often after position has set up a board, and check the view's state. The rest call the view's
 * rule methods directly on boards built by board: line detection (OprLine, OprLineX), free
 * neighbours (Can), counts (Kols), the evaluation (Look) and the computer's move search (HodCo).
 * On every board 9 marks a non-point, 0 an empty point, 1 a computer piece and 2 a player piece.
 */
package ru.solberen.mill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Playing against the computer through the real MainActivity, and the rules the game rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class PlayTest {
    Game g;
    MainActivity.GraphicsView v;

    @Before
    public void menu() {
        g = new Game(null);
        g.tap(240, 520);                                      // Slow Version
        v = g.activity.myview2;
    }

    void play() {
        g.tap(v.aBtnPlay, v.bBtnPlay, v.cBtnPlay, v.dBtnPlay);
    }

    void point(int i, int j) {
        g.tap(v.aChips[i][j], v.bChips[i][j], v.cChips[i][j], v.dChips[i][j]);
    }

    void button() {
        g.tap(v.aBtnGame, v.bBtnGame, v.cBtnGame, v.dBtnGame);
    }

    /** An empty board with these pieces: {i, j, who}. */
    static byte[][] board(int[]... pieces) {
        // Rows and columns 1 to 7 are used directly; row 0 and column 0 stay 9.
        byte[][] a = new byte[8][8];
        for (byte[] r : a) java.util.Arrays.fill(r, (byte) 9);
        int[][] points = {{1, 1}, {4, 1}, {7, 1}, {2, 2}, {4, 2}, {6, 2}, {3, 3}, {4, 3}, {5, 3}, {1, 4}, {2, 4}, {3, 4},
                {5, 4}, {6, 4}, {7, 4}, {3, 5}, {4, 5}, {5, 5}, {2, 6}, {4, 6}, {6, 6}, {1, 7}, {4, 7}, {7, 7}};
        for (int[] p : points) a[p[0]][p[1]] = 0;
        // Pieces come last, so they overwrite the empty points.
        for (int[] p : pieces) a[p[0]][p[1]] = (byte) p[2];
        return a;
    }

    /** The game in this position, the player (2) to move. */
    void position(int gang, int chips, int[]... pieces) {
        byte[][] b = board(pieces);
        // Rows 1 to 7 of the view's board now refer to the new rows; row 0 is left as it was.
        for (int i = 1; i <= 7; i++) v.A[i] = b[i];
        // Both sides get the same number in hand, and Hod 2 gives the move to the player.
        v.Gang = gang; v.Chip1 = (byte) chips; v.Chip2 = (byte) chips; v.Hod = 2;
    }

    @Test
    public void placingAlternatesAndTheComputerAnswers() {
        play();
        assertEquals(3, g.activity.Mode);
        assertEquals(2, v.FHod);                              // the player begins the first game
        assertEquals(0, v.Kols((byte) 1, v.A));
        point(1, 1);
        assertEquals(2, v.A[1][1]);
        assertEquals(1, v.Kols((byte) 1, v.A));               // the computer's answer
        // The computer has placed one piece, leaving Chip1 at 8.
        assertEquals(8, v.Chip1);
        assertEquals(2, v.Hod);
        button();                                             // resign: a loss by CrushAc
        assertEquals(1, v.Win);
        // A resignation scores minus CrushAc.
        assertEquals(-v.CrushAc, v.ScoreX);
        assertEquals(1, g.activity.Mode);
        play();
        // The first move passes to the other side from game to game.
        assertEquals(1, v.FHod);                              // the computer begins the next one
        assertEquals(1, v.Kols((byte) 1, v.A));
    }

    @Test
    public void aMillTakesAComputerPieceNotOneOfOurOwn() {
        play();
        // The player holds (1,1) and (4,1), so placing at (7,1) closes that line, and Etap 2 asks
        // for a capture.
        position(5, 7, new int[]{1, 1, 2}, new int[]{4, 1, 2}, new int[]{1, 7, 1}, new int[]{4, 7, 1});
        point(7, 1);
        assertEquals(2, v.Etap);
        point(1, 1);                                          // our own: nothing happens
        assertEquals(2, v.A[1][1]);
        assertEquals(2, v.Etap);
        point(4, 7);
        assertEquals(8, v.ChipB);
        assertEquals(2, v.Kols((byte) 1, v.A));               // one left, and the computer's answer
        // ScoreA is the pieces on the board plus those in hand, player minus computer; ScoreX
        // weighs it by 300 less Gang - 1, so ScoreA 1 at Gang 6 would give 295.
        int scoreA = v.Kols((byte) 2, v.A) + v.Chip2 - (v.Kols((byte) 1, v.A) + v.Chip1);
        assertEquals(scoreA, v.ScoreA);
        assertEquals(300 * scoreA - (v.Gang - 1), v.ScoreX);
    }

    @Test
    public void theComputersMillTakesOneOfOurs() {
        play();
        // The computer holds (1,1) and (4,1); after the player's (1,7) it closes the line at (7,1)
        // and takes one of the player's three pieces, leaving two.
        position(5, 7, new int[]{1, 1, 1}, new int[]{4, 1, 1}, new int[]{2, 2, 2}, new int[]{6, 6, 2});
        point(1, 7);
        assertEquals(1, v.A[7][1]);
        assertEquals(2, v.Kols((byte) 2, v.A));
        assertEquals(8, v.ChipA);
    }

    @Test
    public void movingFollowsTheLinesAndTwoPiecesLose() {
        play();
        position(25, 0, new int[]{1, 1, 2}, new int[]{4, 1, 2}, new int[]{7, 4, 2}, new int[]{2, 2, 2},
                new int[]{1, 7, 1}, new int[]{3, 5, 1}, new int[]{5, 5, 1});
        // Selects the piece at (7,4); with nothing in hand at Gang 25, pieces move instead of
        // being placed.
        point(7, 4);
        point(6, 6);                                          // not a neighbour of (7,4)
        assertEquals(2, v.A[7][4]);
        // (7,1) neighbours (7,4) and completes the line with (1,1) and (4,1).
        point(7, 1);
        assertEquals(2, v.A[7][1]);
        assertEquals(0, v.A[7][4]);
        point(1, 7);                                          // the mill takes a piece: two are left
        // Win 2 records the player's win.
        assertEquals(2, v.Win);
    }

    @Test
    public void aLongEvenGameOffersTheDraw() {
        play();
        // At Gang 110 the game offers a draw, which the button accepts as Win 3 with a score of 0.
        v.Gang = 110;
        g.frames();
        assertTrue(v.PredNich);
        button();
        assertEquals(3, v.Win);
        assertEquals(0, v.ScoreX);
    }

    @Test
    public void linesAndMoves() {
        // Marks for the 17 lines; a nonzero entry excludes that line.
        byte[] none = new byte[17];
        byte[][] a = board(new int[]{1, 4, 2}, new int[]{2, 4, 2}, new int[]{3, 4, 2}, new int[]{1, 1, 2});
        assertEquals(4, v.OprLine(a, (byte) 1, (byte) 4, none));        // (1,4) lies on lines 4 and 9
        a[1][7] = 2;
        assertEquals(9, v.OprLine(a, (byte) 1, (byte) 4, none));        // both closed: the later one
        assertEquals(9, v.OprLine(a, (byte) 1, (byte) 1, none));
        none[9] = 9;
        assertEquals(0, v.OprLine(a, (byte) 1, (byte) 1, none));        // line 9 was already counted
        assertEquals(9, v.OprLineX(a, (byte) 1, (byte) 1));
        assertEquals(0, v.OprLineX(a, (byte) 7, (byte) 7));
        v.O_Jump = false;
        byte[] corner = v.Can((byte) 2, board(new int[]{1, 1, 2}), (byte) 1, (byte) 1);
        // From index 1, Can lists free neighbours as coordinate pairs ending with 0: the corner
        // (1,1) may go to (4,1) or (1,4).
        assertArrayEquals(new byte[]{4, 1, 1, 4, 0}, java.util.Arrays.copyOfRange(corner, 1, 6));
        byte[] middle = v.Can((byte) 2, board(new int[]{4, 2, 2}, new int[]{4, 1, 1}), (byte) 4, (byte) 2);
        // (4,1), held by the computer, is missing from the list.
        assertArrayEquals(new byte[]{4, 3, 2, 2, 6, 2, 0}, java.util.Arrays.copyOfRange(middle, 1, 8));
        byte[] blocked = v.Can((byte) 2, board(new int[]{1, 1, 2}, new int[]{4, 1, 1}, new int[]{1, 4, 1}), (byte) 1, (byte) 1);
        assertEquals(0, blocked[1]);
        assertEquals(0, v.Can((byte) 1, board(new int[]{1, 1, 2}), (byte) 1, (byte) 1)[1]);   // not its piece
        // Kols scans rows and columns 1 to 7 only: five player pieces, 24 - 5 = 19 empty points
        // and 49 - 24 = 25 non-points.
        assertEquals(5, v.Kols((byte) 2, a));
        assertEquals(19, v.Kols((byte) 0, a));
        assertEquals(25, v.Kols((byte) 9, a));
    }

    @Test
    public void lookAndTheComputersChoice() {
        byte[][] lines = new byte[3][17];
        byte[][] a = board(new int[]{1, 1, 1}, new int[]{4, 1, 1}, new int[]{2, 2, 2});
        assertEquals(0.01, v.Look((byte) 1, a, 5, (byte) 7, (byte) 8, lines), 1e-4);   // even, and an open two
        // From the other side the same value comes out negated.
        assertEquals(-0.01, v.Look((byte) 2, a, 5, (byte) 7, (byte) 8, lines), 1e-4);
        assertEquals(1.01, v.Look((byte) 1, a, 5, (byte) 8, (byte) 8, lines), 1e-4);   // one piece ahead
        v.ItMax = 3;
        float[] r = v.HodCo((byte) 1, a, 4, lines, 1, (byte) 7, (byte) 8);
        // r[1] and r[2] give the point chosen.
        assertEquals(7, (int) r[1]);                          // completes its open mill at (7,1)
        assertEquals(1, (int) r[2]);
        byte[][] b = board(new int[]{1, 1, 2}, new int[]{4, 1, 2}, new int[]{2, 2, 1});
        r = v.HodCo((byte) 1, b, 4, lines, 1, (byte) 8, (byte) 7);
        assertEquals(7, (int) r[1]);                          // blocks the player's mill at (7,1)
        assertEquals(1, (int) r[2]);
        assertFalse(r[0] <= -19);
    }

    @Test
    public void aBetterMoveWithoutAMillCarriesNoCapture() {
        byte[][] lines = new byte[3][17];
        int[][] shut = {{1, 1, 2}, {4, 1, 2}, {1, 4, 2}, {2, 2, 2}, {7, 1, 1}, {1, 7, 1}, {2, 4, 1}, {4, 6, 1}, {6, 6, 1}};
        v.ItMax = 3;
        // a mill at (2,6) comes first, but the last piece at (4,2) leaves the player no move
        float[] r = v.HodCo((byte) 1, board(shut), 18, lines, 1, (byte) 1, (byte) 0);
        // A placement returns its point in r[1] and r[2] and the capture in r[3] and r[4], here 0
        // and 0 as no mill closes.
        assertArrayEquals(new float[]{4, 2, 0, 0}, java.util.Arrays.copyOfRange(r, 1, 5), 0);
        // moving: (2,4) to (2,6) closes a mill, but (4,3) to (4,2) leaves the player no move
        byte[][] a = board(shut);
        // A computer piece at (4,3) can step to (4,2) once no pieces are in hand.
        a[4][3] = 1;
        r = v.HodCo((byte) 1, a, 25, lines, 1, (byte) 0, (byte) 0);
        // A move returns its start in r[1] and r[2], its end in r[3] and r[4], and the capture in
        // r[5] and r[6].
        assertArrayEquals(new float[]{4, 3, 4, 2, 0, 0}, java.util.Arrays.copyOfRange(r, 1, 7), 0);
    }
}
