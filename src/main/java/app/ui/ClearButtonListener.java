/*
 * Returns the floating search window to its empty state on click. It shrinks the floating view,
 * blanks the four input fields and the total count, and empties candidates and visibleItems. It
 * then binds a fresh empty ResultAdapter and a new vertical layout manager to resultsView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import buscador.palabra.espanol.FloatWidgetService;

public final class ClearButtonListener
implements View.OnClickListener {
    public final FloatWidgetService service;

    public ClearButtonListener(FloatWidgetService floatWidgetService) {
        this.service = floatWidgetService;
    }

    @Override
    public final void onClick(View view) {
        // The cast applies to screenWidth before the integer math, so 1080 px gives 1080 * 33 /
        // 100 = 356 px. updateViewLayout then pushes the new size to the overlay window.
        this.service.floatView.getLayoutParams().height = (int)this.service.screenWidth * 33 / 100;
        this.service.windowManager.updateViewLayout(this.service.floatView, this.service.floatParams);
        this.service.startsInput.setText("");
        this.service.containsInput.setText("");
        this.service.endsInput.setText("");
        this.service.queryInput.setText("");
        this.service.totalCountText.setText("");
        this.service.candidates.clear();
        this.service.visibleItems.clear();
        // All query and pattern strings are empty, so bound rows get no coloring; groupByLength
        // goes in as hideScores.
        this.service.resultAdapter = new ResultAdapter(this.service, this.service.visibleItems, (int)this.service.screenWidth * 80 / 100, (int)this.service.screenHeight * 80 / 100, "", "", "", "", this.service.groupByLength);
        this.service.resultAdapter.clearItems();
        this.service.resultsView.setAdapter(this.service.resultAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.service, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.service.resultsView.setLayoutManager(linearLayoutManager);
    }
}
