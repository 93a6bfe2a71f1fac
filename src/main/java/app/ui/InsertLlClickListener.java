/*
 * On click, appends the digraph marker "(LL)" to the recorded target field, restyles it with
 * highlightDigraphs, and moves the cursor.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class InsertLlClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public InsertLlClickListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // With no focused input recorded, queryInput is used as the target.
        if (service.editTexts.size() == 0) {
            service.editTexts.add(service.queryInput);

        }
        int selectionStart = service.editTexts.get(0).getSelectionStart();
        service.editTexts.get(0).setText(service.editTexts.get(0).getText() + "(LL)");
        service.highlightDigraphs(service.editTexts.get(0));
        // Text is added at the end, not at the cursor, so "CA" with cursor 2 becomes "CA(LL)" with
        // cursor 6.
        service.editTexts.get(0).setSelection(selectionStart + 4);
    }
}
