/*
 * Drives a real MainActivity the way a user would. The constructor resets the library's static
 * state, stores the server address in the app's preferences and builds the activity. Every tap and
 * click then calls frames, which runs the main looper's pending work and redraws the window into
 * frame until the game view stops asking for redraws. Views are found by their resource id names,
 * and news reports toasts and started activities seen since its last call.
 */
package ru.solberen.mill;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.solberen.units.GAMES;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The real MainActivity under Robolectric, driven as a user drives it: taps, clicks, typing, frames. */
public class Game {
    /**
     * The most frames one call draws, so a view that keeps redrawing cannot hold the loop forever.
     */
    static final int CAP = 600;
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public Bitmap frame;
    int toastsSeen;

    /** A fresh device: the library's state as at a first start, the server at Server (none: a closed port). */
    public Game(String server) {
        // The library's fields are static, so they are set back before each new activity.
        GAMES.LicStat = 2; GAMES.LicOnLine = false; GAMES.DiDKey = ""; GAMES.AcOpen = 1; GAMES.AcUser = new GAMES.TDiDUser();
        GAMES.AcGameOn = false; GAMES.WTState = 0; GAMES.WTPlaceX = "-1"; GAMES.ShowAdv = false; GAMES.Price = 0;
        GAMES.LinkWT = ""; GAMES.LinkStat = "";
        setting("PHPPath", server == null ? "http://127.0.0.1:9/" : server);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        frames();
    }

    /** Lets the app draw frame after frame while it asks for more; the animated menu stops after one turn. */
    public void frames() {
        for (int i = 0; i < CAP; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // Cleared before drawing, so the check afterwards sees only redraws asked for during
            // this frame.
            shadowOf(activity.myview2).clearWasInvalidated();
            // At least 1x1, as a bitmap cannot have a zero side.
            frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(frame));
            // In Mode 1 the loop stops at i = 10, after eleven frames.
            if (!shadowOf(activity.myview2).wasInvalidated() || (activity.Mode == 1 && i >= 10)) break;
        }
    }

    public static void setting(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).edit().putString(key, value).commit();
    }

    public void tap(int a, int b, int c, int d) {
        // Taps the rectangle's centre: 100, 200, 300, 260 gives (200, 230).
        tap((a + c) / 2f, (b + d) / 2f);
    }

    public void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        // Down and up at one point, 50 ms apart in event time.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames();
    }

    public View view(String id) {
        // An unknown name gives id 0, which is reported like a view missing from the screen.
        int n = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View v = n == 0 ? null : activity.findViewById(n);
        if (v == null) throw new IllegalArgumentException("no view " + id + " on this screen");
        return v;
    }

    public void click(String id) {
        // A user cannot click a disabled view, so this refuses too.
        if (!view(id).isEnabled()) throw new IllegalStateException(id + " is disabled");
        view(id).performClick();
        frames();
    }

    /**
     * Draws no frames, so the screen changes only with the next action.
     */
    public void type(String id, String text) {
        ((TextView) view(id)).setText(text);
    }

    public String read(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** What the user saw besides the screen since the last call: new toasts and opened links. */
    public List<String> news() {
        List<String> out = new ArrayList<>();
        // Only the latest toast's text is reported, even when several appeared.
        if (ShadowToast.shownToastCount() > toastsSeen) out.add("toast: " + ShadowToast.getTextOfLatestToast());
        toastsSeen = ShadowToast.shownToastCount();
        List<String> opened = new ArrayList<>();                                   // newest first
        // Each one is put at the front, so the list comes out oldest first; the queue is drained,
        // so the next call sees only new ones.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) opened.add(0, "opens: " + i.getDataString());
        out.addAll(opened);
        return out;
    }

}
