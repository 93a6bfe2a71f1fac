package app.ui;

import android.view.View;
import android.widget.TextView;

import buscador.palabra.espanol.FloatWidgetService;

public final class KeyInsertListener implements View.OnClickListener {
	public final FloatWidgetService service;
	public final TextView key;

	public KeyInsertListener(FloatWidgetService service, TextView key) {
		this.service = service;
		this.key = key;
	}

	@Override
	public final void onClick(View v) {
		// mainInput is used whenever no field has been chosen yet.
		if (service.activeInputs.size() == 0) {
			service.activeInputs.add(service.mainInput);
		}
		int caretPosition = service.activeInputs.get(0).getSelectionStart();
		// The key text is inserted at the caret, and the caret is put one past it. Example: CSA
		// with caret 1 and key A gives CASA, caret 2.
		CharSequence cs = (service.activeInputs.get(0)).getText().toString().substring(0,caretPosition) + key.getText() + (service.activeInputs.get(0)).getText().toString().substring(caretPosition, (service.activeInputs.get(0)).getText().length());
		(service.activeInputs.get(0)).setText(cs);
		service.refreshInput(service.activeInputs.get(0));
		(service.activeInputs.get(0)).setSelection(caretPosition+1);

	}
}
