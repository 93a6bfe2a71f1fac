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
        // With no focused input recorded, lettersInput is used as the target.
        if (service.focusedInputs.size() == 0) {
            service.focusedInputs.add(service.lettersInput);

        }
        int selectionStart = service.focusedInputs.get(0).getSelectionStart();
        service.focusedInputs.get(0).setText(service.focusedInputs.get(0).getText() + "(LL)");
        service.refreshInput(service.focusedInputs.get(0));
        // "(LL)" is four characters, so the cursor moves four past the old selection start. For
        // example, text "AB" with the cursor at 2 becomes "AB(LL)" with the cursor at 6.
        service.focusedInputs.get(0).setSelection(selectionStart + 4);
    }
}
