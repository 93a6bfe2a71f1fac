/*
 * Enlarge button of the floating widget. It changes only the panel window's height and leaves its
 * width and position as they are.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class EnlargeClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public EnlargeClickListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        // Enlarges the panel to the full screen height.
        service.floatView.getLayoutParams().height = (int) service.screenHeight;
        // Editing the layout params alone does not resize a window; updateViewLayout makes the
        // window manager apply them.
        service.windowManager.updateViewLayout(service.floatView, service.floatParams);
    }
}
