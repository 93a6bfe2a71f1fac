/*
 * When endsInput gains focus, it becomes the keyboard's only target, and keyboardView is shown if
 * it was GONE. Losing focus changes nothing.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final FloatWidgetService service;

    public FieldFocusListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Keyboard keys write into editTexts.get(0), so the list is reset to hold only
            // endsInput.
            service.editTexts.clear();
            service.editTexts.add(service.endsInput);
            // Only GONE is switched to visible; an INVISIBLE keyboard stays hidden.
            if (service.keyboardView.getVisibility() == View.GONE) {
                service.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }
}
