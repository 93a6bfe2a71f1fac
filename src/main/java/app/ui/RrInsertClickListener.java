/*
 * Click handler on BiriciSayfa that appends "(RR)" to the first field in editTexts, runs
 * highlightDigraphs on that field and moves the cursor.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public final class RrInsertClickListener
implements View.OnClickListener {
    public final BiriciSayfa page;

    public RrInsertClickListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // When no field has been chosen yet, "(RR)" goes into Editgiris.
        if (this.page.editTexts.size() == 0) {
            this.page.editTexts.add(this.page.Editgiris);
        }
        int selectionStart = this.page.editTexts.get(0).getSelectionStart();
        this.page.editTexts.get(0).setText(this.page.editTexts.get(0).getText() + "(RR)");
        this.page.highlightDigraphs(this.page.editTexts.get(0));
        // The cursor moves 4, the length of "(RR)", past its earlier position. Since the insert is
        // always at the end, a cursor at the end of "PE" (2) lands at 6, just after it.
        this.page.editTexts.get(0).setSelection(selectionStart + 4);
    }
}
