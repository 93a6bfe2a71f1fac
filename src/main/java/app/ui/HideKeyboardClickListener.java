/*
 * On click, moves focus to focusHolder, taking it off the input fields, and hides the service's
 * keyboard panel.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public HideKeyboardClickListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        service.focusHolder.requestFocus();
        service.keyboardView.setVisibility(View.GONE);
    }
}
