/*
 * Ties the search to the progress-bar animation started by StartSearchListener. At the start it
 * shows the R.string.Ariyor text in totalCountText. At the end it runs collectMatches with
 * queryBuilder and starCount, both prepared before the animation began, then updateResults.
 */
package app.ui;

import android.animation.Animator;

import buscador.palabra.espanol.FloatWidgetService;
import buscador.palabra.espanol.R;

public class SearchAnimationListener implements Animator.AnimatorListener {
    public final FloatWidgetService service;

    public SearchAnimationListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public void onAnimationCancel (Animator animation) {}
    @Override
    public void onAnimationRepeat (Animator animation) {}
    @Override
    public void onAnimationStart (Animator animation) {service.totalCountText.setText(service.getText(R.string.Ariyor));}
    @Override
    public void onAnimationEnd (Animator animation) {
        service.collectMatches(service.queryBuilder.toString(), service.starCount);
        service.updateResults();
    }
}
