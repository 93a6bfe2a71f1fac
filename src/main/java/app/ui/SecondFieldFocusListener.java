/*
 * When containsInput gains focus, the custom keyboard is pointed at it, and keyboardView is shown
 * if it was GONE. Losing focus changes nothing.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class SecondFieldFocusListener implements View.OnFocusChangeListener {
    public final FloatWidgetService service;

    public SecondFieldFocusListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            service.editTexts.clear();
            // Keyboard keys write into editTexts.get(0), so the list is reset to hold only
            // containsInput.
            service.editTexts.add(service.containsInput);
            // Only GONE is switched to visible; an INVISIBLE keyboard stays hidden.
            if (service.keyboardView.getVisibility() == View.GONE) {
                service.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }
}
