/*
 * Stops the floating service on click: stopForeground(true) takes it out of the foreground and
 * removes its notification, then stopSelf ends it.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class StopServiceClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public StopServiceClickListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        service.stopForeground(true);
        service.stopSelf();
    }
}
