/*
 * Runs the Session test through JUnit as a program. Session starts a local game server, builds a
 * Game against it, then reads commands from standard input until quit or end of input, applying
 * each to the game and printing what the user would see. The exit code is 0 only when the run
 * succeeded.
 */
package ru.solberen.mill;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.GameServer;

/**
 * The start: runs the game under Robolectric on a 480x800 screen ("small" as argument: 320x470)
 * and reads one command a line from standard input. See README.md.
 */
public class Driver {
    public static void main(String[] args) {
        // The flag reaches the JUnit run as a system property, where Session reads it with
        // Boolean.getBoolean.
        System.setProperty("mill.small", "" + (args.length > 0 && args[0].equals("small")));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result r = JUnitCore.runClasses(Session.class);
        r.getFailures().forEach(f -> System.out.println("error: " + f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w480dp-h800dp")
    public static class Session {
        @Test
        public void run() throws Exception {
            // Overrides the class's 480x800 qualifiers before the Game builds the activity.
            if (Boolean.getBoolean("mill.small")) RuntimeEnvironment.setQualifiers("w320dp-h470dp");
            GameServer server = GameServer.start();
            System.out.println("game server stand-in at " + server.address());
            Game g = new Game(server.address());
            System.out.println("Mill is running on a " + g.frame.getWidth() + "x" + g.frame.getHeight() + " screen; type help for the commands.");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                // Splits into at most three words, so the text of "type ID TEXT" may hold spaces;
                // a blank line gives "" and does nothing.
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "tap": g.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                        case "click": g.click(w[1]); break;
                        case "type": g.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "read": System.out.println(w[1] + ": " + g.read(w[1])); break;
                        case "back": g.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); g.frames(); break;
                        case "pause": g.controller.pause(); break;
                        case "resume": g.controller.resume(); g.frames(); break;
                        case "shot":
                            try (OutputStream o = new FileOutputStream(w[1])) {
                                g.frame.compress(Bitmap.CompressFormat.PNG, 100, o);
                            }
                            System.out.println("saved " + w[1]);
                            break;
                        case "quit": return;
                        case "": break;
                        default:
                            System.out.println("commands: tap X Y | click ID | type ID TEXT | read ID | back | pause | resume | shot FILE.png | quit");
                    }
                } catch (RuntimeException e) {
                    // Reports a bad command, such as one with missing words or a non-number, and
                    // keeps the session going.
                    System.out.println("error: " + e);
                }
                // Toasts and opened links are printed after every command, failed ones included;
                // the flush lets a driving process read them at once.
                g.news().forEach(System.out::println);
                System.out.flush();
            }
        }
    }
}
