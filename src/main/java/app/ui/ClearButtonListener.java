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
        // Clearing shrinks the overlay to 33% of the screen width. updateViewLayout is needed so
        // the window manager applies the new size to the floating view.
        this.service.overlayLayout.getLayoutParams().height = (int)this.service.screenWidth * 33 / 100;
        this.service.windowManager.updateViewLayout(this.service.overlayLayout, this.service.layoutParams);
        this.service.textA.setText("");
        this.service.textB.setText("");
        this.service.textC.setText("");
        this.service.textD.setText("");
        this.service.textE.setText("");
        this.service.typedLetters.clear();
        this.service.allItems.clear();
        // The new adapter gets empty highlight strings, so nothing is colored until the next
        // query.
        this.service.adapter = new ResultAdapter(this.service, this.service.allItems, (int)this.service.screenWidth * 80 / 100, (int)this.service.screenHeight * 80 / 100, "", "", "", "", this.service.hideScramble);
        this.service.adapter.clearItems();
        this.service.recyclerView.setAdapter(this.service.adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
        // Everything below resets the list to an empty adapter and a fresh vertical layout
        // manager.
        linearLayoutManager.C1(1);
        this.service.recyclerView.setLayoutManager(linearLayoutManager);
    }
}
