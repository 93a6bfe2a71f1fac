/*
 * Long-press handler for FloatWidgetService that acts on the first field in editTexts, taken as
 * the field being edited.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;

public final class BackspaceLongClickListener
implements View.OnLongClickListener {
    public final FloatWidgetService service;

    public BackspaceLongClickListener(FloatWidgetService floatWidgetService) {
        this.service = floatWidgetService;
    }

    @Override
    public final boolean onLongClick(View view) {
        // When no field has focus yet, queryInput is used as the target.
        if (this.service.editTexts.size() == 0) {
            this.service.editTexts.add(this.service.queryInput);
        }
        StringBuilder stringBuilder = new StringBuilder(this.service.editTexts.get(0).getText().toString());
        int selectionStart = this.service.editTexts.get(0).getSelectionStart();
        // Nothing changes when the field is empty or the cursor is at position 0; otherwise the
        // whole field is set to an empty string.
        if (stringBuilder.length() > 0 && selectionStart > 0) {
            stringBuilder.deleteCharAt(selectionStart - 1);
            this.service.editTexts.get(0).setText("");
            stringBuilder.setLength(0);
        }
        // Returning true marks the long press as consumed.
        return true;
    }
}
