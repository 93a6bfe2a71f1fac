package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class InsertRrListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public InsertRrListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        // Falls back to queryInput when no field has focus yet, so get(0) below always has an
        // element.
        if (service.editTexts.size() == 0) {
            service.editTexts.add(service.queryInput);
        }
        int cursorPos = service.editTexts.get(0).getSelectionStart();
        service.editTexts.get(0).setText(service.editTexts.get(0).getText() + "(RR)");
        service.highlightDigraphs(service.editTexts.get(0));
        // The cursor moves forward by the four characters of "(RR)".
        service.editTexts.get(0).setSelection(cursorPos + 4);
    }
}
