/*
 * Reorders the floating window's results by score when clicked. Each word in visibleItems is
 * paired with service.scoreOf in scoredItems, and that list is sorted with ScoreComparator. The
 * words are then copied in that order into sortedItems as new WordItem objects. A new
 * ResultAdapter over sortedItems, colored against queryBuilder, replaces the one on resultsView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import buscador.palabra.espanol.FloatWidgetService;

import java.util.Collections;

public final class FloatScoreSortClickListener
implements View.OnClickListener {
    public final FloatWidgetService service;

    public FloatScoreSortClickListener(FloatWidgetService floatWidgetService) {
        this.service = floatWidgetService;
    }

    @Override
    public final void onClick(View view) {
        int index;
        // Both work lists are cleared first so that repeated taps don't add duplicates. visibleItems
        // itself is never reordered.
        this.service.sortedItems.clear();
        this.service.scoredItems.clear();
        for (index = 0; index < this.service.visibleItems.size(); ++index) {
            this.service.scoredItems.add(new ScoredWord(this.service.visibleItems.get(index).word, this.service.scoreOf(this.service.visibleItems.get(index).word)));
        }
        Collections.sort(this.service.scoredItems, ScoreComparator.instance);
        for (index = 0; index < this.service.scoredItems.size(); ++index) {
            this.service.sortedItems.add(new WordItem(this.service.scoredItems.get(index).word));
        }
        // From here resultsView shows sortedItems, so changes made to visibleItems appear only
        // after another adapter is set.
        this.service.resultAdapter = new ResultAdapter(this.service, this.service.sortedItems, (int)this.service.screenHeight * 80 / 100, (int)this.service.screenWidth * 80 / 100, this.service.queryBuilder.toString(), "", "", "", this.service.groupByLength);
        this.service.resultsView.setAdapter(this.service.resultAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.service, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.service.resultsView.setLayoutManager(linearLayoutManager);
    }
}
