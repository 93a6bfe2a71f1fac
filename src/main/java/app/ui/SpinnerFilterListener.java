/*
 * Filters the current results to one word length chosen in lengthSpinner. Words come from matches
 * when patternText is non-empty, otherwise from candidates, and those of the chosen length go into
 * visibleItems. In groupByLength mode the count goes to bestWordText; otherwise it goes to
 * totalCountText, and bestWordText shows the best-scoring word. A new ResultAdapter with the
 * current highlight strings then replaces the list, and the spinner returns to entry 0.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import buscador.palabra.espanol.FloatWidgetService;

public class SpinnerFilterListener implements AdapterView.OnItemSelectedListener {
    public final SpannableStringBuilder countText;
    public final FloatWidgetService service;

    public SpinnerFilterListener(FloatWidgetService service, SpannableStringBuilder countText) {
        this.service = service;
        this.countText = countText;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 does no filtering; only the final reset to entry 0 runs.
        if (position != 0) {
            service.visibleItems.clear();
            service.resultAdapter =  new ResultAdapter(service, service.visibleItems, (int) service.screenHeight * 80 / 100, (int) service.screenWidth *80 / 100, "", "", "", "", service.groupByLength);
            service.resultAdapter.clearItems();
            int count = 0;
            if (service.patternText.length() > 0 && service.matches.size() > 0){
                for (int i = 0; i < service.matches.size(); i++) {
                    // The kept length is position + 1: position 4 keeps five-character words.
                    if (service.matches.get(i).length() == position + 1) {
                        count = count + 1;
                        service.visibleItems.add(new WordItem(service.matches.get(i)));
                    }
                }
            }
            // The two sources exclude each other, since one needs patternText non-empty and the
            // other needs it empty.
            if (service.patternText.length() == 0 && service.candidates.size() > 0){
                for (int i = 0; i < service.candidates.size(); i++) {
                    if (service.candidates.get(i).length() == position + 1) {
                        count = count + 1;
                        service.visibleItems.add(new WordItem(service.candidates.get(i)));
                    }
                }
            }

            // With groupByLength, the length label and count go into bestWordText, widened to 80%
            // of screen width, and both sort buttons are hidden.
            if (service.groupByLength) {
                service.sortRow.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams bestWordParams = service.bestWordText.getLayoutParams();
                bestWordParams.width = (int) service.screenWidth * 80 / 100;
                service.bestWordText.setText(service.lengthLabels.get(position) + " " + count);
                service.sortScoreButton.setVisibility(View.GONE);
                service.sortAzButton.setVisibility(View.GONE);
            }else {
                // countText is built as label, newline and count at 85% text size. It is handed to
                // totalCountText and then emptied, so the next selection starts from an empty
                // builder.
                countText.clear();
                countText.append(service.lengthLabels.get(position)).append("\n").append(String.valueOf(count));
                countText.setSpan(new RelativeSizeSpan(0.85f), 0, countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                service.totalCountText.setText(countText);
                countText.clear();
                ViewGroup.LayoutParams bestWordParams = service.bestWordText.getLayoutParams();
                bestWordParams.width = (int) service.screenWidth * 70 / 100;
                // the highest-scoring word is shown together with its score
                StringBuilder bestWord = new StringBuilder();
                bestWord.setLength(0);
                // Only a strictly higher score replaces the best, so ties keep the earliest word:
                // with scores 5, 8, 8 the first 8 wins. If no word scores above 0, the best word
                // stays empty and only its score is shown.
                int bestScore = 0;
                for (int i = 0; i < service.visibleItems.size(); i++) {
                    int score = service.scoreOf(service.visibleItems.get(i).word);
                    if (score > bestScore) {
                        bestWord.setLength(0);
                        bestWord.append(service.visibleItems.get(i).word);
                        bestScore = score;
                    }
                }
                service.bestWordText.setText(service.expandDigraphs(bestWord.toString() + "  " + service.scoreOf(bestWord.toString())));
            }
            // The adapter receives queryBuilder, prefixText, containsText and suffixText as
            // highlight strings, in that order.
            service.resultAdapter =  new ResultAdapter(service, service.visibleItems, (int) service.screenHeight * 80 / 100, (int) service.screenWidth * 80 / 100, service.queryBuilder.toString(), service.prefixText.toString(), service.containsText.toString(), service.suffixText.toString(), service.groupByLength);
            service.resultsView.setAdapter(service.resultAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(service);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            service.resultsView.setLayoutManager(layoutManager);
            service.lengthSpinner.setSelection(position);
        }
        // Runs for every selection, including after setSelection(position) above, so the spinner
        // shows entry 0 when this returns.
        service.lengthSpinner.setSelection(0);
    }

    /**
     * Nothing is done when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
