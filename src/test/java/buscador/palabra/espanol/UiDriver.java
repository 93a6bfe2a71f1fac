/*
 * Static helpers for the tests and Screens: they send touch events to views and advance
 * Robolectric's paused main looper, so posted clicks, results and animations run. The row readers
 * assume the RecyclerView's first child is the container holding one child per row, which is how
 * the RecyclerView under stubs builds its list. So row indices count every adapter item, headings
 * included.
 */
package buscador.palabra.espanol;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives views as a user would: taps, swipes, waiting for the word lists and animations. */
final class UiDriver {
    private UiDriver() {
    }

    static void idle(long millis) {
        // Advances the looper's virtual clock and runs every task due by then; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls in real time on the test thread, at most 500 × 10 ms, about five seconds, and does
        // not fail on timeout. idle(0) then runs whatever background work has posted to the main
        // looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        idle(0);
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are local to the view. DOWN and UP 50 ms apart make a click, which Android
        // posts to the looper rather than running it at once, so the 600 ms idle both runs the
        // click and lets short animations end.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(600);
    }

    static void swipeLeft(View view) {
        long now = SystemClock.uptimeMillis();
        // Moves left from x 400 through 250 to 50 in 40 ms, 350 px in all. The 1000 ms idle lets
        // the closing animation finish.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 250, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 50, 20, 0));
        idle(1000);
    }

    /** Drags by (dx, dy) in raw screen coordinates. */
    static void drag(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // No looper time is run afterwards, so callers must idle before checking the result.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    /** The texts of a result list's rows, in order. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only rows that exist as child views are read, and with the stub list every adapter item
        // is one.
        ViewGroup inner = (ViewGroup) list.getChildAt(0);
        for (int i = 0; i < inner.getChildCount(); i++) {
            rows.add(title(list, i).getText().toString());
        }
        return rows;
    }

    /** The word view of a result row. */
    static TextView title(RecyclerView list, int row) {
        return ((ViewGroup) list.getChildAt(0)).getChildAt(row).findViewById(R.id.Textbaslik);
    }

    /** The score shown in a row, or null when it is hidden. */
    static String score(RecyclerView list, int row) {
        // Both GONE and INVISIBLE give null here.
        TextView score = ((ViewGroup) list.getChildAt(0)).getChildAt(row).findViewById(R.id.Textscrable);
        return score.getVisibility() == View.VISIBLE ? score.getText().toString() : null;
    }
}
