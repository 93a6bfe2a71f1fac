/*
 * Close button for the side menu. It does what a left swipe does in MenuSwipeListener, acting on
 * the fameLayout and menuPanel fields of the page it was built with.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public final class CloseMenuClickListener implements View.OnClickListener {
    public final BiriciSayfa page;

    public CloseMenuClickListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // fameLayout is hidden at once, before the slide starts.
        page.fameLayout.setVisibility(View.GONE);
        // Hides fameLayout and slides menuPanel back to translationX 0 over 500 ms.
        ObjectAnimator menuAnimation = ObjectAnimator.ofFloat(page.menuPanel, "translationX", 0);
        menuAnimation.setDuration(500);
        menuAnimation.start();
    }
}
