/*
 * Renders each WordItem as a row with a colored word and a score circle. onCreateViewHolder
 * inflates the row, and ResultViewHolder sizes both views from height and width. onBindViewHolder
 * builds one SpannableStringBuilder per word in passes: red for letters the query doesn't cover,
 * green and blue for greenWord and blueWord, red and purple for the containsPattern match, and
 * purple for expanded CH, RR and LL markers. The score comes from sumLetterValues over
 * letterValues. items is the caller's own list, so clearItems empties it for the caller too.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import buscador.palabra.espanol.R;

import app.util.StringUtils;

import java.util.ArrayList;

/**
 * Adapter that binds word items to the RecyclerView rows in the search results.
 * Colors the letters of each row against the query and calculates the letter score of the word.
 */
public class ResultAdapter
extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
    public final Context context;
    public final String greenWord;
    public final String blueWord;
    public final boolean hideScores;
    public final String containsPattern;
    public final int width;
    public final String query;
    public final int height;
    public final LayoutInflater inflater;
    public final ArrayList<WordItem> items;
    public final int[] letterValues;

    public ResultAdapter(Context context, ArrayList<WordItem> items, int height, int width, String query, String greenWord, String containsPattern, String blueWord, boolean hideScores) {
        // One value per character of the alphabet string used in sumLetterValues, matched by
        // position: 31 entries for its 31 characters. The lowercase markers r, c and l score on
        // their own, and the trailing space scores 0.
        this.letterValues = new int[]{
            1,
            3,
            3,
            2,
            1,
            4,
            2,
            4,
            1,
            8,
            1,
            1,
            3,
            1,
            8,
            1,
            3,
            5,
            1,
            1,
            1,
            1,
            1,
            4,
            8,
            4,
            10,
            8,
            5,
            8,
            0};
        this.inflater = LayoutInflater.from(context);
        this.height = height;
        this.width = width;
        this.greenWord = greenWord;
        this.containsPattern = containsPattern;
        this.blueWord = blueWord;
        this.query = query;
        this.items = items;
        this.hideScores = hideScores;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but without attaching gives the row parent-supplied layout
        // params. The next line casts these to MarginLayoutParams to add a top gap of height * 2 /
        // 1000, e.g. 2 px at height 1000.
        View view = this.inflater.inflate(R.layout.infilatelayot, viewGroup, false);
        ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).setMargins(0, this.height * 2 / 1000, 0, 0);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        WordItem item = this.items.get(position);
        // Rows whose word contains the harflikelimeler text skip all coloring and scoring and are
        // handled by the block at the end of this method.
        if (!item.word.contains(this.context.getResources().getText(R.string.harflikelimeler))) {
            // Words of 18 characters or more are shown uncolored at the smaller 25 scale, and
            // their score circle isn't set.
            if (item.word.length() >= 18) {
                holder.titleView.setText(item.word);
                StringUtils.setScaledTextSize(this.height, 25.0f, 1000.0f, holder.titleView, TypedValue.COMPLEX_UNIT_PX);
            } else {
                TextView titleView = holder.titleView;
                String text = item.word;
                TextView scoreView = holder.scoreView;
                SpannableStringBuilder styled = new SpannableStringBuilder();
                styled.append(text);
                StringBuilder queryLetters = new StringBuilder();
                queryLetters.append(this.query);
                StringBuilder wordLetters = StringUtils.builderOf(text);
                // Cross out each query letter found in the word; the letters left over are colored red
                for (int index = 0; index < queryLetters.length(); index++) {
                    if (StringUtils.indexOfCharAt(queryLetters, index, wordLetters) != -1) {
                        // Only the first remaining match is replaced by '-', so each query letter
                        // covers one letter of the word. For example, query "AB" on "CASA" crosses
                        // one A, leaving C, S and the second A red.
                        wordLetters.setCharAt(wordLetters.indexOf(Character.toString(queryLetters.charAt(index))), '-');
                    }
                }
                for (int index = 0; index < wordLetters.length(); index++) {
                    if (wordLetters.charAt(index) != '-') {
                        styled.setSpan(new ForegroundColorSpan(Color.RED), index, index + 1, 0);
                    }
                }
                queryLetters.setLength(0);
                wordLetters.setLength(0);
                StringBuilder greenPart = new StringBuilder();
                greenPart.append(this.greenWord);
                StringBuilder bluePart = new StringBuilder();
                bluePart.append(this.blueWord);
                StringBuilder letterFilter = new StringBuilder();
                letterFilter.append(this.containsPattern);
                // contains is true for an empty string, so the length check is what skips the span
                // when greenWord is empty. When it applies, the first greenPart.length()
                // characters turn green, e.g. greenWord "CA" on "CASA" colors "CA".
                if (styled.toString().contains(greenPart) && greenPart.length() > 0) {
                    styled.setSpan(new ForegroundColorSpan(Color.parseColor("#00CC00")), 0, greenPart.length(), 0);
                }
                // Same rule at the other end: a non-empty blueWord found in the word colors the
                // last bluePart.length() characters blue.
                if (styled.toString().contains(bluePart) && bluePart.length() > 0) {
                    styled.setSpan(new ForegroundColorSpan(Color.BLUE), styled.length() - bluePart.length(), styled.length(), 0);
                }
                // Drops each character of containsPattern that is neither in the alphabet string
                // nor '*'. index-- re-checks the position the deletion shifted into, e.g. "A-*A"
                // becomes "A*A".
                for (int index = 0; index < letterFilter.length(); index++) {
                    if (!StringUtils.containsCharAt(letterFilter, index, "ABCDEFGHIJKLMN\u00d1OPQRSTUWVXYZrcl ") && letterFilter.charAt(index) != '*') {
                        letterFilter.deleteCharAt(index);
                        index--;
                    }
                }
                StringBuilder pattern = new StringBuilder();
                pattern.append(letterFilter);
                StringBuilder maskedWord = StringUtils.builderOf(text);
                // Every word letter that doesn't occur in the pattern becomes '*', so a '*' in the
                // pattern lines up with any letter the pattern doesn't name; "CASA" against "A*A"
                // masks to "*A*A".
                for (int index = 0; index < maskedWord.length(); index++) {
                    if (StringUtils.indexOfCharAt(maskedWord, index, pattern) == -1) {
                        maskedWord.setCharAt(index, '*');
                    }
                }
                // Only the last match is colored: its named letters red and its wildcard positions
                // #df73ff. For "*A*A" the match starts at 1, so both A's turn red and the S
                // between them purple. lastMatch doesn't change inside the loop, so the loop ends
                // after pattern.length() characters.
                if (maskedWord.toString().contains(pattern)) {
                    int matchIndex = maskedWord.toString().lastIndexOf(pattern.toString());
                    while (true) {
                        int lastMatch = maskedWord.toString().lastIndexOf(pattern.toString());
                        if (matchIndex >= pattern.length() + lastMatch) {
                            break;
                        }
                        if (maskedWord.charAt(matchIndex) != '*') {
                            styled.setSpan(new ForegroundColorSpan(Color.RED), matchIndex, matchIndex + 1, 0);
                        }
                        if (maskedWord.charAt(matchIndex) == '*') {
                            styled.setSpan(new ForegroundColorSpan(Color.parseColor("#df73ff")), matchIndex, matchIndex + 1, 0);
                        }
                        matchIndex++;
                    }
                }
                if (!styled.toString().contains(this.context.getResources().getText(R.string.harflikelimeler))) {
                    SpannableStringBuilder scoreText = new SpannableStringBuilder();
                    // The score is taken from the styled text before the markers below are
                    // expanded, so a lowercase c, r or l counts as one letter with its own value,
                    // not as two capitals.
                    scoreText.append(this.sumLetterValues(styled.toString()));
                    // RelativeSizeSpan makes the score 1.2 times the view's text size across all
                    // its digits.
                    scoreText.setSpan(new RelativeSizeSpan(1.2f), 0, this.sumLetterValues(styled.toString()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    scoreView.setText(scoreText);
                    scoreText.clear();
                }
                // Lowercase c, r and l stand for the digraphs CH, RR and LL
                StringBuilder chMarker = StringUtils.builderOf("c");
                StringBuilder rrMarker = StringUtils.builderOf("r");
                StringBuilder llMarker = new StringBuilder();
                llMarker.append("l");
                wordLetters.setLength(0);
                StringBuilder plainText = new StringBuilder();
                plainText.append(styled);
                // Each marker is replaced in plainText and styled at the same index, so the two
                // stay aligned. The loop then reaches the inserted H, which isn't a marker, so the
                // search continues after the pair; e.g. "PEcO" becomes "PECHO" with CH purple at
                // 2..4.
                if (plainText.toString().contains(chMarker.toString())) {
                    for (int index = 0; index < plainText.length(); index++) {
                        if (plainText.charAt(index) == chMarker.charAt(0)) {
                            plainText.replace(index, index + 1, "CH");
                            styled.replace(index, index + 1, "CH");
                            styled.setSpan(new ForegroundColorSpan(Color.parseColor("#9e0596")), index, index + 2, 0);
                        }
                    }
                }
                if (plainText.toString().contains(rrMarker.toString())) {
                    for (int index = 0; index < plainText.length(); index++) {
                        if (plainText.charAt(index) == rrMarker.charAt(0)) {
                            plainText.replace(index, index + 1, "RR");
                            styled.replace(index, index + 1, "RR");
                            styled.setSpan(new ForegroundColorSpan(Color.parseColor("#9e0596")), index, index + 2, 0);
                        }
                    }
                }
                if (plainText.toString().contains(llMarker.toString())) {
                    for (int index = 0; index < plainText.length(); index++) {
                        if (plainText.charAt(index) == llMarker.charAt(0)) {
                            plainText.replace(index, index + 1, "LL");
                            styled.replace(index, index + 1, "LL");
                            styled.setSpan(new ForegroundColorSpan(Color.parseColor("#9e0596")), index, index + 2, 0);
                        }
                    }
                }
                pattern.setLength(0);
                maskedWord.setLength(0);
                titleView.setText(styled);
                styled.clear();
                // Colored rows use the 30 scale, larger than the 25 used for long words.
                StringUtils.setScaledTextSize(this.height, 30.0f, 1000.0f, holder.titleView, TypedValue.COMPLEX_UNIT_PX);
            }
        }
        // Header and placeholder rows show plain text. The score is made INVISIBLE so it keeps
        // its space, and the row loses its click listener and icons.
        if (item.word.contains(this.context.getResources().getText(R.string.harflikelimeler)) || item.word.contains(this.context.getResources().getText(R.string.spinerkisim))) {
            holder.titleView.setText(item.word);
            holder.scoreView.setVisibility(View.INVISIBLE);
            holder.titleView.setOnClickListener(null);
            holder.titleView.setCompoundDrawables(null, null, null, null);
            StringUtils.setScaledTextSize(this.height, 30.0f, 1000.0f, holder.titleView, TypedValue.COMPLEX_UNIT_PX);
        }
    }

    /**
     * items is the list passed to the constructor, not a copy, so this empties the caller's list;
     * an empty list is left as is.
     */
    public void clearItems() {
        if (this.items.size() > 0) {
            this.items.clear();
        }
    }

    /**
     * Adds up letterValues for each character found in the alphabet string, using its position
     * there as the index, and returns the sum as text. Other characters, such as '-' or a
     * lowercase a, add nothing. E.g. "CASA" gives 3 + 1 + 1 + 1 = "6".
     */
    public final String sumLetterValues(String text) {
        int total = 0;
        for (int index = 0; index < text.length(); index++) {
            if ("ABCDEFGHIJKLMN\u00d1OPQRSTUWVXYZrcl ".contains(StringUtils.builderOf("").append(text.charAt(index)).toString())) {
                total += this.letterValues["ABCDEFGHIJKLMN\u00d1OPQRSTUWVXYZrcl ".indexOf(StringUtils.builderOf("").append(text.charAt(index)).toString())];
            }
        }
        return String.valueOf(total);
    }

    /**
     * Holds the title and score views of one row and styles them once, when the row is created,
     * from the enclosing adapter's height, width and hideScores.
     */
    public class ResultViewHolder
    extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView scoreView;

        public ResultViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.Textbaslik);
            this.titleView.setTypeface(null, Typeface.BOLD);
            this.titleView.setGravity(Gravity.CENTER);
            this.titleView.setTextColor(Color.BLACK);
            // Row sizes are fractions of height, e.g. height 1000 gives a 50 px title and a 40 px
            // score circle.
            this.titleView.getLayoutParams().height = ResultAdapter.this.height * 5 / 100;
            this.titleView.setBackgroundResource(R.drawable.recbaslik);
            this.scoreView = view.findViewById(R.id.Textscrable);
            this.scoreView.getLayoutParams().height = ResultAdapter.this.height * 4 / 100;
            this.scoreView.getLayoutParams().width = ResultAdapter.this.height * 4 / 100;
            this.scoreView.setBackgroundResource(R.drawable.yuvarlak);
            this.scoreView.setTextColor(Color.WHITE);
            // Score text is height * 20 / 1000 px, 20 px at height 1000. The margin line after the
            // typeface gives the circle a top gap of height * 5 / 1000 and a right gap of width /
            // 100.
            this.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResultAdapter.this.height * 20.0f / 1000.0f);
            this.scoreView.setTypeface(null, Typeface.BOLD);
            ((ViewGroup.MarginLayoutParams)this.scoreView.getLayoutParams()).setMargins(0, ResultAdapter.this.height * 5 / 1000, ResultAdapter.this.width / 100, 0);
            this.scoreView.setGravity(Gravity.CENTER);
            // hideScores is read only here, once per created row.
            if (ResultAdapter.this.hideScores) {
                this.scoreView.setVisibility(View.INVISIBLE);
            } else {
                this.scoreView.setVisibility(View.VISIBLE);
            }
        }
    }

}
