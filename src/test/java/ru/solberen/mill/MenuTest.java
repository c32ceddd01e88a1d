/*
 * Each test builds a fresh Game with no server, taps into the menu, and checks the activity's
 * Mode, the game view's fields, the library's static licence state, the drawn frame and the
 * reported news. Taps use the view's a, b, c, d rectangle fields, so buttons are hit at their
 * centres whatever the layout.
 */
package ru.solberen.mill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.solberen.units.GAMES;

/** The menu's offline screens through the real MainActivity: top five, About, Help, key, caption, back, pause. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MenuTest {
    Game g;
    MainActivity.GraphicsView v;

    @Before
    public void menu() {
        g = new Game(null);
        g.tap(240, 520);                                      // Slow Version
        v = g.activity.myview2;
    }

    /**
     * Fakes a game's end with this name and score, then redraws; the tests expect Mode 2 and the
     * table updated afterwards.
     */
    void record(String name, int score) {
        g.activity.NewName = name;
        v.ScoreX = score;
        g.activity.Mode = 5;
        v.invalidate();
        g.frames();
    }

    @Test
    public void topFiveKeepsItsOrderAndSurvivesARestart() {
        // Index 0 is not a place; the five scores run highest first.
        int[] scores = {0, 900, 700, 500, 300, 100};
        for (int i = 1; i <= 5; i++) { v.Scores[i] = scores[i]; v.Cham[i][1] = "P" + i; }
        record("Tie", 700);
        assertEquals(2, g.activity.Mode);
        assertEquals("Tie", v.Cham[2][1]);                    // a tie goes above
        assertEquals("P2", v.Cham[3][1]);
        assertEquals("P4", v.Cham[5][1]);                     // 100 dropped out
        // After Tie the table is 900, 700, 700, 500, 300, so 600 lands fourth and P4, with 300,
        // drops out.
        record("Mid", 600);
        assertEquals("Mid", v.Cham[4][1]);
        assertEquals("600", v.Cham[4][2]);
        record("Low", 50);
        assertEquals("500", v.Cham[5][2]);                    // below the fifth: not kept
        // A second activity reads the table back, so it must have been saved.
        MainActivity.GraphicsView again = new Game(null).activity.myview2;
        assertEquals("Tie", again.Cham[2][1]);
        assertEquals("Mid", again.Cham[4][1]);
        assertEquals(500, again.Scores[5]);
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinksAndHelpOpensItsPage() {
        g.tap(v.aBtnAbout, v.bBtnAbout, v.cBtnAbout, v.dBtnAbout);
        assertEquals(8, g.activity.Mode);
        Bitmap demo = g.frame;
        // Demo is flipped and the screen redrawn, so the two frames can be compared.
        GAMES.Demo = false;
        v.invalidate();
        g.frames();
        assertFalse(g.frame.sameAs(demo));                    // " Demo" is gone from the version
        // Drops the news so far, leaving only the links opened next.
        g.news();
        g.tap(v.aAbLink3, v.bAbLink3, v.cAbLink3, v.dAbLink3);
        g.tap(v.aBtnTh, v.bBtnTh, v.cBtnTh, v.dBtnTh);
        // The About link expected depends on N_Link.
        assertEquals(List.of("opens: " + (v.N_Link == 2 ? v.L_Link21 : v.L_Link11), "opens: " + GAMES.LinkYandex), g.news());
        g.tap(v.aMenuDown, v.bMenuDown, v.cMenuDown, v.dMenuDown);
        g.tap(v.aHelp, v.bHelp, v.cHelp, v.dHelp);
        assertEquals(List.of("opens: " + v.LinkHelp), g.news());
    }

    @Test
    public void theKeyScreenShowsAndCopiesTheCodeAndDropsAWrongKey() {
        int licence = GAMES.LicStat;
        g.tap(v.aKeyL, v.bKeyL, v.cKeyL, v.dKeyL);
        // After buttonK1 the screen shows the device code.
        g.click("buttonK1");
        assertEquals(GAMES.IMEIToCode1(GAMES.imei), g.read("EditText1"));
        // button2 puts the same code on the clipboard.
        g.click("button2");
        ClipboardManager clip = (ClipboardManager) g.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(GAMES.IMEIToCode1(GAMES.imei), clip.getPrimaryClip().getItemAt(0).getText().toString());
        g.type("EditText2", "WRONG-KEY-1");
        // A wrong key sends the screen back to the menu and changes neither DiDKey nor LicStat.
        g.click("buttonK1");
        assertEquals(1, g.activity.Mode);
        assertEquals("", GAMES.DiDKey);
        assertEquals(licence, GAMES.LicStat);
    }

    @Test
    public void twentyTapsInARowOnTheCaptionDropTheLicence() {
        GAMES.LicStat = 1; GAMES.Demo = false;                 // licensed, set by the test
        // Nineteen taps fall one short of the twenty needed.
        for (int i = 0; i < 19; i++) g.tap(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
        g.tap(240, 320);                                      // elsewhere: the count starts again
        for (int i = 0; i < 19; i++) g.tap(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
        assertEquals(1, GAMES.LicStat);
        // The twentieth tap in a row drops the licence to 3 and turns Demo on.
        g.tap(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
    }

    @Test
    public void backIsSwallowedAndPauseKeepsTheFrame() {
        Bitmap before = g.frame;
        g.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(g.activity.isFinishing());
        assertEquals(1, g.activity.Mode);
        // Pausing sets MyStop to 1 and resuming sets it to 2, and the frame drawn afterwards
        // matches the one before.
        g.controller.pause();
        assertEquals(1, g.activity.MyStop);
        g.controller.resume();
        g.frames();
        assertEquals(2, g.activity.MyStop);
        assertTrue(g.frame.sameAs(before));
    }
}
