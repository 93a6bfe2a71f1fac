/*
 * Sorts the visible results alphabetically by word and rebinds the result list to a new adapter
 * and a vertical layout manager.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import buscador.palabra.espanol.FloatWidgetService;

import java.util.Collections;

public final class FloatAzSortClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public FloatAzSortClickListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        // Sorts visibleItems in place, then builds a new adapter so the list shows the new order.
        Collections.sort(service.visibleItems, EntryComparator.INSTANCE);
        // The adapter is sized to 80% of the screen, so a screen 2000 px tall gives 1600. The
        // current query text and groupByLength are passed through.
        service.resultAdapter = new ResultAdapter(service, service.visibleItems, (int) service.screenHeight * 80 / 100, (int) service.screenWidth * 80 / 100, service.queryBuilder.toString(), "", "", "", service.groupByLength);
        service.resultsView.setAdapter(service.resultAdapter);
        // A new LinearLayoutManager is made on every click. The setOrientation call repeats the
        // vertical choice already given to the constructor.
        LinearLayoutManager layoutManager = new LinearLayoutManager(service, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        service.resultsView.setLayoutManager(layoutManager);
    }
}
