/*
 * Reorders the words shown on BiriciSayfa with SuggestionComparator when its view is clicked. It
 * moves focus to Bgizli and hides keyboardLayout (8 is View.GONE). It then sorts
 * goruntulenecekKelimelerListesi in place and attaches a new ResultAdapter over that same list,
 * with a new vertical layout manager, to recyclerView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import buscador.palabra.espanol.BiriciSayfa;

import java.util.Collections;

public final class AzSortClickListener
implements View.OnClickListener {
    public final BiriciSayfa page;

    public AzSortClickListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.Bgizli.requestFocus();
        this.page.keyboardLayout.setVisibility(8);
        // The list is sorted in place. The adapter is rebuilt with queryBuilder as its query so the
        // rows are colored against the current letters.
        Collections.sort(this.page.goruntulenecekKelimelerListesi, SuggestionComparator.INSTANCE);
        // Height goes before width, matching the ResultAdapter parameter order. hardMode is passed
        // as hideScores, so score circles stay hidden in that mode.
        this.page.wordAdapter = new ResultAdapter(this.page, this.page.goruntulenecekKelimelerListesi, (int)this.page.height, (int)this.page.width, this.page.queryBuilder.toString(), "", "", "", this.page.hardMode);
        this.page.recyclerView.setAdapter(this.page.wordAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.page, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.page.recyclerView.setLayoutManager(linearLayoutManager);
    }
}
