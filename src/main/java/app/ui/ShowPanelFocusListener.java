package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class ShowPanelFocusListener implements View.OnFocusChangeListener {
    public final FloatWidgetService service;

    public ShowPanelFocusListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // editTexts is reset to queryInput alone, so the keyboard keys write into it. The keyboard panel is shown only if it was gone.
            service.editTexts.clear();
            service.editTexts.add(service.queryInput);
            if (service.keyboardView.getVisibility() == View.GONE) {
                service.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

}
