/*
 * Appends "(CH)" to the target field, which is the first entry of editTexts or queryInput when
 * that list is empty, then lets highlightDigraphs restyle it.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class InsertChClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public InsertChClickListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {

        if (service.editTexts.size() == 0){ service.editTexts.add(service.queryInput);}
        int cursorPos = service.editTexts.get(0).getSelectionStart();
        service.editTexts.get(0).setText(service.editTexts.get(0).getText() + "(CH)");
        service.highlightDigraphs(service.editTexts.get(0));
        // The cursor moves on by the marker's four characters: "LE" with the cursor at 2 becomes
        // "LE(CH)" with the cursor at 6.
        service.editTexts.get(0).setSelection(cursorPos + 4);
    }
}
