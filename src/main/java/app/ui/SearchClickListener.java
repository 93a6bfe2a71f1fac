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

        // While a search is running only the toast is shown; no list, pattern or layout is reset.
        if (service.searchInProgress) {
            Toast.makeText(service, service.getText(R.string.Toast), Toast.LENGTH_SHORT).show();

        } else {
            service.resultsPanel.setVisibility(View.VISIBLE);
            // The height is cast to int before scaling, so a 1920.0 screen gives 1920 * 50 / 100 =
            // 960 pixels.
            service.floatingView.getLayoutParams().height = (int) service.screenHeight * 50 / 100;
            service.windowManager.updateViewLayout(service.floatingView, service.windowParams);

            service.keyboardPanel.setVisibility(View.GONE);
            service.focusHolder.requestFocus();

            // The three lists are emptied before the new adapter is built over resultList, so it
            // starts with no items.
            service.wordList.clear();
            service.matchList.clear();
            service.resultList.clear();

            service.resultAdapter = new ResultAdapter(service, service.resultList, (int) service.screenHeight, (int) service.screenWidth, "", "", "", "", service.simpleMode);

            service.resultAdapter.clearItems();

            // Count the '*' wildcards, stopping at 23
            service.wildcardCount = 0;
            for (i = 0; i < service.lettersInput.getText().length(); i++) {

                if (service.lettersInput.getText().toString().charAt(i) == '*') {
                    service.wildcardCount = service.wildcardCount + 1;
                    if (service.wildcardCount == 23) {

                        break;
                    }
                }
            }


            service.firstPattern.setLength(0);
            service.secondPattern.setLength(0);
            service.thirdPattern.setLength(0);
            service.letters.setLength(0);
            service.letters.append(service.lettersInput.getText().toString().toUpperCase());

            // Walking from the end lets deleteCharAt remove a character without shifting the
            // positions still to be checked. Upper-casing first means the alphabet check only ever
            // sees upper-case letters.
            for (i = service.letters.length() - 1; i >= 0; --i) {
                if (!StringUtils.containsCharAt(service.letters, i, service.alphabet)) {
                    service.letters.deleteCharAt(i);
                }

            }

            if (service.simpleMode) {
                // Simple mode has no extra panel, so the results take 63% of the screen rather
                // than 57%.
                service.resultsPanel.getLayoutParams().height = (int) service.screenHeight * 63 / 100;
                service.extraPanel.setVisibility(View.GONE);
            } else {

                service.resultsPanel.getLayoutParams().height = (int) service.screenHeight * 57 / 100;
                service.extraPanel.setVisibility(View.VISIBLE);
                service.extraLabel.setVisibility(View.VISIBLE);
                service.extraButton.setVisibility(View.VISIBLE);
                service.extraInputRow.getLayoutParams().width = (int) service.screenWidth * 70 / 100;
            }

            // prepareLetters runs once on the filtered input, then again below after any extra
            // letters are appended.
            service.prepareLetters(service.letters);

            service.extraLetters.setLength(0);
            service.extraLetters.append(service.firstExtraInput.getText()).append(service.secondExtraInput.getText()).append(service.thirdExtraInput.getText());
            if (service.extraLetters.length() > 0) {

                // Backward for the same reason as above; '*' is dropped from the extra letters.
                for (j = service.extraLetters.length() - 1; j >= 0; --j) {

                    if (service.extraLetters.charAt(j) == '*') {
                        service.extraLetters.deleteCharAt(j);

                    }

                }

                // Extra letters are gathered in both modes but only join letters outside simple
                // mode.
                if (!service.simpleMode) service.letters.append(service.extraLetters);

            }

            service.prepareLetters(service.letters);

            // It animates progress from 0 to 250 in 10 ms; repeatCount 1 plays it twice before the
            // listener's end callback.
            searchAnimation = ObjectAnimator.ofInt(service.progressBar, "progress", 0, 500 / 2);
            searchAnimation.setDuration(10);
            searchAnimation.setRepeatCount(1);
            searchAnimation.addListener(new SearchAnimationListener(service));

            searchAnimation.start();
        }


    }


}
