package app.ui;

import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public final class InsertChListener implements View.OnClickListener {
    public final BiriciSayfa page;

    public InsertChListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // Falls back to Editgiris when no field has focus yet, so get(0) below always has an
        // element.
        if (page.editTexts.size() == 0) {
            page.editTexts.add(page.Editgiris);
        }
        int cursorPos = page.editTexts.get(0).getSelectionStart();
        page.editTexts.get(0).setText(page.editTexts.get(0).getText() + "(CH)");
        page.highlightDigraphs(page.editTexts.get(0));
        // The cursor moves forward by the four characters of "(CH)".
        page.editTexts.get(0).setSelection(cursorPos + 4);
    }
}
