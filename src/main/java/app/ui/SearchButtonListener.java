/*
 * Runs the steps before a search on BiriciSayfa in a fixed order. It refuses while dur is set,
 * hides the soft keyboard, saves the bilgi preference once and counts searches for the
 * interstitial ad. It then adjusts the layout for hardMode, empties the result lists, and rebuilds
 * queryBuilder from Editgiris plus the Editilk, Editicinde and Editson letters. A short
 * progress-bar animation carries SearchResultsListener, and the animator is kept in the static
 * searchAnimation so stopSearch can cancel it before its listener runs.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

import app.util.StringUtils;

/**
 * Handles clicks on the search button.
 * Builds the query from the input fields, resets the result list and starts the progress animation.
 */
public final class SearchButtonListener
implements View.OnClickListener {
    public final BiriciSayfa page;
    // The search animation that the last click started
    public static ObjectAnimator searchAnimation;

    public SearchButtonListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        int index;
        // While words are still loading, a search is refused with a short toast, and
        // nothing is cleared.
        if (this.page.dur) {
            Toast.makeText(this.page, this.page.getText(R.string.Toast), Toast.LENGTH_SHORT).show();
            return;
        }
        ((InputMethodManager)this.page.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.page.Editgiris.getWindowToken(), 0);
        // infoFlag goes from 0 to 1 and is saved under "bilgi" on the first search only; later
        // clicks skip the write.
        if (this.page.infoFlag == 0) {
            this.page.infoFlag = 1;
            SharedPreferences.Editor editor = this.page.prefs.edit();
            editor.putInt("bilgi", this.page.infoFlag);
            editor.apply();
        }
        ++this.page.searchCount;
        // Every tenth search shows the ad and restarts the count. With no ad loaded, one is
        // requested and the count set to 9, so the next click reaches 10 again and retries.
        if (this.page.searchCount == 10) {
            if (this.page.interstitialAd != null) {
                this.page.interstitialAd.show(this.page);
                this.page.searchCount = 0;
            } else {
                this.page.loadInterstitialAd();
                this.page.searchCount = 9;
            }
        }
        // Outside both modes, the keyboard is hidden and the ad bar is pinned to the bottom at 8%
        // of screen height, e.g. 2000 px gives 160 px.
        if (!this.page.hardMode && !this.page.secondModeFlag) {
            this.page.keyboardLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)this.page.width, (int)this.page.height * 8 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.page.adLayout.setLayoutParams(layoutParams);
            this.page.Bgizli.requestFocus();
        }
        this.page.candidateWords.clear();
        this.page.matches.clear();
        this.page.goruntulenecekKelimelerListesi.clear();
        this.page.wordAdapter = new ResultAdapter(this.page, this.page.goruntulenecekKelimelerListesi, (int)this.page.height, (int)this.page.width, "", "", "", "", this.page.hardMode);
        this.page.wordAdapter.clearItems();
        this.page.starCount = 0;
        // Count the '*' wildcards in the input, stopping at 23
        index = 0;
        // Stops at the end of the text or at the 23rd '*', e.g. "A**B" leaves starCount at 2.
        do {
            if (index >= this.page.Editgiris.getText().length()) break;
            if (this.page.Editgiris.getText().toString().charAt(index) == '*') {
                if (++this.page.starCount == 23) break;
            }
            ++index;
        } while (true);
        this.page.prefixText.setLength(0);
        this.page.suffixText.setLength(0);
        this.page.containsText.setLength(0);
        this.page.queryBuilder.setLength(0);
        this.page.queryBuilder.append(this.page.Editgiris.getText().toString().toUpperCase());
        // Walks from the end, so deleteCharAt only shifts characters already checked; any
        // character containsCharAt doesn't accept against harf is dropped.
        index = this.page.queryBuilder.length() - 1;
        do {
            if (index < 0) break;
            if (!StringUtils.containsCharAt(this.page.queryBuilder, index, this.page.harf)) {
                this.page.queryBuilder.deleteCharAt(index);
            }
            --index;
        } while (true);
        if (this.page.hardMode) {
            // hardMode gives the list 63% of screen height, e.g. 1260 px of 2000, with Relativsira
            // hidden. Otherwise it gets 57%, 1140 px, with Relativsira, bd and az shown and
            // enbuyuk at 70% of width.
            this.page.recyclerView.getLayoutParams().height = (int)this.page.height * 63 / 100;
            this.page.Relativsira.setVisibility(View.GONE);
        } else {
            this.page.recyclerView.getLayoutParams().height = (int)this.page.height * 57 / 100;
            this.page.Relativsira.setVisibility(View.VISIBLE);
            this.page.bd.setVisibility(View.VISIBLE);
            this.page.az.setVisibility(View.VISIBLE);
            this.page.enbuyuk.getLayoutParams().width = (int)this.page.width * 70 / 100;
        }
        this.page.replaceDigraphs(this.page.queryBuilder);
        this.page.patternText.setLength(0);
        // The three fields are joined and every '*' removed. position advances only when nothing
        // was deleted, so runs of '*' go too, e.g. "C*", "" and "**A" give "CA". In hardMode the
        // result isn't added to the query.
        this.page.patternText.append(this.page.Editilk.getText()).append(this.page.Editicinde.getText()).append(this.page.Editson.getText());
        if (this.page.patternText.length() > 0) {
            int position = 0;
            while (position < this.page.patternText.length()) {
                if (this.page.patternText.charAt(position) == '*') {
                    this.page.patternText.deleteCharAt(position);
                    continue;
                }
                ++position;
            }
            if (!this.page.hardMode) {
                this.page.queryBuilder.append(this.page.patternText);
            }
        }
        // Called again so the letters just appended pass through replaceDigraphs as well.
        this.page.replaceDigraphs(this.page.queryBuilder);
        // Animates progress from 0 to 250 in 10 ms, played twice with one repeat;
        // SearchResultsListener is attached to it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this.page.progressBar, "progress", 0, 250);
        objectAnimator.setDuration(10L);
        objectAnimator.setRepeatCount(1);
        objectAnimator.addListener(new SearchResultsListener(this.page));
        objectAnimator.start();
        searchAnimation = objectAnimator;
    }

    // Stops the last search animation, if it still runs, without delivering its results
    public static void stopSearch() {
        // Listeners are removed first because cancel itself calls onAnimationCancel and
        // onAnimationEnd on any still attached.
        if (searchAnimation != null && searchAnimation.isRunning()) {
            searchAnimation.removeAllListeners();
            searchAnimation.cancel();
        }
    }

}
