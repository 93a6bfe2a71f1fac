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
            // focusedInputs is reset to lettersInput alone, so InsertLlClickListener writes into
            // it. The keyboard panel is shown only if it was gone.
            service.focusedInputs.clear();
            service.focusedInputs.add(service.lettersInput);
            if (service.keyboardPanel.getVisibility() == View.GONE) {
                service.keyboardPanel.setVisibility(View.VISIBLE);
            }
        }
    }

}
