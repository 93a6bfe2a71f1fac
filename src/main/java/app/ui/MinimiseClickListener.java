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
        // The bubble is shown while the panel and the keyboard are hidden, all in one step.
        service.bubbleButton.setVisibility(View.VISIBLE);
        service.floatView.setVisibility(View.GONE);
        service.keyboardView.setVisibility(View.GONE);
    }
}
