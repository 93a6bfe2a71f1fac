/*
 * Closes the side menu on a left swipe, undoing the shift that OpenMenuClickListener applies.
 * Other gestures keep the handling inherited from SwipeTouchListener, since nothing else is
 * overridden.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public class MenuSwipeListener extends SwipeTouchListener {
    public final BiriciSayfa page;

    public MenuSwipeListener(BiriciSayfa page, Context ctx) {
        super(ctx);
        this.page = page;
    }

    @Override
    public void onSwipeLeft() {
        page.fameLayout.setVisibility(View.GONE);
        ObjectAnimator so = ObjectAnimator.ofFloat(page.menuPanel, "translationX",0);
        so.setDuration(500);
        so.start();
    }
}
