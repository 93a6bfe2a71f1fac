package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class FloatLettersFocusListener implements View.OnFocusChangeListener {
    public final FloatWidgetService service;

    public FloatLettersFocusListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // focusedInputs is reset to lettersInput alone, so InsertLlClickListener writes into
            // it. The keyboard panel is shown only if it was gone.
            service.editTexts.clear();
            service.editTexts.add(service.queryInput);
            if (service.keyboardView.getVisibility() == View.GONE) {
                service.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

}
