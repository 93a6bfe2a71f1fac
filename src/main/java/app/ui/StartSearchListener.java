package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.util.StringUtils;

import buscador.palabra.espanol.FloatWidgetService;
import buscador.palabra.espanol.R;

public final class StartSearchListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public StartSearchListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        // While search is disabled, only a toast is shown and no state changes.
        if (service.searchDisabled) {
            Toast.makeText(service, service.getText(R.string.Toast), Toast.LENGTH_SHORT).show();
        } else {
            service.resultsView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = service.overlayView.getLayoutParams();
            params.height = (int) service.screenHeight * 50 / 100;
            service.windowManager.updateViewLayout(service.overlayView, service.windowParams);
            service.keyboardPanel.setVisibility(View.GONE);
            service.focusHolder.requestFocus();
            service.startingWords.clear();
            service.containingWords.clear();
            service.visibleItems.clear();
            service.resultAdapter =  new ResultAdapter(service, service.visibleItems, (int) service.screenHeight, (int) service.screenWidth, "", "", "", "", service.hardMode);
            service.resultAdapter.clearItems();
            // Resetting the count first matters because it is incremented in place.
            service.starCount = 0;
            // counts the '*' wildcards of the query, stopping at 23
            for (int i = 0; i < service.searchInput.getText().length(); i++) {
                if (service.searchInput.getText().toString().charAt(i) == '*'){
                    // The count stops at 23; later wildcards are ignored.
                    if (++service.starCount == 23) {
                        break;
                    }
                }
            }
            service.greenBuilder.setLength(0);
            service.blueBuilder.setLength(0);
            service.letterBuilder.setLength(0);
            service.queryBuilder.setLength(0);
            // The query is uppercased before filtering, so the alphabet test sees uppercase
            // letters.
            service.queryBuilder.append(service.searchInput.getText().toString().toUpperCase());
            int len = service.queryBuilder.length();
            // Backwards, so deleting a character never shifts indices still to be visited.
            for (int i = len - 1; i >= 0; i = i - 1) {
                if(!StringUtils.isInAlphabet(service.queryBuilder, i, service.alphabet)) {
                    service.queryBuilder.deleteCharAt(i);
                }
            }
            if (service.hardMode) {
                ViewGroup.LayoutParams params2 = service.resultsView.getLayoutParams();
                params2.height = (int) service.screenHeight * 63 / 100;
                service.hintView.setVisibility(View.GONE);
            }else {
                ViewGroup.LayoutParams params2 = service.resultsView.getLayoutParams();
                params2.height = (int) service.screenHeight * 57 / 100;
                service.hintView.setVisibility(View.VISIBLE);
                service.wordLabel.setVisibility(View.VISIBLE);
                service.scoreLabel.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params5 = service.resultText.getLayoutParams();
                params5.width = (int) service.screenWidth * 70 / 100;
            }
            // The first filter uses the query alone; the second runs after the extra letters are
            // added. In hard mode the extras are not appended, so both runs use the same query.
            service.applyFilter(service.queryBuilder);
            service.extraBuilder.setLength(0);
            service.extraBuilder.append(service.firstInput.getText()).append(service.secondInput.getText()).append(service.thirdInput.getText());
            if (service.extraBuilder.length() > 0) {
                for (int i = 0; i < service.extraBuilder.length(); i++) {
                    if (service.extraBuilder.charAt(i) == '*') {
                        service.extraBuilder.deleteCharAt(i);
                    }
                }
                if (!service.hardMode) {
                    service.queryBuilder.append(service.extraBuilder);
                }
            }
            service.applyFilter(service.queryBuilder);
            // Two 10 ms runs; the search itself starts from the listener when the animation ends.
            ObjectAnimator objectAnimator = ObjectAnimator. ofInt (service.progressBar, "progress", 0, 250);
            objectAnimator.setDuration(10);
            objectAnimator.setRepeatCount(1);
            objectAnimator.addListener(new SearchAnimationListenerB(service));
            objectAnimator.start();
        }
    }
}
