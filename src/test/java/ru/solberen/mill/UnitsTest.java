/*
 * Calls GAMES directly, with no activity, to check where text lands on a bitmap, the rating
 * arithmetic, and how GAMES behaves when no server answers. ink measures how far the drawn text
 * reaches, so each align code can be checked against its anchor.
 */
package ru.solberen.mill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.solberen.units.GAMES;

/** The library's own rules: where text goes, the rating, and a server that is not there. */
@RunWith(RobolectricTestRunner.class)
public class UnitsTest {

    /** Left and right ends of what was drawn, or -1. */
    static int[] ink(Bitmap b) {
        // Columns are scanned left to right, so l ends as the first and r as the last column
        // holding a pixel with alpha over 100; both stay -1 on an empty bitmap.
        int l = -1, r = -1;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (Color.alpha(b.getPixel(x, y)) > 100) { if (l < 0) l = x; r = x; }
        return new int[]{l, r};
    }

    static Bitmap blank() {
        // A new ARGB_8888 bitmap starts fully transparent, so only drawn pixels pass ink's alpha
        // test.
        return Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void textGoesWhereAlignSays() {
        // Align 5 starts the text at x = 100, 6 ends it at 300, and 4 centres it between 0 and
        // 400; the few pixels of slack allow for the glyphs' side bearings.
        int[] start = ink(GAMES.MyWrite(blank(), "MMMM", 30, Color.RED, 100, 0, 40, (byte) 5));
        assertTrue(start[0] >= 100 && start[0] <= 106);
        int[] end = ink(GAMES.MyWrite(blank(), "MMMM", 30, Color.RED, 0, 300, 40, (byte) 6));
        assertTrue(end[1] <= 300 && end[1] >= 294);
        int[] mid = ink(GAMES.MyWrite3D(blank(), "MMMM", 30, Color.RED, 0, 400, 40, (byte) 4));
        assertTrue(Math.abs((mid[0] + mid[1]) / 2 - 200) <= 4);
        Bitmap ul = GAMES.MyWriteUL(blank(), "MMMM", 30, Color.RED, 0, 400, 40, (byte) 1);
        assertTrue(Color.alpha(ul.getPixel(200, 44)) > 100);              // the underline below the baseline
    }

    @Test
    public void ratingDownThenUpGivesTheResultAlone() {
        // A mean of 100 over 3 games is 300 in total; the down step at game 4 counts a loss of
        // 2070, giving (300 - 2070) / 4 = -442.5, and the up step adds the 2070 back with the
        // result 500, giving (300 + 500) / 4 = 200.
        double before = 100, games = 4;                                  // 3 games before, mean 100
        double down = GAMES.AcRatingDown(before, 4, 1, 2070, 1);
        assertEquals((300 - 2070) / games, down, 1e-9);                  // a quit game keeps the loss
        assertEquals((300 + 500) / games, GAMES.AcRatingUp(down, 4, 500, 2070, 1), 1e-9);
        assertEquals("1.50", GAMES.PlusZero2(1.5));
    }

    @Test
    public void noServerAnswersAtOnce() {
        GAMES.PHPPath = "http://127.0.0.1:9/";
        long t = System.currentTimeMillis();
        GAMES.ServerReadKols(2);
        assertFalse(GAMES.WTGood);
        GAMES.UsersReadAc("Nick", "secret");
        assertFalse(GAMES.WTGood);
        assertFalse(GAMES.IsOnLineLic((byte) 74, true));
        GAMES.LicStat = 3;
        GAMES.ReadDemo();
        assertEquals(2, GAMES.LicStat);                                  // could not ask
        assertTrue(System.currentTimeMillis() - t < 3000);
    }
}
