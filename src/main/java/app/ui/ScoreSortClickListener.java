/*
 * Re-sorts the words shown in BiriciSayfa by score. It scores each entry of
 * goruntulenecekKelimelerListesi with scoreOf and sorts the pairs with DescendingCountComparator.
 * It then copies the ordered words into sortedItems and shows them through a new ResultAdapter
 * whose highlight string is built from the input field.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import buscador.palabra.espanol.BiriciSayfa;

import java.util.Collections;

public final class ScoreSortClickListener implements View.OnClickListener {
    public final BiriciSayfa screen;

    public ScoreSortClickListener(BiriciSayfa screen) {
        this.screen = screen;
    }

    @Override public final void onClick(View v) {
    	screen.Bgizli.requestFocus();
    	screen.keyboardLayout.setVisibility(View.GONE);
	    // Both lists are emptied first, so repeated taps rebuild them instead of appending.
	    screen.sortedItems.clear();
	    screen.scoredItems.clear();
		int i;
		for (i = 0; i < screen.goruntulenecekKelimelerListesi.size(); i++) {
			screen.scoredItems.add(new ScoredWord(screen.goruntulenecekKelimelerListesi.get(i).word, screen.scoreOf(screen.goruntulenecekKelimelerListesi.get(i).word)));
		}
		Collections.sort(screen.scoredItems, DescendingCountComparator.INSTANCE);
		for (i = 0; i < screen.scoredItems.size(); i++) {
			screen.sortedItems.add(new WordItem(screen.scoredItems.get(i).word));
		}
		// Uppercases the Editgiris text, then walks backwards and removes each character that
		// StringUtils.containsCharAt rejects against harf. Going backwards means a deletion never
		// shifts an index not yet visited.
		StringBuilder letters = new StringBuilder(screen.Editgiris.getText().toString().toUpperCase());
        for (i = letters.length() - 1; i >= 0; i = i - 1) {
            if(!StringUtils.containsCharAt(letters, i , screen.harf))
                letters.deleteCharAt(i);
        }
    	// The filtered letters are the first highlight string; the other three are empty.
    	screen.wordAdapter = new ResultAdapter(screen, screen.sortedItems, (int)screen.height, (int)screen.width, letters.toString(), "", "", "", screen.hardMode);
        screen.recyclerView.setAdapter(screen.wordAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(screen, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        screen.recyclerView.setLayoutManager(layoutManager);
    }
}
