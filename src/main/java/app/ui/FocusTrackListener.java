/*
 * When the watched view gains focus, makes startsInput the only entry of editTexts, the target
 * list other listeners read, and shows keyboardView if it was gone. Whichever view gains focus,
 * the entry added is startsInput; losing focus changes nothing.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class FocusTrackListener implements View.OnFocusChangeListener {
    public final FloatWidgetService service;

    public FocusTrackListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            service.editTexts.clear();
            service.editTexts.add(service.startsInput);
            if (service.keyboardView.getVisibility() == View.GONE) {
                service.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }
}
