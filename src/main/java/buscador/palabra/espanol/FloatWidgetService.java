/*
 * Runs a floating word finder as overlay windows: a main panel, a draggable custom keyboard and a
 * small bubble that brings the panel back. onCreate sizes each view as a fraction of the screen's
 * pixel size, attaches listener objects that are given this service, and reads the word lists on a
 * background thread. collectMatches fills candidates with words that can be built from the query
 * letters plus a number of wildcards. updateResults sorts those words, filters them by the start,
 * contains and end fields, can insert length headers, and gives the rows to the RecyclerView
 * adapter. The digraphs typed as (CH), (RR) and (LL) are stored as lowercase c, r and l, shown
 * expanded again, and scored through letterValues.
 */
package buscador.palabra.espanol;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.IBinder;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SearchClickListener;
import app.ui.HideKeyboardClickListener;
import app.ui.ShowPanelFocusListener;
import app.ui.InsertLlClickListener;
import app.ui.KeyInsertListener;
import app.ui.MinimiseClickListener;
import app.ui.ClearButtonListener;
import app.ui.BackspaceLongClickListener;
import app.ui.FloatScoreSortClickListener;
import app.ui.ResultAdapter;
import app.ui.LengthDescComparator;
import app.ui.SpinnerFilterListener;
import app.ui.StartSearchListener;
import app.ui.WindowDragListener;
import app.ui.FocusTrackListener;
import app.ui.ModeSelectionListener;
import app.ui.TransparencyToggleListener;
import app.ui.InsertChClickListener;
import app.ui.DropDownAdapter;
import app.ui.StopServiceClickListener;
import app.ui.FloatAzSortClickListener;
import app.ui.SpinnerAdapter;
import app.ui.InsertRrListener;
import app.ui.FieldFocusListener;
import app.ui.WordItem;
import app.ui.model.SearchWord;
import app.ui.ScoredWord;
import app.ui.SecondFieldFocusListener;
import app.ui.BackspaceListener;
import app.ui.BackgroundStyler;
import app.ui.EnlargeClickListener;

import app.util.StringUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.graphics.Typeface.BOLD;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
import static android.view.WindowManager.LayoutParams.TYPE_PHONE;

/**
 * The fields are public, and each listener built in onCreate is given this service. The fields
 * therefore hold the state shared between those listeners and the methods here: views, window
 * layout params, word lists and text buffers.
 */
public class FloatWidgetService extends Service {

    // WindowManager for positioning the overlay
    public WindowManager windowManager;
    /**
     * Each overlay window keeps its own params object. The touch handlers change x, y or height on
     * that object and pass the same object back to updateViewLayout.
     */
    public WindowManager.LayoutParams floatParams, keyboardParams, bubbleParams;
    /**
     * Each character's index selects its score in letterValues, so both must stay 33 entries long
     * and in the same order. Lowercase c, r and l are the single-character forms that
     * replaceDigraphs writes and expandDigraphs reads. '(', ')' and '*' are included so that typed
     * markers and the wildcard survive the character cleaning in updateResults.
     */
    public String alphabet = "ABCDEFGHIJKLMNÑOPQRSTUWVXYZrcl()*";
    /**
     * startsInput, containsInput and endsInput feed prefixText, containsText and suffixText in
     * updateResults. queryInput is the main letter field.
     */
    public EditText containsInput, endsInput, startsInput, queryInput, focusHolder;
    public ImageView topImage, bottomImage;
    public RelativeLayout headerLayout, sortRow, progressLayout;
    public Spinner lengthSpinner, modeSpinner;
    /**
     * In collectMatches, a true value switches the search from allWords to plainWords followed by
     * digraphWords.
     */
    public boolean altMode = false;
    public TextView bestWordText, totalCountText, modeArrow, sortAzButton, sortScoreButton;
    // Section labels for the spinner
    public ArrayList<String> lengthLabels;
    // Header, panel and bubble buttons
    public Button cancelButton, transparencyButton, enlargeButton, dragButton,
            expandButton, minimiseButton, searchButton, clearButton, bubbleButton;

    // Letter scores, indexed like alphabet
    public int[] letterValues = {1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 1, 1, 3, 1, 8, 1, 3, 5, 1, 1, 1, 1, 1, 4, 8, 4, 10, 8, 5, 8, 0, 0, 0};
    /**
     * Root views of the two overlay windows that onCreate and setupKeyboard add to the window
     * manager.
     */
    public View floatView, keyboardView;
    public ProgressBar progressBar;
    // List of EditText fields
    public ArrayList<EditText> editTexts = new ArrayList<>();
    // Word lists for search data
    public final ArrayList<SearchWord> allWords = new ArrayList<>();
    /**
     * Lines from the first asset file that contain none of the lowercase markers c, r or l.
     * collectMatches stops at the first word that is too long, so this list must be in ascending
     * length order.
     */
    public ArrayList<SearchWord> plainWords = new ArrayList<>();
    /**
     * Every line of the second asset file. collectMatches scans it separately with its own early
     * stop, so it must also be in ascending length order.
     */
    public ArrayList<SearchWord> digraphWords = new ArrayList<>();
    // Items for the result adapter
    public final ArrayList<WordItem> visibleItems = new ArrayList<>();
    public final ArrayList<WordItem> sortedItems = new ArrayList<>();
    public final ArrayList<ScoredWord> scoredItems = new ArrayList<>();
    /**
     * Output of the filtering path in updateResults. Words are only appended to it, so it must be
     * empty before each call.
     */
    public final List<String> matches = new ArrayList<>();
    /**
     * Filled by collectMatches and read by updateResults. Both methods only add to it, so a new
     * search must start with an empty list.
     */
    public final List<String> candidates = new ArrayList<>();
    // Accumulated letter/pattern buffers
    public StringBuilder queryBuilder = new StringBuilder(), prefixText = new StringBuilder(), containsText = new StringBuilder();
    /**
     * updateResults only checks patternText for emptiness. Any non-empty content selects the
     * filtered path instead of listing every candidate.
     */
    public StringBuilder suffixText = new StringBuilder(), patternText = new StringBuilder();
    public int starCount = 0, stepCount = 1, transparencyState = 0;
    /**
     * Pixel sizes read from DisplayMetrics. Almost every width, height, margin and text size in
     * the file is a percentage of one of them.
     */
    public float screenHeight, screenWidth;
    public RecyclerView resultsView;
    public ResultAdapter resultAdapter;
    /**
     * When true, updateResults inserts length header rows and skips the best-word line, and
     * collectMatches reads plainWords and digraphWords.
     */
    public boolean groupByLength = false;
    /**
     * Stays true until the loader thread in onCreate has finished with both asset files, whether
     * they were read or failed.
     */
    public boolean loading = true;

    // Updates the visible result list based on current filters and grouping settings
    @SuppressLint("SetTextI18n")
    public void updateResults() {
        // The header walk below only inserts a header where the length changes, so words of equal
        // length must sit next to each other after this sort.
        Collections.sort(candidates, LengthDescComparator.instance);
        // With no pattern, every candidate is listed unfiltered.
        if (patternText.length() == 0) {
            if (candidates.size() == 0) {
                totalCountText.setText(getText(R.string.Kelimebulunmadı));
            }
            // The count is the number of words found. It is set before any header rows are
            // inserted, so the headers are not counted.
            if (candidates.size() != 0) {
                totalCountText.setText(getText(R.string.Toplamkelime).toString() + candidates.size());
            }
            if (groupByLength) {
                // Walks backwards so an insert at index leaves the lower, unvisited indices
                // unchanged. Example: CASAS, CASA, SA becomes "5 …", CASAS, "4 …", CASA, "2 …",
                // SA. A single word gets its header too.
                for (int index = candidates.size() - 1; index >= 0; index--) {
                    if (index > 0 && candidates.get(index).length() != candidates.get(index - 1).length()) {
                        // Inserting at index places the header just before the first word of the
                        // group that starts there. That word moves to index + 1, which the
                        // backward walk has already passed, so it is not checked again.
                        candidates.add(index, StringUtils.builderOf("").append(candidates.get(index).length()).append(" ").append(getText(R.string.harflikelimeler)).toString());
                    }
                    // The first group's header is added when the walk reaches index 0. Its length
                    // comes from the word still at index 0.
                    if (index == 0) {
                        candidates.add(0, StringUtils.builderOf("").append(candidates.get(0).length()).append(" ").append(getText(R.string.harflikelimeler)).toString());
                        StringBuilder cleaned = new StringBuilder(queryInput.getText().toString().toUpperCase());
                        for (int charIndex = cleaned.length() - 1; charIndex >= 0; charIndex--) {
                            if (!StringUtils.containsCharAt(cleaned, charIndex, alphabet)) {
                                cleaned.deleteCharAt(charIndex);
                            }
                        }
                    }
                }
            }
            // Each string, header rows included, becomes one WordItem. visibleItems is only
            // appended to here, so it must be empty before the call.
            for (int index = 0; index < candidates.size(); index++) {
                visibleItems.add(new WordItem(candidates.get(index)));
            }
            if (!groupByLength) {
                // Builds "word, two spaces, score" and then expands the markers. For example, the
                // candidate "CArO" scores C 3 + A 1 + r 8 + O 1 = 13, giving "CArO  13", which is
                // displayed as "CARRO  13".
                bestWordText.setText(expandDigraphs(bestWord(candidates)));
            }
            // A new adapter is created for every update and sized to 80% of the screen. For
            // example, a 2000 × 1080 screen gives 1600 × 864. Because no pattern was used, the
            // three pattern strings are passed as empty.
            resultAdapter = new ResultAdapter(this, visibleItems, (int) screenHeight * 80 / 100, (int) screenWidth * 80 / 100, queryBuilder.toString(), "", "", "", groupByLength);
            resultsView.setAdapter(resultAdapter);
            // A fresh vertical LinearLayoutManager is attached with each new adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            resultsView.setLayoutManager(layoutManager);
        }
        if (patternText.length() > 0) {
            // Each buffer is appended to, not replaced, so it must be empty before the call. After
            // the append, typed markers are collapsed. For example, "(CH)A" in the start field
            // becomes "cA", which matches how words are stored.
            prefixText.append(startsInput.getText());
            replaceDigraphs(prefixText);
            containsText.append(containsInput.getText());
            replaceDigraphs(containsText);
            suffixText.append(endsInput.getText());
            replaceDigraphs(suffixText);
            // Start-only filter. indexOf(prefix) == 0 means the word begins with the prefix.
            if (prefixText.length() > 0 && containsText.length() == 0 && suffixText.length() == 0) {
                for (int index = 0; index < candidates.size(); index++) {
                    if (candidates.get(index).indexOf(prefixText.toString()) == 0) {
                        matches.add(candidates.get(index));
                    }
                }
            }
            if (suffixText.length() > 0 && containsText.length() == 0 && prefixText.length() == 0) {
                for (int index = 0; index < candidates.size(); index++) {
                    // End test. For example, with "CASAS" and "AS", lastIndexOf returns 3 and 5 −
                    // 2 = 3, so it matches. The length check is needed because for "A" with "AB",
                    // lastIndexOf returns −1 and 1 − 2 is also −1.
                    if (candidates.get(index).lastIndexOf(suffixText.toString()) == candidates.get(index).length() - suffixText.length() && candidates.get(index).length() >= suffixText.length()) {
                        matches.add(candidates.get(index));
                    }
                }
                // suffixText is emptied after this end-only pass. The adapter below therefore
                // receives an empty suffix in this case, and the later branches that need a suffix
                // do not run.
                suffixText.setLength(0);
            }
            // Start and end together, with an empty contains field.
            if (suffixText.length() > 0 && containsText.length() == 0 && prefixText.length() > 0) {
                for (int index = 0; index < candidates.size(); index++) {
                    if (candidates.get(index).lastIndexOf(suffixText.toString()) == candidates.get(index).length() - suffixText.length() && candidates.get(index).length() >= suffixText.length() && candidates.get(index).indexOf(prefixText.toString()) == 0) {
                        matches.add(candidates.get(index));
                    }
                }
            }
            // Contains field without a wildcard: a plain substring test, combined with whichever
            // start and end fields are filled.
            if (containsText.length() > 0 && !containsText.toString().contains("*")) {
                // Removes every character that StringUtils.containsCharAt does not find in
                // alphabet. index-- revisits the position that now holds the next character, so
                // two rejected characters in a row are both removed.
                for (int index = 0; index < containsText.length(); index++) {
                    if (!StringUtils.containsCharAt(containsText, index, alphabet)) {
                        containsText.deleteCharAt(index);
                        index--;
                    }
                }
                // Contains only. String.contains takes the StringBuilder as a CharSequence and
                // tests for a substring.
                if (prefixText.length() == 0 && suffixText.length() == 0) {
                    for (int index = 0; index < candidates.size(); index++) {
                        if (candidates.get(index).contains(containsText)) {
                            matches.add(candidates.get(index));
                        }
                    }
                }
                // All three fields filled: the word must start with the prefix, end with the
                // suffix and contain the middle text.
                if (prefixText.length() > 0 && suffixText.length() > 0) {
                    for (int index = 0; index < candidates.size(); index++) {
                        if (candidates.get(index).lastIndexOf(suffixText.toString()) == candidates.get(index).length() - suffixText.length() && candidates.get(index).length() >= suffixText.length() && candidates.get(index).indexOf(prefixText.toString()) == 0 && candidates.get(index).contains(containsText)) {
                            matches.add(candidates.get(index));
                        }
                    }
                }
                // Start plus contains, with no end field.
                if (prefixText.length() > 0 && suffixText.length() == 0) {
                    for (int index = 0; index < candidates.size(); index++) {
                        if (candidates.get(index).indexOf(prefixText.toString()) == 0 && candidates.get(index).contains(containsText)) {
                            matches.add(candidates.get(index));
                        }
                    }
                }
                // End plus contains, with no start field.
                if (suffixText.length() > 0 && prefixText.length() == 0) {
                    for (int index = 0; index < candidates.size(); index++) {
                        if (candidates.get(index).lastIndexOf(suffixText.toString()) == candidates.get(index).length() - suffixText.length() && candidates.get(index).length() >= suffixText.length() && candidates.get(index).contains(containsText)) {
                            matches.add(candidates.get(index));
                        }
                    }
                }
            }
            // '*' in the contains pattern acts as a wildcard: letters of the word not in the pattern are masked
            if (containsText.length() > 0 && containsText.toString().contains("*")) {
                // The same cleaning as above. '*' is part of alphabet, so the wildcards are kept.
                for (int index = 0; index < containsText.length(); index++) {
                    if (!StringUtils.containsCharAt(containsText, index, alphabet)) {
                        containsText.deleteCharAt(index);
                        index--;
                    }
                }
                if (prefixText.length() == 0 && suffixText.length() == 0) {
                    for (int index = 0; index < candidates.size(); index++) {
                        StringBuilder pattern = new StringBuilder();
                        // A new pattern and masked buffer are built for every word, so nothing
                        // carries over from the previous word.
                        StringBuilder maskedWord = StringUtils.appendAndCreate(pattern, containsText);
                        maskedWord.append(candidates.get(index));
                        for (int charIndex = 0; charIndex < maskedWord.length(); charIndex++) {
                            // Each character of the masked text that indexOfCharAt does not find
                            // in pattern is replaced by '*'. The word matches when the masked text
                            // still contains pattern.
                            if (StringUtils.indexOfCharAt(maskedWord, charIndex, pattern) == -1) {
                                maskedWord.setCharAt(charIndex, '*');
                            }
                        }
                        if (maskedWord.toString().contains(pattern)) {
                            matches.add(candidates.get(index));
                        }
                    }
                }
                // Wildcard contains plus a start field.
                if (prefixText.length() > 0 && suffixText.length() == 0) {
                    for (int index = 0; index < candidates.size(); index++) {
                        StringBuilder pattern = new StringBuilder();
                        StringBuilder maskedWord = StringUtils.appendAndCreate(pattern, containsText);
                        maskedWord.append(candidates.get(index));
                        for (int charIndex = 0; charIndex < maskedWord.length(); charIndex++) {
                            if (StringUtils.indexOfCharAt(maskedWord, charIndex, pattern) == -1) {
                                maskedWord.setCharAt(charIndex, '*');
                            }
                        }
                        if (maskedWord.toString().contains(pattern) && candidates.get(index).indexOf(prefixText.toString()) == 0) {
                            matches.add(candidates.get(index));
                        }
                    }
                }
                // Wildcard contains plus an end field, using the same end test and length check as
                // above.
                if (prefixText.length() == 0 && suffixText.length() > 0) {
                    for (int index = 0; index < candidates.size(); index++) {
                        StringBuilder pattern = new StringBuilder();
                        StringBuilder maskedWord = StringUtils.appendAndCreate(pattern, containsText);
                        maskedWord.append(candidates.get(index));
                        for (int charIndex = 0; charIndex < maskedWord.length(); charIndex++) {
                            if (StringUtils.indexOfCharAt(maskedWord, charIndex, pattern) == -1) {
                                maskedWord.setCharAt(charIndex, '*');
                            }
                        }
                        if (maskedWord.toString().contains(pattern) && candidates.get(index).lastIndexOf(suffixText.toString()) == candidates.get(index).length() - suffixText.length() && candidates.get(index).length() >= suffixText.length()) {
                            matches.add(candidates.get(index));
                        }
                    }
                }
                // Wildcard contains with both a start and an end field.
                if (prefixText.length() > 0 && suffixText.length() > 0) {
                    for (int index = 0; index < candidates.size(); index++) {
                        StringBuilder pattern = new StringBuilder();
                        StringBuilder maskedWord = StringUtils.appendAndCreate(pattern, containsText);
                        maskedWord.append(candidates.get(index));
                        for (int charIndex = 0; charIndex < maskedWord.length(); charIndex++) {
                            if (StringUtils.indexOfCharAt(maskedWord, charIndex, pattern) == -1) {
                                maskedWord.setCharAt(charIndex, '*');
                            }
                        }
                        if (maskedWord.toString().contains(pattern) && candidates.get(index).lastIndexOf(suffixText.toString()) == candidates.get(index).length() - suffixText.length() && candidates.get(index).length() >= suffixText.length() && candidates.get(index).indexOf(prefixText.toString()) == 0) {
                            matches.add(candidates.get(index));
                        }
                    }
                }
            }
            // As in the unfiltered path, the count is taken before header rows are added.
            if (matches.size() == 0) {
                totalCountText.setText(getText(R.string.Kelimebulunmadı));
            }
            if (matches.size() != 0) {
                totalCountText.setText(getText(R.string.Toplamkelime).toString() + matches.size());
            }
            if (groupByLength) {
                // The same backward header walk as in the unfiltered path, applied to the filtered
                // matches.
                for (int index = matches.size() - 1; index >= 0; index--) {
                    if (index > 0 && matches.get(index).length() != matches.get(index - 1).length()) {
                        matches.add(index, StringUtils.builderOf("").append(matches.get(index).length()).append(" ").append(getText(R.string.harflikelimeler)).toString());
                    }
                    if (index == 0) {
                        matches.add(0, StringUtils.builderOf("").append(matches.get(0).length()).append(" ").append(getText(R.string.harflikelimeler)).toString());
                    }
                }
            }
            for (int index = 0; index < matches.size(); index++) {
                visibleItems.add(new WordItem(matches.get(index)));
            }
            // The best word is chosen only from the filtered matches.
            if (!groupByLength) {
                bestWordText.setText(expandDigraphs(bestWord(matches)));
            }
            // Unlike the unfiltered path, this adapter receives the cleaned prefix, contains and
            // suffix texts as they stand after filtering.
            resultAdapter = new ResultAdapter(this, visibleItems, (int) screenHeight * 80 / 100, (int) screenWidth * 80 / 100, queryBuilder.toString(), prefixText.toString(), containsText.toString(), suffixText.toString(), groupByLength);
            resultsView.setAdapter(resultAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            resultsView.setLayoutManager(layoutManager);
        }
    }

    // Collects matching words for the current query and filter state
    public void collectMatches(String query, int wildcards) {
        // Each query letter becomes a one-character string so it can be passed to contains and
        // indexOf on the word copy.
        ArrayList<String> letters = new ArrayList<>();
        for (int index = 0; index < query.length(); index++) {
            letters.add(Character.toString(query.charAt(index)));
        }
        StringBuilder source = new StringBuilder();
        // limit is the number of query letters. A word can use at most limit letters plus the
        // wildcards.
        int limit = query.length();
        // allWords is scanned only when both groupByLength and altMode are false. In every other
        // case this branch does nothing.
        if (groupByLength || altMode) {
        } else {
            for (int index = 0; index < allWords.size(); index++) {
                int wordSize = allWords.get(index).word.length();
                source.setLength(0);
                // A fresh copy of the word is made for each word, so deletions never touch the
                // stored SearchWord.
                source.append(allWords.get(index).word);
                // Only a word with between wildcards and wildcards + query length
                // letters can end up with exactly wildcards letters left.
                if (wildcards + limit >= wordSize && wildcards <= wordSize) {
                    for (int charIndex = 0; charIndex < limit; charIndex++) {
                        if (source.toString().contains(letters.get(charIndex))) {
                            // Removes the first occurrence only, so a repeated query letter uses
                            // up one occurrence each time. For example, query "CAS" with 1
                            // wildcard on "CASA": "ASA", then "SA", then "A". The length is 1, so
                            // the word is added, with the extra A covered by the wildcard.
                            source.deleteCharAt(source.toString().indexOf(letters.get(charIndex)));
                            // The length only shrinks, so this test passes at most once per word.
                            // A word of exactly wildcards letters never passes it after a
                            // deletion and is added by the next test instead.
                            if (source.length() == wildcards) {
                                candidates.add(allWords.get(index).word);
                            }
                        }
                    }
                }
                // Words no longer than wildcards are added without looking at their letters.
                if (wildcards >= wordSize) {
                    candidates.add(allWords.get(index).word);
                }
                // The list must be ordered by ascending word length. The first word longer than
                // wildcards + query length ends the scan, so a shorter word placed after it
                // would never be checked.
                if (wildcards + limit < wordSize) {
                    break;
                }
            }
        }
        // The grouped view searches plainWords and then digraphWords with the same test. Each list
        // ends at its own first word that is too long.
        if (groupByLength) {
            for (int index = 0; index < plainWords.size(); index++) {
                int wordSize = plainWords.get(index).word.length();
                source.setLength(0);
                source.append(plainWords.get(index).word);
                if (wildcards + limit >= wordSize && wildcards <= wordSize) {
                    for (int charIndex = 0; charIndex < limit; charIndex++) {
                        if (source.toString().contains(letters.get(charIndex))) {
                            source.deleteCharAt(source.toString().indexOf(letters.get(charIndex)));
                            if (source.length() == wildcards) {
                                candidates.add(plainWords.get(index).word);
                            }
                        }
                    }
                }
                if (wildcards >= wordSize) {
                    candidates.add(plainWords.get(index).word);
                }
                if (wildcards + limit < wordSize) {
                    break;
                }
            }
            // digraphWords has its own break, so a long word in plainWords does not stop this
            // scan.
            for (int index = 0; index < digraphWords.size(); index++) {
                int wordSize = digraphWords.get(index).word.length();
                source.setLength(0);
                source.append(digraphWords.get(index).word);
                if (wildcards + limit >= wordSize && wildcards <= wordSize) {
                    for (int charIndex = 0; charIndex < limit; charIndex++) {
                        if (source.toString().contains(letters.get(charIndex))) {
                            source.deleteCharAt(source.toString().indexOf(letters.get(charIndex)));
                            if (source.length() == wildcards) {
                                candidates.add(digraphWords.get(index).word);
                            }
                        }
                    }
                }
                if (wildcards >= wordSize) {
                    candidates.add(digraphWords.get(index).word);
                }
                if (wildcards + limit < wordSize) {
                    break;
                }
            }
        }
        // Grouped mode ends here. Without altMode, the allWords scan above was the only search.
        if (groupByLength || !altMode) {
            return;
        }
        // Reached only with altMode on and grouping off. It repeats the two-list scan of the
        // grouped branch.
        for (int index = 0; index < plainWords.size(); index++) {
            int wordSize = plainWords.get(index).word.length();
            source.setLength(0);
            source.append(plainWords.get(index).word);
            if (wildcards + limit >= wordSize && wildcards <= wordSize) {
                for (int charIndex = 0; charIndex < limit; charIndex++) {
                    if (source.toString().contains(letters.get(charIndex))) {
                        source.deleteCharAt(source.toString().indexOf(letters.get(charIndex)));
                        if (source.length() == wildcards) {
                            candidates.add(plainWords.get(index).word);
                        }
                    }
                }
            }
            if (wildcards >= wordSize) {
                candidates.add(plainWords.get(index).word);
            }
            if (wildcards + limit < wordSize) {
                break;
            }
        }
        // As above, the digraph list is checked separately after the plain list.
        for (int index = 0; index < digraphWords.size(); index++) {
            int wordSize = digraphWords.get(index).word.length();
            source.setLength(0);
            source.append(digraphWords.get(index).word);
            if (wildcards + limit >= wordSize && wildcards <= wordSize) {
                for (int charIndex = 0; charIndex < limit; charIndex++) {
                    if (source.toString().contains(letters.get(charIndex))) {
                        source.deleteCharAt(source.toString().indexOf(letters.get(charIndex)));
                        if (source.length() == wildcards) {
                            candidates.add(digraphWords.get(index).word);
                        }
                    }
                }
            }
            if (wildcards >= wordSize) {
                candidates.add(digraphWords.get(index).word);
            }
            if (wildcards + limit < wordSize) {
                break;
            }
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public void onCreate() {
        super.onCreate();
        // Reads the display size once. Later layout changes do not update screenHeight or
        // screenWidth.
        final WindowManager windowManager1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager1.getDefaultDisplay().getMetrics(metrics);
        // The cast applies before the multiplication, so sizes use integer arithmetic. For
        // example, a height of 2000 gives 2000 * 35 / 100 = 700 px for the panel.
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // Inflated with no parent because the view becomes the root of its own overlay window.
        floatView = LayoutInflater.from(this).inflate(R.layout.yenihayal, null);
        // TYPE_APPLICATION_OVERLAY is required from Android O (API 26). Older versions use
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE stops this window from taking key input focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            floatParams = new WindowManager.LayoutParams((int) screenWidth, (int) screenHeight * 35 / 100, TYPE_APPLICATION_OVERLAY, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            floatParams = new WindowManager.LayoutParams((int) screenWidth, (int) screenHeight * 35 / 100, TYPE_PHONE, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }
        // With CENTER | TOP, the window is centred horizontally and its y offset is measured from
        // the top of the screen.
        floatParams.gravity = Gravity.CENTER | Gravity.TOP;
        // windowManager must be set before addView and before setupKeyboard and setupBubble run,
        // because both add their own windows through it.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(floatView, floatParams);
        floatView.setBackgroundColor(Color.TRANSPARENT);

        //********************************************** banner **********************************************
        RelativeLayout bannerLayout = floatView.findViewById(R.id.banerRelativeLayout);
        // The banner row takes 6% of the screen height.
        bannerLayout.getLayoutParams().height = (int) screenHeight * 6 / 100;
        progressLayout = floatView.findViewById(R.id.Yhprogres);
        progressLayout.getLayoutParams().height = (int) screenHeight * 15 / 100;
        progressLayout.getLayoutParams().width = (int) screenHeight * 20 / 100;
        // The progress box is hidden until a listener shows it.
        progressLayout.setVisibility(View.INVISIBLE);
        new BackgroundStyler(progressLayout, (int) screenHeight * 30 / 100).applyInsetBackground(Color.parseColor("#f2f6fc"), 6, Color.BLACK, 0, 8, false);

        //********************************************** top ımage **********************************************
        topImage = floatView.findViewById(R.id.harkapilan);
        topImage.setBackgroundResource(R.drawable.aravetemizle);
        // The top image spans 90% of the width and starts 12% of the height down.
        topImage.getLayoutParams().width = (int) screenWidth * 90 / 100;
        ViewGroup.MarginLayoutParams topMargin = (ViewGroup.MarginLayoutParams) topImage.getLayoutParams();
        topMargin.setMargins(0, (int) screenHeight * 12 / 100, 0, 0);
        //********************************************** results view **********************************************
        resultsView = floatView.findViewById(R.id.Hrecycler_view);
        resultsView.getLayoutParams().width = (int) screenWidth * 80 / 100;
        // Results stay hidden until a search shows them. The list starts 26% of the height down,
        // below the input rows.
        resultsView.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams resultsMargin = (ViewGroup.MarginLayoutParams) resultsView.getLayoutParams();
        resultsMargin.setMargins(0, (int) screenHeight * 26 / 100, 0, 0);
        //********************************************** Head **********************************************
        headerLayout = floatView.findViewById(R.id.hayaleRtust);
        headerLayout.getLayoutParams().height = (int) screenHeight * 6 / 100;
        // The header row is set to twice the screen width.
        headerLayout.getLayoutParams().width = (int) screenWidth * 2;
        headerLayout.setBackgroundColor(Color.TRANSPARENT);
        focusHolder = floatView.findViewById(R.id.Hgizli);
        minimiseButton = floatView.findViewById(R.id.hayaleticon);
        // The header buttons are squares with a side of 6% of the screen height, which keeps them
        // square on any aspect ratio.
        minimiseButton.getLayoutParams().width = (int) screenHeight * 6 / 100;
        minimiseButton.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ViewGroup.MarginLayoutParams minimiseMargin = (ViewGroup.MarginLayoutParams) minimiseButton.getLayoutParams();
        minimiseMargin.setMargins((int) screenWidth * 10 / 100, 0, 0, 0);
        minimiseButton.setBackgroundResource(R.drawable.icon);
        // MinimiseClickListener receives this service and works through its public fields.
        minimiseButton.setOnClickListener(new MinimiseClickListener(this));
        dragButton = floatView.findViewById(R.id.hayaletgez);
        dragButton.getLayoutParams().width = (int) screenHeight * 6 / 100;
        dragButton.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ViewGroup.MarginLayoutParams dragMargin = (ViewGroup.MarginLayoutParams) dragButton.getLayoutParams();
        // The left margin subtracts half the button's side, which is 3% of the height. For
        // example, 1080 × 2000 gives 351 − 60 = 291 px.
        dragMargin.setMargins((int) screenWidth * 325 / 1000 - (int) screenHeight * 3 / 100, 0, 0, 0);
        dragButton.setBackgroundResource(R.drawable.kay2);
        // Dragging this button moves the panel through WindowDragListener.
        dragButton.setOnTouchListener(new WindowDragListener(this));
        enlargeButton = floatView.findViewById(R.id.hayaletbuyut);
        enlargeButton.getLayoutParams().width = (int) screenHeight * 6 / 100;
        enlargeButton.getLayoutParams().height = (int) screenHeight * 6 / 100;
        enlargeButton.setBackgroundResource(R.drawable.dar);
        enlargeButton.setOnClickListener(new EnlargeClickListener(this));
        transparencyButton = floatView.findViewById(R.id.hayaletrasp);
        transparencyButton.getLayoutParams().width = (int) screenHeight * 6 / 100;
        transparencyButton.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ViewGroup.MarginLayoutParams transparencyMargin = (ViewGroup.MarginLayoutParams) transparencyButton.getLayoutParams();
        // Mirrors the drag button's margin on the right-hand side, using the same half-button
        // subtraction.
        transparencyMargin.setMargins(0, 0, (int) screenWidth * 325 / 1000 - (int) screenHeight * 3 / 100, 0);
        transparencyButton.setBackgroundResource(R.drawable.trans2);
        transparencyButton.setOnClickListener(new TransparencyToggleListener(this));
        cancelButton = floatView.findViewById(R.id.hayaletcik);
        cancelButton.getLayoutParams().width = (int) screenHeight * 6 / 100;
        cancelButton.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ViewGroup.MarginLayoutParams cancelMargin = (ViewGroup.MarginLayoutParams) cancelButton.getLayoutParams();
        cancelMargin.setMargins(0, 0, (int) screenWidth * 10 / 100, 0);
        cancelButton.setBackgroundResource(R.drawable.cancel);
        // The cancel button stops the service, which leads to onDestroy.
        cancelButton.setOnClickListener(new StopServiceClickListener(this));

        //********************************************** bottom ımage **********************************************
        bottomImage = floatView.findViewById(R.id.Harkapilan);
        bottomImage.getLayoutParams().width = (int) screenWidth * 90 / 100;
        bottomImage.getLayoutParams().height = (int) screenHeight * 21 / 100;
        new BackgroundStyler(bottomImage, (int) screenHeight * 30 / 100).applyInsetBackground(Color.parseColor("#f2f6fc"), 6, Color.BLACK, Color.BLACK, 8, false);
        //********************************************** Spinner Game Mode **********************************************
        modeArrow = floatView.findViewById(R.id.HSpinneroyunustu);
        modeArrow.getLayoutParams().width = (int) screenHeight * 2 / 100;
        modeArrow.getLayoutParams().height = (int) screenHeight * 2 / 100;
        modeArrow.setBackgroundResource(R.drawable.ok3);
        ViewGroup.MarginLayoutParams modeArrowMargin = (ViewGroup.MarginLayoutParams) modeArrow.getLayoutParams();
        // The arrow is placed with small margins of 2.5% of the width and 4% of the height.
        modeArrowMargin.setMargins((int) screenWidth * 25 / 1000, (int) screenHeight * 40 / 1000, 0, 0);

        modeSpinner = floatView.findViewById(R.id.HSpinneroyun);
        modeSpinner.getLayoutParams().width = (int) screenWidth * 15 / 100;
        modeSpinner.getLayoutParams().height = (int) screenHeight * 55 / 1000;
        new BackgroundStyler(modeSpinner, (int) screenHeight * 18 / 100).applyStrokedBackground(3, Color.parseColor("#001010"), Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);
        // From KITKAT_WATCH (API 20) the drop-down opens with no offset. Older versions shift it
        // up by the spinner's own height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            modeSpinner.setDropDownVerticalOffset(0);
        } else {
            modeSpinner.setDropDownVerticalOffset(-(int) screenHeight * 55 / 1000);
        }
        ViewGroup.MarginLayoutParams modeSpinnerMargin = (ViewGroup.MarginLayoutParams) modeSpinner.getLayoutParams();
        modeSpinnerMargin.setMargins((int) screenWidth * 18 / 1000, (int) screenHeight * 13 / 1000, 0, 0);
        // The popup uses a bottom-to-top grey gradient with a corner radius of 1.2% of the height
        // (24 px on a 2000 px screen), wrapped in a LayerDrawable.
        GradientDrawable dropdownDrawable = new GradientDrawable();
        dropdownDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        dropdownDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        dropdownDrawable.setShape(GradientDrawable.RECTANGLE);
        dropdownDrawable.setCornerRadius(screenHeight * 12 / 1000);
        dropdownDrawable.setColors(new int[]{Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080")});
        dropdownDrawable.setStroke(3, Color.parseColor("#001010"));
        Drawable[] layers = {dropdownDrawable};
        LayerDrawable popupLayers = new LayerDrawable(layers);
        modeSpinner.setPopupBackgroundDrawable(popupLayers);
        // The labels are empty, so each game mode shows only its icon.
        String[] modeLabels = {"", "", ""};
        int[] iconIds = {R.drawable.scrable, R.drawable.wow, R.drawable.alp};
        // The adapter gets the screen size as ints and the icon ids in the same order as the
        // labels.
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(FloatWidgetService.this, iconIds, modeLabels, (int) screenHeight, (int) screenWidth, 2);
        modeSpinner.setAdapter(spinnerAdapter);
        // ModeSelectionListener is given this service.
        modeSpinner.setOnItemSelectedListener(new ModeSelectionListener(FloatWidgetService.this));
        //********************************************** Query Input **********************************************
        queryInput = floatView.findViewById(R.id.HEditgiris);
        // The query field is 68% wide and 5.5% high, with an 8% left margin.
        queryInput.getLayoutParams().width = (int) screenWidth * 68 / 100;
        queryInput.getLayoutParams().height = (int) screenHeight * 55 / 1000;
        ViewGroup.MarginLayoutParams queryMargin = (ViewGroup.MarginLayoutParams) queryInput.getLayoutParams();
        queryMargin.setMargins((int) screenWidth * 8 / 100, (int) screenHeight * 13 / 1000, 0, 0);
        GradientDrawable queryBackground = new GradientDrawable();
        queryBackground.setShape(GradientDrawable.RECTANGLE);
        queryBackground.setStroke(4, Color.BLACK);
        // The radius is 6% of 40% of the height. For example, 2000 px gives 800 * 0.06 = 48 px.
        queryBackground.setCornerRadius(((int) screenHeight * 40 / 100) * 6.0F / 100.0F);
        queryBackground.setColor(Color.parseColor("#E9E9E9"));
        queryInput.setBackground(queryBackground);
        queryInput.setInputType(InputType.TYPE_CLASS_TEXT);
        queryInput.setTextColor(Color.BLACK);
        // COMPLEX_UNIT_PX uses the value as raw pixels, so the text size is 3% of the screen
        // height.
        queryInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 3 / 100);
        queryInput.setTypeface(null, BOLD);
        // The search icon is sized to a fixed 60 × 60 px regardless of screen size.
        Drawable searchIcon = getResources().getDrawable(android.R.drawable.ic_menu_search);
        searchIcon.setBounds(0, 0, 60, 60);
        queryInput.setCompoundDrawables(searchIcon, null, null, null);
        queryInput.setPadding(0, (int) screenHeight / 100, 0, 4);
        SpannableStringBuilder hintText = new SpannableStringBuilder();
        hintText.append(getText(R.string.Giris));
        // The hint is drawn at 75% of the text size.
        hintText.setSpan(new RelativeSizeSpan(0.75f), 0, getText(R.string.Giris).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        queryInput.setHint(hintText);
        queryInput.setTextAlignment(17);
        // ShowPanelFocusListener is attached to the query field's focus changes.
        queryInput.setOnFocusChangeListener(new ShowPanelFocusListener(FloatWidgetService.this));

        //********************************************** Starts Input **********************************************
        startsInput = floatView.findViewById(R.id.HEditilk);
        startsInput.setGravity(Gravity.CENTER);
        // Each of the three pattern fields is 22.5% of the width. Together they take 67.5% of the
        // row.
        startsInput.getLayoutParams().width = (int) screenWidth * 225 / 1000;
        startsInput.getLayoutParams().height = (int) screenHeight * 55 / 1000;
        ViewGroup.MarginLayoutParams startsMargin = (ViewGroup.MarginLayoutParams) startsInput.getLayoutParams();
        startsMargin.setMargins((int) screenWidth * 8 / 100, (int) screenHeight * 5 / 1000, 0, 0);
        // FocusTrackListener is attached to the start field's focus changes.
        startsInput.setOnFocusChangeListener(new FocusTrackListener(FloatWidgetService.this));
        GradientDrawable startsGradientDrawable = new GradientDrawable();
        startsGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        startsGradientDrawable.setStroke(4, Color.BLACK);
        // This radius uses 20% of the height, half the base used for the query field, so the
        // smaller fields get smaller corners.
        startsGradientDrawable.setCornerRadius(((int) screenHeight * 20 / 100) * 6.0F / 100.0F);
        startsGradientDrawable.setColor(Color.parseColor("#E9E9E9"));
        startsInput.setBackground(startsGradientDrawable);
        startsInput.setTextColor(Color.BLACK);
        // The hint colours differ per field: green with an alpha of 0x80 here, red and blue with
        // 0x70 in the next two fields.
        startsInput.setHintTextColor(Color.parseColor("#8000FF00"));
        startsInput.setLineSpacing(0, 0.7f);
        // hintText is cleared and refilled for each hint. It is later handed to
        // SpinnerFilterListener still holding the ends-field hint.
        hintText.clear();
        hintText.append(getText(R.string.Baslayan));
        hintText.setSpan(new RelativeSizeSpan(0.7f), 0, getText(R.string.Baslayan).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startsInput.setHint(hintText);
        // Capitalises the first letter of each word typed into the field.
        startsInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        startsInput.setTypeface(null, BOLD);
        startsInput.setPadding(5, 0, 5, 0);

        //********************************************** Contains Input **********************************************
        containsInput = floatView.findViewById(R.id.HEditicinde);
        containsInput.getLayoutParams().width = (int) screenWidth * 225 / 1000;
        containsInput.getLayoutParams().height = (int) screenHeight * 55 / 1000;
        ViewGroup.MarginLayoutParams containsMargin = (ViewGroup.MarginLayoutParams) containsInput.getLayoutParams();
        containsMargin.setMargins((int) screenWidth * 3 / 1000, (int) screenHeight * 5 / 1000, 0, 0);
        containsInput.setGravity(Gravity.CENTER);
        GradientDrawable containsGradientDrawable = new GradientDrawable();
        containsGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        containsGradientDrawable.setStroke(4, Color.BLACK);
        containsGradientDrawable.setCornerRadius(((int) screenHeight * 20 / 100) * 6.0F / 100.0F);
        containsGradientDrawable.setColor(Color.parseColor("#E9E9E9"));
        containsInput.setBackground(containsGradientDrawable);
        containsInput.setTextColor(Color.BLACK);
        containsInput.setHintTextColor(Color.parseColor("#70ff0000"));
        // SecondFieldFocusListener is attached to the contains field.
        containsInput.setOnFocusChangeListener(new SecondFieldFocusListener(FloatWidgetService.this));
        hintText.clear();
        hintText.append(getText(R.string.icinde));
        hintText.setSpan(new RelativeSizeSpan(0.8f), 0, getText(R.string.icinde).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        containsInput.setHint(hintText);
        containsInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        containsInput.setTypeface(null, BOLD);
        containsInput.setPadding(5, 0, 5, 0);
        //********************************************** Ends Input **********************************************
        endsInput = floatView.findViewById(R.id.HEditson);
        endsInput.getLayoutParams().width = (int) screenWidth * 225 / 1000;
        endsInput.getLayoutParams().height = (int) screenHeight * 55 / 1000;
        ViewGroup.MarginLayoutParams endsMargin = (ViewGroup.MarginLayoutParams) endsInput.getLayoutParams();
        endsMargin.setMargins((int) screenWidth * 3 / 1000, (int) screenHeight * 5 / 1000, 0, 0);
        GradientDrawable endsGradientDrawable = new GradientDrawable();
        endsGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        endsGradientDrawable.setStroke(4, Color.BLACK);
        endsGradientDrawable.setCornerRadius(((int) screenHeight * 20 / 100) * 6.0F / 100.0F);
        endsGradientDrawable.setColor(Color.parseColor("#E9E9E9"));
        endsInput.setBackground(endsGradientDrawable);
        endsInput.setGravity(Gravity.CENTER);
        endsInput.setLineSpacing(0, 0.7f);
        endsInput.setTextColor(Color.BLACK);
        endsInput.setHintTextColor(Color.parseColor("#700000ff"));
        // FieldFocusListener is attached to the end field.
        endsInput.setOnFocusChangeListener(new FieldFocusListener(FloatWidgetService.this));
        hintText.clear();
        hintText.append(getText(R.string.Biten));
        // The end-field hint is drawn at 60% size, smaller than the 70% and 80% used for the other
        // two fields.
        hintText.setSpan(new RelativeSizeSpan(0.6f), 0, getText(R.string.Biten).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        endsInput.setHint(hintText);
        endsInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        endsInput.setTypeface(null, BOLD);
        endsInput.setPadding(5, 0, 5, 0);

        //********************************************** Search Button **********************************************
        searchButton = floatView.findViewById(R.id.Hbul);
        searchButton.getLayoutParams().width = (int) screenWidth * 24 / 100;
        searchButton.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ViewGroup.MarginLayoutParams searchMargin = (ViewGroup.MarginLayoutParams) searchButton.getLayoutParams();
        searchMargin.setMargins((int) screenWidth * 8 / 100, (int) screenHeight * 10 / 1000, 0, 0);
        new BackgroundStyler(searchButton, (int) screenHeight * 20 / 100).applyStrokedBackground(3, Color.parseColor("#001010"), Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);
        searchButton.setGravity(Gravity.CENTER);
        searchButton.setText(getText(R.string.Bul));
        searchButton.setTextColor(Color.WHITE);
        searchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 20 / 1000);
        searchButton.setTypeface(null, BOLD);
        // StartSearchListener is given this service to start a search.
        searchButton.setOnClickListener(new StartSearchListener(FloatWidgetService.this));

        //********************************************** Clear Button **********************************************
        clearButton = floatView.findViewById(R.id.Htemiz);
        clearButton.setText(getText(R.string.Temizle));
        clearButton.getLayoutParams().width = (int) screenWidth * 24 / 100;
        clearButton.getLayoutParams().height = (int) screenHeight * 6 / 100;
        ViewGroup.MarginLayoutParams clearMargin = (ViewGroup.MarginLayoutParams) clearButton.getLayoutParams();
        clearMargin.setMargins(0, (int) screenHeight * 10 / 1000, (int) screenWidth * 8 / 100, 0);
        new BackgroundStyler(clearButton, (int) screenHeight * 20 / 100).applyStrokedBackground(3, Color.parseColor("#001010"), Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);
        clearButton.setTextColor(Color.WHITE);
        clearButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 20 / 1000);
        clearButton.setTypeface(null, BOLD);
        // ClearButtonListener is given this service.
        clearButton.setOnClickListener(new ClearButtonListener(FloatWidgetService.this));
        //********************************************** Total Word Count Text **********************************************
        totalCountText = floatView.findViewById(R.id.Htoplamkelime);
        totalCountText.getLayoutParams().width = (int) screenHeight * 40 / 100;
        totalCountText.setTextColor(Color.BLACK);
        totalCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 2 / 100);
        totalCountText.setGravity(Gravity.CENTER);
        totalCountText.setTypeface(null, BOLD);
        // This placeholder count text is replaced by updateResults after each search.
        totalCountText.setText("Toplam Kelime\n");
        lengthLabels = new ArrayList<String>();
        // Entry 0 is the heading label. Entry k for k ≥ 1 names length k + 1, because the loop
        // starts at 2.
        lengthLabels.add(StringUtils.builderOf("").append(getText(R.string.spinerbaslık)).toString());
        // Produces 14 labels for lengths 2 to 15 by replacing the token "rakam" in the string
        // resource with the number.
        for (int index = 2; index < 16; index++) {
            lengthLabels.add(getText(R.string.spinerkisim).toString().replace("rakam", "" + index));
        }
        lengthSpinner = floatView.findViewById(R.id.HSpinner);
        lengthSpinner.setBackgroundResource(R.drawable.kelimeuzu);
        lengthSpinner.getLayoutParams().height = (int) screenHeight * 55 / 1000;
        lengthSpinner.getLayoutParams().width = (int) screenWidth * 15 / 100;
        // Top padding equals the spinner's own height, which pushes the spinner's content below
        // its visible area.
        lengthSpinner.setPadding(0, (int) screenHeight * 55 / 1000, 0, 0);
        ViewGroup.MarginLayoutParams lengthMargin = (ViewGroup.MarginLayoutParams) lengthSpinner.getLayoutParams();
        lengthMargin.setMargins((int) screenWidth * 15 / 1000, (int) screenHeight * 6 / 1000, 0, 0);
        // The drop-down is 40% of the width and opens one spinner height below it.
        lengthSpinner.setDropDownWidth((int) screenWidth * 40 / 100);
        lengthSpinner.setDropDownVerticalOffset((int) screenHeight * 55 / 1000);
        DropDownAdapter dropDownAdapter = new DropDownAdapter(this, this, android.R.layout.simple_list_item_1, lengthLabels);
        lengthSpinner.setAdapter(dropDownAdapter);
        // hintText still holds the end-field hint here, because it was last refilled for that
        // field.
        lengthSpinner.setOnItemSelectedListener(new SpinnerFilterListener(FloatWidgetService.this, hintText));

        //********************************************** Sort Action Buttons **********************************************
        sortRow = floatView.findViewById(R.id.HRelativsira);
        sortRow.getLayoutParams().height = (int) screenHeight * 5 / 100;
        sortRow.getLayoutParams().width = (int) screenWidth;
        // The sort row starts invisible and sits 21% of the height down.
        sortRow.setVisibility(View.INVISIBLE);
        ViewGroup.MarginLayoutParams sortRowMargin = (ViewGroup.MarginLayoutParams) sortRow.getLayoutParams();
        sortRowMargin.setMargins(0, (int) screenHeight * 21 / 100, 0, 0);

        sortAzButton = floatView.findViewById(R.id.Haz);
        sortAzButton.getLayoutParams().height = ((int) screenHeight * 5 / 100);
        sortAzButton.getLayoutParams().width = ((int) screenHeight * 5 / 100);
        sortAzButton.setBackgroundResource(R.drawable.az);
        // FloatAzSortClickListener and FloatScoreSortClickListener are the two sort actions for
        // the result list.
        sortAzButton.setOnClickListener(new FloatAzSortClickListener(FloatWidgetService.this));

        bestWordText = floatView.findViewById(R.id.Henbuyuk);
        bestWordText.getLayoutParams().height = ((int) screenHeight * 5 / 100);
        bestWordText.getLayoutParams().width = ((int) screenWidth * 65 / 100);
        bestWordText.setBackgroundResource(R.drawable.recbaslik);
        ViewGroup.MarginLayoutParams bestWordMargin = (ViewGroup.MarginLayoutParams) bestWordText.getLayoutParams();
        bestWordMargin.setMargins((int) screenWidth / 100, 0, (int) screenWidth / 100, 0);
        bestWordText.setTextColor(Color.BLACK);
        bestWordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 3 / 100);
        bestWordText.setGravity(Gravity.CENTER);
        bestWordText.setTypeface(null, BOLD);

        sortScoreButton = floatView.findViewById(R.id.Hbd);
        sortScoreButton.getLayoutParams().height = ((int) screenHeight * 5 / 100);
        sortScoreButton.getLayoutParams().width = ((int) screenHeight * 5 / 100);
        sortScoreButton.setBackgroundResource(R.drawable.bd);
        sortScoreButton.setOnClickListener(new FloatScoreSortClickListener(this));
        // These must run after floatView is added and windowManager is set. setupKeyboard and
        // setupBubble add their own windows through it.
        setupExpandButton();
        setupKeyboard();
        setupBubble();
        progressBar = floatView.findViewById(R.id.progressBarfloat);
        progressBar.setVisibility(View.INVISIBLE);
        // The word lists are filled off the main thread. loading becomes false only after both
        // files have been attempted.
        new Thread() {
            @Override
            public void run() {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("asp.txt")));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) break;
                        // Only lowercase c, r and l are tested, so a line without digraph markers
                        // goes to plainWords. Every line also goes to allWords.
                        if (!line.contains("c") && !line.contains("r") && !line.contains("l")) {
                            plainWords.add(new SearchWord(line));
                        }
                        allWords.add(new SearchWord(line));
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("crlkelimeler3.txt")));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) break;
                        // Every line of the second file is added to digraphWords without any
                        // check.
                        digraphWords.add(new SearchWord(line));
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Written from the loader thread after both files are done.
                FloatWidgetService.this.loading = false;
            }
        }.start();
        // Loads an ad into the banner view in the panel layout.
        AdView adView = floatView.findViewById(R.id.hayaletadview);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adView.loadAd(requestBuilder.build());
    }

    @SuppressLint("SetTextI18n")
    public void addKeys(GridLayout gridLayout, String letters) {
        // Builds one key per character of letters, in order.
        for (int i = 0; i < letters.length(); i++) {
            TextView textView = new TextView(this);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Keys are 1/11 of the width and 1.5 times as tall. For example, 1080 px gives 98 ×
            // 147 px. A ten-key row fills 10/11 of the width.
            layoutParams.height = (int) screenWidth * 3 / 22;
            layoutParams.width = ((int) screenWidth) / 11;
            // Each key's listener gets the key's own TextView so it can read the letter shown.
            textView.setOnClickListener(new KeyInsertListener(FloatWidgetService.this, textView));
            new BackgroundStyler(textView, 5).applyPressedBackground(Color.parseColor("#808080"), Color.parseColor("#404040"), Color.parseColor("#101010"));
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(null, BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setVisibility(View.VISIBLE);
            layoutParams.setGravity(Gravity.CENTER);
            textView.setText(letters.charAt(i) + "");
            // Key i goes into column i of the grid row.
            layoutParams.columnSpec = GridLayout.spec(i);
            textView.setLayoutParams(layoutParams);
            gridLayout.addView(textView);
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams", "SetTextI18n", "UseCompatLoadingForDrawables"})
    public void setupKeyboard() {
        // The keyboard is a second overlay window. It is needed because the panel window is
        // created with FLAG_NOT_FOCUSABLE and so does not take key focus itself.
        keyboardView = LayoutInflater.from(this).inflate(R.layout.klavye, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyboardParams = new WindowManager.LayoutParams((int) screenWidth * 95 / 100, WindowManager.LayoutParams.WRAP_CONTENT, TYPE_APPLICATION_OVERLAY, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            keyboardParams = new WindowManager.LayoutParams((int) screenWidth * 95 / 100, WindowManager.LayoutParams.WRAP_CONTENT, TYPE_PHONE, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }
        // With CENTER gravity, x and y are offsets from the screen centre. The keyboard starts one
        // tenth of the height below it.
        keyboardParams.gravity = Gravity.CENTER;
        keyboardParams.x = 0;
        keyboardParams.y = (int) screenHeight / 10;
        windowManager.addView(keyboardView, keyboardParams);
        keyboardView.setBackgroundResource(R.drawable.aramamenu);
        // The keyboard starts hidden.
        keyboardView.setVisibility(View.GONE);
        TextView keyboardHandle = keyboardView.findViewById(R.id.klavyetutunma);
        keyboardHandle.getLayoutParams().width = (int) screenHeight * 5 / 100;
        keyboardHandle.getLayoutParams().height = (int) screenHeight * 5 / 100;
        keyboardHandle.setBackgroundResource(R.drawable.kay2);
        keyboardHandle.setGravity(Gravity.CENTER);
        // Drags the keyboard window. ACTION_DOWN records the window origin and the raw touch
        // point, and each ACTION_MOVE adds the finger's movement to that origin.
        keyboardHandle.setOnTouchListener(new View.OnTouchListener() {
            private int initialX, initialY;
            private float touchX, touchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = keyboardParams.x;
                        initialY = keyboardParams.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, a touch down at (500, 800) with the window at (0, 200) that
                        // moves to (540, 760) gives x = 40 and y = 160.
                        keyboardParams.x = initialX + (int) (event.getRawX() - touchX);
                        keyboardParams.y = initialY + (int) (event.getRawY() - touchY);
                        // The changed params only take effect once they are passed back to the
                        // window manager.
                        windowManager.updateViewLayout(keyboardView, keyboardParams);
                        return true;
                    default:
                        return false;
                }
                return true;
            }
        });

        TextView keyboardCancel = keyboardView.findViewById(R.id.klavyecancel);
        keyboardCancel.getLayoutParams().width = (int) screenHeight * 5 / 100;
        keyboardCancel.getLayoutParams().height = (int) screenHeight * 5 / 100;
        keyboardCancel.setBackgroundResource(R.drawable.cancel);
        // HideKeyboardClickListener is attached to the keyboard's cancel key.
        keyboardCancel.setOnClickListener(new HideKeyboardClickListener(this));

        SpannableStringBuilder keyLabel = new SpannableStringBuilder();
        // The key label is the typed marker followed by a digit drawn at 70% size. The digit is
        // the letterValues score of c, which is 5.
        keyLabel.append("(CH)5");
        keyLabel.setSpan(new RelativeSizeSpan(0.7f), keyLabel.length() - 1, keyLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeLayout firstRow = keyboardView.findViewById(R.id.maingirid1);
        firstRow.getLayoutParams().width = (int) screenWidth;
        TextView ch = keyboardView.findViewById(R.id.kCh);
        ch.getLayoutParams().height = (int) screenHeight * 7 / 100;
        ch.getLayoutParams().width = (int) screenHeight * 6 / 100;
        new BackgroundStyler(ch, (int) screenHeight * 10 / 100).applyStrokedBackground(3, Color.parseColor("#001010"), Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);
        // The label carries its span, so the smaller trailing digit is kept on the key.
        ch.setText(keyLabel);
        ch.setTypeface(null, BOLD);
        ch.setTextColor(Color.WHITE);
        ch.setGravity(Gravity.CENTER);
        ch.setOnClickListener(new InsertChClickListener(this));

        // keyLabel is cleared and reused for the next key. The new span is set on the new text.
        keyLabel.clear();
        // 8 is the letterValues score of r.
        keyLabel.append("(RR)8");
        keyLabel.setSpan(new RelativeSizeSpan(0.7f), keyLabel.length() - 1, keyLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView rr = keyboardView.findViewById(R.id.kRr);
        rr.getLayoutParams().height = (int) screenHeight * 7 / 100;
        rr.getLayoutParams().width = (int) screenHeight * 6 / 100;
        rr.setGravity(Gravity.CENTER);
        new BackgroundStyler(rr, (int) screenHeight * 10 / 100).applyStrokedBackground(3, Color.parseColor("#001010"), Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);

        rr.setText(keyLabel);
        rr.setTypeface(null, BOLD);
        rr.setTextColor(Color.WHITE);
        rr.setGravity(Gravity.CENTER);
        rr.setOnClickListener(new InsertRrListener(this));

        TextView ll = keyboardView.findViewById(R.id.kLl);
        keyLabel.clear();
        // 8 is the letterValues score of l.
        keyLabel.append("(LL)8");
        keyLabel.setSpan(new RelativeSizeSpan(0.7f), keyLabel.length() - 1, keyLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ll.getLayoutParams().height = (int) screenHeight * 7 / 100;
        ll.getLayoutParams().width = (int) screenHeight * 6 / 100;
        ll.setGravity(Gravity.CENTER);
        new BackgroundStyler(ll, (int) screenHeight * 10 / 100).applyStrokedBackground(3, Color.parseColor("#001010"), Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);
        ll.setText(keyLabel);
        ll.setTypeface(null, BOLD);
        ll.setTextColor(Color.WHITE);
        ll.setGravity(Gravity.CENTER);
        ll.setOnClickListener(new InsertLlClickListener(this));

        GridLayout gridLayout1 = keyboardView.findViewById(R.id.maingirid2);
        GridLayout gridLayout2 = keyboardView.findViewById(R.id.maingirid3);
        GridLayout gridLayout3 = keyboardView.findViewById(R.id.maingirid4);
        // The three letter rows. '*' is the wildcard key in the last row.
        addKeys(gridLayout1, "QWERTYUIOP");
        addKeys(gridLayout2, "ASDFGHJKLÑ");
        addKeys(gridLayout3, "ZXCVBNM*");

        RelativeLayout keysRow = keyboardView.findViewById(R.id.Relativsira5);
        keysRow.getLayoutParams().width = (int) screenWidth;
        // Search and backspace keys are each 2/11 of the width and meet at the centre. For
        // example, at 1080 px the search key covers 344 to 540 and the backspace key covers 540 to
        // 736.
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(((int) screenWidth) * 2 / 11, ((int) screenWidth) * 3 / 22);
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        searchParams.setMargins((int) screenWidth / 2 - ((int) screenWidth) * 2 / 11, 0, 0, 0);
        TextView searchKey = new TextView(FloatWidgetService.this);
        searchKey.setLayoutParams(searchParams);
        new BackgroundStyler(searchKey, 5).applyPressedBackground(Color.parseColor("#3a33f5"), Color.parseColor("#1f1b87"), Color.parseColor("#0b0a40"));
        searchKey.setText(getText(R.string.Bul));
        searchKey.setGravity(Gravity.CENTER);
        searchKey.setTypeface(null, BOLD);
        searchKey.setTextColor(Color.WHITE);
        // SearchClickListener is attached to the keyboard's search key.
        searchKey.setOnClickListener(new SearchClickListener(this));
        keysRow.addView(searchKey);

        RelativeLayout.LayoutParams backspaceParams = new RelativeLayout.LayoutParams(((int) screenWidth) * 2 / 11, ((int) screenWidth) * 3 / 22);
        backspaceParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        backspaceParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        backspaceParams.setMargins((int) screenWidth / 2, 0, 0, 0);
        TextView backspaceKey = new TextView(FloatWidgetService.this);
        backspaceKey.setLayoutParams(backspaceParams);
        backspaceKey.setGravity(Gravity.CENTER);
        new BackgroundStyler(backspaceKey, 5).applyPressedBackground(Color.parseColor("#fc1219"), Color.parseColor("#96090e"), Color.parseColor("#400305"));
        backspaceKey.setTypeface(null, BOLD);
        backspaceKey.setTextColor(Color.WHITE);
        Drawable icon = getResources().getDrawable(R.drawable.back);
        // The backspace icon is scaled from the width, at 8/110 by 10/110 of it.
        icon.setBounds(0, 0, (int) screenWidth * 8 / 110, (int) screenWidth * 10 / 110);
        backspaceKey.setPadding(0, (int) screenWidth * 2 / 110, 0, 0);
        backspaceKey.setCompoundDrawables(null, icon, null, null);
        // Long press and short press have separate listeners on the same key.
        backspaceKey.setOnLongClickListener(new BackspaceLongClickListener(this));
        backspaceKey.setOnClickListener(new BackspaceListener(this));
        keysRow.addView(backspaceKey);
    }

    /**
     * Collapses each typed marker into its one-letter form in place. For example, "CA(RR)O"
     * becomes "CArO".
     */
    public void replaceDigraphs(StringBuilder text) {
        StringBuilder ch = StringUtils.builderOf("(CH)");
        StringBuilder rr = StringUtils.builderOf("(RR)");
        StringBuilder ll = StringUtils.builderOf("(LL)");
        // The loop re-reads text.length() each time, and every pass replaces at least one marker
        // while any remain. With n markers, at least n passes run, because each unreplaced marker
        // still adds 4 characters to the length.
        for (int i = 0; i < text.length(); i++) {
            if (text.toString().contains(ch.toString())) {
                int index = text.indexOf(ch.toString());
                // Replaces the 4-character marker with a single letter, so the text shrinks by 3
                // for each replacement.
                text.replace(index, index + 4, "c");
            }
            if (text.toString().contains(rr.toString())) {
                int index = text.indexOf(rr.toString());
                text.replace(index, index + 4, "r");
            }
            if (text.toString().contains(ll.toString())) {
                int index = text.indexOf(ll.toString());
                text.replace(index, index + 4, "l");
            }
        }
    }

    /**
     * Reverses the marker letters into their two-letter display forms. For example, "CArO" becomes
     * "CARRO". Every lowercase c, r or l is expanded, and any other character is copied unchanged.
     */
    public String expandDigraphs(String word) {
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < word.length(); index++) {
            if (Character.toString(word.charAt(index)).equals("c")) {
                result.append("CH");
            } else if (Character.toString(word.charAt(index)).equals("r")) {
                result.append("RR");
            } else if (Character.toString(word.charAt(index)).equals("l")) {
                result.append("LL");
            } else {
                result.append(word.charAt(index));
            }
        }
        return result.toString();
    }

    /**
     * Colours every complete (CH), (RR) or (LL) in the field red, then writes the styled text back
     * into the same field.
     */
    public void highlightDigraphs(EditText editText) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        // style and text hold the same characters, so an index found in text is valid for the span
        // in style.
        style.append(editText.getText());
        StringBuilder ch = new StringBuilder();
        ch.append("(CH)");
        StringBuilder rr = StringUtils.builderOf("(RR)");
        StringBuilder ll = StringUtils.builderOf("(LL)");
        StringBuilder text = new StringBuilder();
        text.append(editText.getText());
        int i;
        if (text.toString().contains(ch.toString())) {
            // The bound text.length() - 3 keeps i + 3 inside the text. Text shorter than four
            // characters skips the loop.
            for (i = 0; i < text.length() - 3; i++) {
                if (text.charAt(i) == ch.charAt(0) && text.charAt(i + 1) == ch.charAt(1) && text.charAt(i + 2) == ch.charAt(2) && text.charAt(i + 3) == ch.charAt(3)) {
                    // Spans cover exactly the four characters of a marker. Markers cannot overlap,
                    // so no two spans conflict.
                    style.setSpan(new ForegroundColorSpan(Color.RED), i, i + 4, 0);
                }
            }
        }

        if (text.toString().contains(rr.toString())) {
            for (i = 0; i < text.length() - 3; i++) {
                if (text.charAt(i) == rr.charAt(0) && text.charAt(i + 1) == rr.charAt(1) && text.charAt(i + 2) == rr.charAt(2) && text.charAt(i + 3) == rr.charAt(3)) {
                    style.setSpan(new ForegroundColorSpan(Color.RED), i, i + 4, 0);
                }
            }
        }

        if (text.toString().contains(ll.toString())) {
            for (i = 0; i < text.length() - 3; i++) {
                if (text.charAt(i) == ll.charAt(0) && text.charAt(i + 1) == ll.charAt(1) && text.charAt(i + 2) == ll.charAt(2) && text.charAt(i + 3) == ll.charAt(3)) {
                    style.setSpan(new ForegroundColorSpan(Color.RED), i, i + 4, 0);
                }
            }
        }
        // setText replaces the whole content with the styled copy.
        editText.setText(style);
    }

    /**
     * Returns the highest-scoring word followed by two spaces and its score.
     */
    public String bestWord(List<String> words) {
        StringBuilder bestWord = new StringBuilder();
        bestWord.setLength(0);
        int maxScore = 0;
        for (int index = 0; index < words.size(); index++) {
            // Only a strictly higher score replaces the current best, so on a tie the earlier word
            // in the list wins. For example, with CASAS (7) and CASA (6), the result is "CASAS
            // 7".
            if (scoreOf(words.get(index)) > maxScore) {
                bestWord.setLength(0);
                bestWord.append(words.get(index));
                maxScore = scoreOf(words.get(index));
            }
        }
        // An empty list, or one where every word scores 0, gives an empty word and "  0".
        return bestWord.toString() + "  " + scoreOf(bestWord.toString());
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupExpandButton() {
        expandButton = floatView.findViewById(R.id.genislebuton);
        expandButton.getLayoutParams().width = (int) screenHeight * 6 / 100;
        expandButton.getLayoutParams().height = (int) screenHeight * 6 / 100;
        expandButton.setVisibility(View.VISIBLE);
        expandButton.setBackgroundResource(R.drawable.kay);
        expandButton.setOnTouchListener(new View.OnTouchListener() {
            private int initialY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start point is the panel's top offset plus half the button's height
                        // (3% of the screen height).
                        initialY = (int) screenHeight * 3 / 100 + floatParams.y;
                        return true;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The height becomes the finger's distance from the start point, but only
                        // when it exceeds 12% of the screen height. For example, on a 2000 px
                        // screen with y = 0, a touch at 700 gives 640 px, while a touch at 250
                        // gives 190 and the height stays as it was.
                        if ((int) (event.getRawY() - initialY) > screenHeight * 12.0F / 100.0F) {
                            floatParams.height = (int) (event.getRawY() - initialY);
                            windowManager.updateViewLayout(floatView, floatParams);
                        }
                        return true;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupBubble() {
        bubbleButton = new Button(this);
        bubbleButton.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The bubble is square, with a side of 7% of the screen height, and is placed from the
            // top centre.
            bubbleParams = new WindowManager.LayoutParams((int) screenHeight * 7 / 100, (int) screenHeight * 7 / 100, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            bubbleParams = new WindowManager.LayoutParams((int) screenHeight * 7 / 100, (int) screenHeight * 7 / 100, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }
        bubbleParams.gravity = Gravity.CENTER | Gravity.TOP;
        windowManager.addView(bubbleButton, bubbleParams);
        bubbleButton.setBackgroundResource(R.drawable.icon);
        // Uses the same origin-plus-movement drag as the keyboard handle. On release, a movement
        // under 10 px on both axes counts as a tap.
        bubbleButton.setOnTouchListener(new View.OnTouchListener() {
            private int initialX, initialY;
            private float touchX, touchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = bubbleParams.x;
                        initialY = bubbleParams.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        int diffX = (int) (event.getRawX() - touchX);
                        int diffY = (int) (event.getRawY() - touchY);
                        if (Math.abs(diffX) < 10 && Math.abs(diffY) < 10) {
                            // A tap shows the panel again and hides the keyboard and the bubble
                            // itself.
                            floatView.setVisibility(View.VISIBLE);
                            keyboardView.setVisibility(View.GONE);
                            bubbleButton.setVisibility(View.GONE);
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        bubbleParams.x = initialX + (int) (event.getRawX() - touchX);
                        bubbleParams.y = initialY + (int) (event.getRawY() - touchY);
                        windowManager.updateViewLayout(bubbleButton, bubbleParams);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Sums letterValues for each character found in alphabet. Characters not in it add nothing.
     * For example, "CASA" = 3 + 1 + 1 + 1 = 6.
     */
    public int scoreOf(String word) {
        int score = 0;
        for (int index = 0; index < word.length(); index++) {
            // The contains test comes first, so indexOf never returns −1 when indexing
            // letterValues.
            if (alphabet.contains(StringUtils.builderOf("").append(word.charAt(index)).toString())) {
                score += letterValues[alphabet.indexOf(StringUtils.builderOf("").append(word.charAt(index)).toString())];
            }
        }
        return score;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service only runs as a started service.
        return null;
    }

    @Override
    public void onDestroy() {
        // Ending the app process also ends the loader thread and every other component in the same
        // process.
        if (floatView != null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        super.onDestroy();
    }
}
