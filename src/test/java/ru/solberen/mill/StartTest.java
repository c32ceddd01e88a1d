/*
 * Starts the real MainActivity with no server on an 800dp-high screen (320x470 for one test) and
 * checks the start screen, the screen-size check, two form layouts, and that the sound and
 * language choices outlive a restart. setting reads the "Champions" preferences the activity
 * writes, and a second Game made in the same test reads them back.
 */
package ru.solberen.mill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start, the screens' layouts and the kept options, driven through the real MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartTest {

    /**
     * Gives "" for a key never written, so a missing save fails the string compare instead of
     * throwing.
     */
    static String setting(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).getString(key, "");
    }

    @Test
    public void startScreenThenFullVersionMenu() {
        Game g = new Game(null);
        assertEquals(-1, g.activity.Mode);
        // Pixel (100, 250) lies inside the Full Version button and (240, 280) taps it; Mode goes
        // from -1 to 1 with Slow false, unlike the slow version at (240, 520).
        assertEquals(Color.argb(255, 255, 100, 100), g.frame.getPixel(100, 250));   // "Full Version" button
        g.tap(240, 280);
        assertEquals(1, g.activity.Mode);
        assertFalse(g.activity.myview2.Slow);
        MainActivity.GraphicsView v = g.activity.myview2;
        assertEquals(Color.rgb(140, 20, 20), g.frame.getPixel(v.aBtnPlay + 5, v.bBtnPlay + 5));   // Play's skin
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void smallScreenShowsErrorScreen() {
        Game g = new Game(null);
        // On 320x470 the tap lands at y = 470 * 35 / 100 = 164, and Mode 0 is the screen this size
        // leads to.
        g.tap(160, 470 * 35 / 100);
        assertEquals(0, g.activity.Mode);
    }

    @Test
    public void layoutsOpenFromTheirIconsAndShowTheirFields() {
        Game g = new Game(null);
        g.tap(240, 520);                                  // Slow Version
        MainActivity.GraphicsView v = g.activity.myview2;
        g.tap(v.aKeyL, v.bKeyL, v.cKeyL, v.dKeyL);
        // Mode 10 keeps EditText1 hidden until the first buttonK1 click; the second click returns
        // to Mode 1.
        assertEquals(10, g.activity.Mode);
        assertEquals(View.INVISIBLE, g.view("EditText1").getVisibility());
        g.click("buttonK1");
        assertEquals(View.VISIBLE, g.view("EditText1").getVisibility());
        g.click("buttonK1");
        assertEquals(1, g.activity.Mode);
        g.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        assertEquals(21, g.activity.Mode);
        g.click("buttonA1");
        assertEquals(View.VISIBLE, g.view("EditTextA1").getVisibility());
        // No server is given, so the member count shows "?".
        assertEquals("Members: ?", g.read("TextViewA1"));
    }

    @Test
    public void soundAndLanguageAreKept() {
        Game g = new Game(null);
        g.tap(240, 520);
        MainActivity.GraphicsView v = g.activity.myview2;
        g.tap(v.aSound, v.bSound, v.cSound, v.dSound);
        g.tap(v.aFlag, v.bFlag, v.cFlag, v.dFlag);
        // Both choices are stored as strings, "0" for sound off and "1" for the language; the
        // second Game reads them back into O_SoundW and W_L.
        assertEquals("0", setting("Sound"));
        assertEquals("1", setting("Lang"));
        Game again = new Game(null);
        again.tap(240, 520);
        assertFalse(again.activity.myview2.O_SoundW);
        assertEquals(1, again.activity.W_L);
    }
}
