/*
 * Drags the floating window. On touch-down it stores the window position from floatParams and the
 * raw screen coordinates of the touch. On each move it sets the position to the stored one plus
 * the finger's travel and updates the layout.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public class WindowDragListener implements View.OnTouchListener {
    public final FloatWidgetService service;
    /**
     * The window origin and touch point saved at ACTION_DOWN; every move delta is measured against
     * them.
     */
    public int startX;
    public int startY;
    public float startRawX;
    public float startRawY;

    public WindowDragListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = service.floatParams.x;
                startY = service.floatParams.y;
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                // Returning true on touch-down is what lets the later move events reach this
                // listener.
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so moving the window does not change them:
                // start x 100, touch-down at 300 and finger at 340 give x 140.
                service.floatParams.x = startX + (int) (event.getRawX() - startRawX);
                service.floatParams.y = startY + (int) (event.getRawY() - startRawY);
                service.windowManager.updateViewLayout(service.floatView, service.floatParams);
                return true;
            default:
                return false;
        }
    }
}
