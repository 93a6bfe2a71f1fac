/*
 * Starts a search from the floating panel; while service.loading is set it only shows a toast.
 * Otherwise it enlarges the panel, resets the result lists and adapter, and counts the wildcards.
 * It builds queryBuilder from the uppercased query, adding the combined pattern fields outside
 * groupByLength, and lays out the results area for the mode. The search runs when the short
 * progress animation ends, through SearchAnimationListener, which reads queryBuilder and
 * starCount.
 */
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
        if (service.loading) {
            Toast.makeText(service, service.getText(R.string.Toast), Toast.LENGTH_SHORT).show();
        } else {
            service.resultsView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams panelParams = service.floatView.getLayoutParams();
            panelParams.height = (int) service.screenHeight * 50 / 100;
            service.windowManager.updateViewLayout(service.floatView, service.floatParams);
            service.keyboardView.setVisibility(View.GONE);
            service.focusHolder.requestFocus();
            service.candidates.clear();
            service.matches.clear();
            service.visibleItems.clear();
            service.resultAdapter =  new ResultAdapter(service, service.visibleItems, (int) service.screenHeight, (int) service.screenWidth, "", "", "", "", service.groupByLength);
            service.resultAdapter.clearItems();
            service.starCount = 0;
            // counts the '*' wildcards of the query, stopping at 23
            for (int i = 0; i < service.queryInput.getText().length(); i++) {
                if (service.queryInput.getText().toString().charAt(i) == '*'){
                    if (++service.starCount == 23) {
                        break;
                    }
                }
            }
            service.prefixText.setLength(0);
            service.suffixText.setLength(0);
            service.containsText.setLength(0);
            service.queryBuilder.setLength(0);
            service.queryBuilder.append(service.queryInput.getText().toString().toUpperCase());
            // Walks backwards so a deletion never shifts a character not yet checked, removing
            // each one that StringUtils.containsCharAt rejects against alphabet.
            for (int i = service.queryBuilder.length() - 1; i >= 0; i = i - 1) {
                if(!StringUtils.containsCharAt(service.queryBuilder, i, service.alphabet)) {
                    service.queryBuilder.deleteCharAt(i);
                }
            }
            // groupByLength gives the list 63% of screen height and hides sortRow. Otherwise the
            // list gets 57%, sortRow shows both sort buttons and bestWordText is set to 70% width.
            if (service.groupByLength) {
                ViewGroup.LayoutParams resultsParams = service.resultsView.getLayoutParams();
                resultsParams.height = (int) service.screenHeight * 63 / 100;
                service.sortRow.setVisibility(View.GONE);
            }else {
                ViewGroup.LayoutParams resultsParams = service.resultsView.getLayoutParams();
                resultsParams.height = (int) service.screenHeight * 57 / 100;
                service.sortRow.setVisibility(View.VISIBLE);
                service.sortAzButton.setVisibility(View.VISIBLE);
                service.sortScoreButton.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams bestWordParams = service.bestWordText.getLayoutParams();
                bestWordParams.width = (int) service.screenWidth * 70 / 100;
            }
            // replaceDigraphs runs on the filtered query here and again after the pattern text is
            // appended, so appended text is converted too.
            service.replaceDigraphs(service.queryBuilder);
            service.patternText.setLength(0);
            // The pattern is built in the order starts, ends, contains: "A*", "" and "*O" give
            // "A**O".
            service.patternText.append(service.startsInput.getText()).append(service.endsInput.getText()).append(service.containsInput.getText());
            if (service.patternText.length() > 0) {
                for (int i = 0; i < service.patternText.length(); i++) {
                    // After a star is deleted, i steps back so the character that moved into its
                    // place is checked; "A**O" becomes "AO".
                    if (service.patternText.charAt(i) == '*') {
                        service.patternText.deleteCharAt(i);
                        i--;
                    }
                }
                if (!service.groupByLength) {
                    service.queryBuilder.append(service.patternText);
                }
            }
            service.replaceDigraphs(service.queryBuilder);
            // Progress runs from 0 to 250 over 10 ms with one repeat, so it plays twice before
            // onAnimationEnd starts the search.
            ObjectAnimator objectAnimator = ObjectAnimator. ofInt (service.progressBar, "progress", 0, 250);
            objectAnimator.setDuration(10);
            objectAnimator.setRepeatCount(1);
            objectAnimator.addListener(new SearchAnimationListener(service));
            objectAnimator.start();
        }
    }
}
