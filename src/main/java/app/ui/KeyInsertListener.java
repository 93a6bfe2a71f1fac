/*
 * Inserts a key's text at the caret of the first field in the service's editTexts. It then
 * highlights digraphs in that field and moves the caret one place right.
 */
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
		// queryInput is used whenever no field has been chosen yet.
		if (service.editTexts.size() == 0) {
			service.editTexts.add(service.queryInput);
		}
		int caretPosition = service.editTexts.get(0).getSelectionStart();
		// Example: text CASA with the caret at 2 and key R gives CARSA, and the caret goes to 3.
		CharSequence text = (service.editTexts.get(0)).getText().toString().substring(0,caretPosition) + key.getText() + (service.editTexts.get(0)).getText().toString().substring(caretPosition, (service.editTexts.get(0)).getText().length());
		(service.editTexts.get(0)).setText(text);
		service.highlightDigraphs(service.editTexts.get(0));
		(service.editTexts.get(0)).setSelection(caretPosition+1);

	}
}
