package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class MinimiseClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public MinimiseClickListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // The input panel is shown while the results panel and action icon are hidden, all in one
        // step.
        service.bubbleButton.setVisibility(View.VISIBLE);
        service.floatView.setVisibility(View.GONE);
        service.keyboardView.setVisibility(View.GONE);
    }
}
