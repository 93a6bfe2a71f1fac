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
        // When no field has focus yet, textD is used as the target.
        boolean isEmpty = this.service.editTexts.size() == 0;
        if (isEmpty) {
            this.service.editTexts.add(this.service.queryInput);
        }
        StringBuilder stringBuilder = new StringBuilder(this.service.editTexts.get(0).getText().toString());
        int selectionStart = this.service.editTexts.get(0).getSelectionStart();
        boolean hasText = stringBuilder.length() > 0;
        // When the field has text and the caret isn't at the start, the whole field is emptied.
        if (hasText && selectionStart > 0) {
            stringBuilder.deleteCharAt(selectionStart - 1);
            this.service.editTexts.get(0).setText("");
            stringBuilder.setLength(0);
        }
        // Returning true consumes the long press, so no normal click follows.
        return true;
    }
}
