/*
 * Turns raw touch events into two callbacks, onSingleTap and onSwipeLeft, which subclasses
 * override and which do nothing here. onTouch passes every event to a GestureDetector, and its
 * inner GestureListener calls back into the outer instance. onDown returns true so that the down
 * event counts as handled and the view keeps sending the rest of the gesture.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Distance is in pixels and velocity in pixels per second, and a fling must exceed both. A 150
     * px move at 80 px/s is ignored.
     */
    private static final int SWIPE_DISTANCE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The tap is reported on finger up, without waiting to rule out a double tap.
            SwipeTouchListener.this.onSingleTap();
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // result is never set to true, so onFling reports the fling as not consumed even when
            // a swipe is handled.
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // A fling counts as horizontal only when |dx| > |dy|. With dx = -200 and dy = 50,
                // it is a left swipe if it is fast enough.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // Only swipes to the left are handled
                        if (diffX <= 0) {
                            SwipeTouchListener.this.onSwipeLeft();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

    }

    public void onSwipeLeft() {
    }

    public void onSingleTap() {
    }

}
