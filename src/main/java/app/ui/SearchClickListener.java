/*
 * Click handler that starts a word search from the floating widget. While nothing is loading it
 * enlarges the window, hides the keyboard, clears the result lists and builds an empty
 * ResultAdapter. It then turns the typed text into an uppercase letter query in queryBuilder,
 * adding any extra letters from the starts, contains and ends fields. Finally it starts a short
 * progress animation whose SearchAnimationListener, given the same service, receives its
 * callbacks.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;
import buscador.palabra.espanol.FloatWidgetService;
import buscador.palabra.espanol.R;

public final class SearchClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public SearchClickListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {

        int j, i;
        ObjectAnimator searchAnimation;

        // While a load is in progress the click only shows the Toast string and changes nothing
        // else.
        if (service.loading) {
            Toast.makeText(service, service.getText(R.string.Toast), Toast.LENGTH_SHORT).show();

        } else {
            service.resultsView.setVisibility(View.VISIBLE);
            // The cast applies to screenHeight before the integer math, so a 1920-pixel height
            // gives 1920 * 50 / 100 = 960; updateViewLayout then applies the new height.
            service.floatView.getLayoutParams().height = (int) service.screenHeight * 50 / 100;
            service.windowManager.updateViewLayout(service.floatView, service.floatParams);

            service.keyboardView.setVisibility(View.GONE);
            service.focusHolder.requestFocus();

            // The three lists are emptied before the new adapter is built over visibleItems, so it
            // starts with no items.
            service.candidates.clear();
            service.matches.clear();
            service.visibleItems.clear();

            service.resultAdapter = new ResultAdapter(service, service.visibleItems, (int) service.screenHeight, (int) service.screenWidth, "", "", "", "", service.groupByLength);

            service.resultAdapter.clearItems();

            // Count the '*' wildcards, stopping at 23
            service.starCount = 0;
            for (i = 0; i < service.queryInput.getText().length(); i++) {

                if (service.queryInput.getText().toString().charAt(i) == '*') {
                    service.starCount = service.starCount + 1;
                    // Breaking at 23 caps starCount at 23 however many stars were typed.
                    if (service.starCount == 23) {

                        break;
                    }
                }
            }


            service.prefixText.setLength(0);
            service.containsText.setLength(0);
            service.suffixText.setLength(0);
            service.queryBuilder.setLength(0);
            service.queryBuilder.append(service.queryInput.getText().toString().toUpperCase());

            // Walking from the end means deleteCharAt never shifts an index still to be visited;
            // characters that containsCharAt does not find in alphabet are dropped.
            for (i = service.queryBuilder.length() - 1; i >= 0; --i) {
                if (!StringUtils.containsCharAt(service.queryBuilder, i, service.alphabet)) {
                    service.queryBuilder.deleteCharAt(i);
                }

            }

            if (service.groupByLength) {
                // Grouped lists have no sort row, so the results take 63% of the screen rather
                // than 57%.
                service.resultsView.getLayoutParams().height = (int) service.screenHeight * 63 / 100;
                service.sortRow.setVisibility(View.GONE);
            } else {

                // With a 1920 by 1080 screen this gives 1920 * 57 / 100 = 1094 pixels of height
                // and a 756-pixel-wide bestWordText.
                service.resultsView.getLayoutParams().height = (int) service.screenHeight * 57 / 100;
                service.sortRow.setVisibility(View.VISIBLE);
                service.sortAzButton.setVisibility(View.VISIBLE);
                service.sortScoreButton.setVisibility(View.VISIBLE);
                service.bestWordText.getLayoutParams().width = (int) service.screenWidth * 70 / 100;
            }

            // replaceDigraphs runs once on the filtered input, then again below after any extra
            // letters are appended.
            service.replaceDigraphs(service.queryBuilder);

            service.patternText.setLength(0);
            service.patternText.append(service.startsInput.getText()).append(service.containsInput.getText()).append(service.endsInput.getText());
            if (service.patternText.length() > 0) {

                // Stars are removed back to front for the same index reason; only '*' is dropped
                // here, not other characters.
                for (j = service.patternText.length() - 1; j >= 0; --j) {

                    if (service.patternText.charAt(j) == '*') {
                        service.patternText.deleteCharAt(j);

                    }

                }

                // Extra letters are gathered in both modes but only join letters outside grouped
                // mode.
                if (!service.groupByLength) service.queryBuilder.append(service.patternText);

            }

            service.replaceDigraphs(service.queryBuilder);

            // Progress runs from 0 to 250 in 10 ms and repeats once, so it plays twice.
            searchAnimation = ObjectAnimator.ofInt(service.progressBar, "progress", 0, 250);
            searchAnimation.setDuration(10);
            searchAnimation.setRepeatCount(1);
            searchAnimation.addListener(new SearchAnimationListener(service));

            searchAnimation.start();
        }


    }


}
