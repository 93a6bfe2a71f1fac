/*
 * Swipe listener for BiriciSayfa that acts only on a left swipe: it hides fameLayout and animates
 * menuPanel's translationX to 0 over 500 ms, as GhostModeMenuAction does.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public class MenuHeaderSwipeListener
extends SwipeTouchListener {
    public final BiriciSayfa page;

    public MenuHeaderSwipeListener(BiriciSayfa page, Context context) {
        super(context);
        this.page = page;
    }

    /**
     * The empty body makes a single tap a no-op.
     */
    @Override
    public void onSingleTap() {
    }

    @Override
    public void onSwipeLeft() {
        this.page.fameLayout.setVisibility(View.GONE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.page.menuPanel, "translationX", 0.0f);
        objectAnimator.setDuration(500L);
        objectAnimator.start();
    }
}
