package app.ui;

import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public final class InsertLlListener implements View.OnClickListener {
    public final BiriciSayfa page;

    public InsertLlListener(BiriciSayfa page) {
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
        page.editTexts.get(0).setText(page.editTexts.get(0).getText() + "(LL)");
        page.highlightDigraphs(page.editTexts.get(0));
        // The cursor moves forward by the four characters of "(LL)".
        page.editTexts.get(0).setSelection(cursorPos + 4);
    }
}
