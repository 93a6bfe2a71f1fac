/*
 * Deletes the character just before the cursor in the field the keyboard currently targets,
 * editTexts.get(0). It then re-highlights digraphs and moves the cursor back one place.
 */
package app.ui;

import android.view.View;

import app.util.StringUtils;
import buscador.palabra.espanol.FloatWidgetService;

public final class BackspaceListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public BackspaceListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        // If no field is targeted yet, queryInput becomes the target so that get(0) has an
        // element.
        if (service.editTexts.size() == 0) {
            service.editTexts.add(service.queryInput);
        }
        // A cursor at 0 has nothing before it, so nothing is deleted. Example: "casa" with the
        // cursor at 2 becomes "csa" with the cursor at 1.
        if (service.editTexts.get(0).getSelectionStart() != 0) {
            int cursorPos = service.editTexts.get(0).getSelectionStart();
            service.editTexts.get(0).setText(StringUtils.builderOf("").append(service.editTexts.get(0).getText().toString().substring(0, cursorPos - 1)).append(service.editTexts.get(0).getText().toString().substring(cursorPos, service.editTexts.get(0).getText().length())).toString());
            service.highlightDigraphs(service.editTexts.get(0));
            // The cursor is set again because setText replaced the whole text.
            service.editTexts.get(0).setSelection(cursorPos - 1);
        }
    }
}
