package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.WordItem;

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
    public final boolean hideScramble;
    public final String letters;
    public final int spacing;
    public final String query;
    public final int width;
    public final LayoutInflater inflater;
    public final ArrayList<WordItem> items;
    public final int[] letterValues;

    public ResultAdapter(Context context, ArrayList<WordItem> items, int width, int spacing, String query, String greenWord, String letters, String blueWord, boolean hideScramble) {
        // One value per character of the alphabet string used in sumLetterValues, in the same
        // order (31 entries; the space counts 0).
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
        this.width = width;
        this.spacing = spacing;
        this.greenWord = greenWord;
        this.letters = letters;
        this.blueWord = blueWord;
        this.query = query;
        this.items = items;
        this.hideScramble = hideScramble;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.infilatelayot, viewGroup, false);
        ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).setMargins(0, this.width * 2 / 1000, 0, 0);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        WordItem item = this.items.get(position);
        if (!item.word.contains(this.context.getResources().getText(R.string.harflikelimeler))) {
            // Words of 18 characters or more skip coloring and scoring.
            if (item.word.length() >= 18) {
                holder.titleView.setText(item.word);
                StringUtils.setScaledTextSize(this.width, 25.0f, 1000.0f, holder.titleView, 0);
            } else {
                TextView titleView = holder.titleView;
                String text = item.word;
                TextView scoreView = holder.scrambleView;
                SpannableStringBuilder styled = new SpannableStringBuilder();
                styled.append(text);
                StringBuilder queryCopy = new StringBuilder();
                queryCopy.append(this.query);
                StringBuilder queryLetters = new StringBuilder();
                queryLetters.append(queryCopy);
                StringBuilder wordLetters = StringUtils.builderOf(text);
                // Cross out each query letter found in the word; the letters left over are colored red
                for (int index = 0; index < queryLetters.length(); index++) {
                    if (StringUtils.indexOfCharAt(queryLetters, index, wordLetters) != -1) {
                        wordLetters.setCharAt(wordLetters.indexOf(Character.toString(queryLetters.charAt(index))), '-');
                    }
                }
                for (int index = 0; index < wordLetters.length(); index++) {
                    if (wordLetters.charAt(index) != '-') {
                        styled.setSpan(new ForegroundColorSpan(-65536), index, index + 1, 0);
                    }
                }
                queryLetters.setLength(0);
                wordLetters.setLength(0);
                queryCopy.setLength(0);
                StringBuilder greenPart = new StringBuilder();
                greenPart.append(this.greenWord);
                StringBuilder bluePart = new StringBuilder();
                bluePart.append(this.blueWord);
                StringBuilder letterFilter = new StringBuilder();
                letterFilter.append(this.letters);
                // Green covers the first greenWord-length characters and blue the last
                // blueWord-length characters. An empty string skips its color.
                if (styled.toString().contains(greenPart) && greenPart.length() > 0) {
                    styled.setSpan(new ForegroundColorSpan(Color.parseColor("#00CC00")), 0, greenPart.length(), 0);
                }
                if (styled.toString().contains(bluePart) && bluePart.length() > 0) {
                    styled.setSpan(new ForegroundColorSpan(-16776961), styled.length() - bluePart.length(), styled.length(), 0);
                }
                for (int index = 0; index < letterFilter.length(); index++) {
                    if (!StringUtils.containsCharAt(letterFilter, index, "ABCDEFGHIJKLMN\u00d1OPQRSTUWVXYZrcl ") && letterFilter.charAt(index) != '*') {
                        letterFilter.deleteCharAt(index);
                        index--;
                    }
                }
                StringBuilder pattern = new StringBuilder();
                pattern.append(letterFilter);
                StringBuilder maskedWord = StringUtils.builderOf(text);
                for (int index = 0; index < maskedWord.length(); index++) {
                    if (StringUtils.indexOfCharAt(maskedWord, index, pattern) == -1) {
                        maskedWord.setCharAt(index, '*');
                    }
                }
                // Word characters not in the pattern are masked as '*'. Only the last occurrence
                // of the pattern is colored: matched letters red, masked places purple.
                if (maskedWord.toString().contains(pattern)) {
                    int matchIndex = maskedWord.toString().lastIndexOf(pattern.toString());
                    while (true) {
                        int lastMatch = maskedWord.toString().lastIndexOf(pattern.toString());
                        if (matchIndex >= pattern.length() + lastMatch) {
                            break;
                        }
                        if (maskedWord.charAt(matchIndex) != '*') {
                            styled.setSpan(new ForegroundColorSpan(-65536), matchIndex, matchIndex + 1, 0);
                        }
                        if (maskedWord.charAt(matchIndex) == '*') {
                            styled.setSpan(new ForegroundColorSpan(Color.parseColor("#df73ff")), matchIndex, matchIndex + 1, 0);
                        }
                        matchIndex++;
                    }
                }
                // The score is taken before the digraph expansion below, so lowercase c, r and l
                // each count as one tile, not as two letters.
                if (!styled.toString().contains(this.context.getResources().getText(R.string.harflikelimeler))) {
                    SpannableStringBuilder scoreText = new SpannableStringBuilder();
                    scoreText.append(this.sumLetterValues(styled.toString()));
                    scoreText.setSpan(new RelativeSizeSpan(1.2f), 0, this.sumLetterValues(styled.toString()).length(), 33);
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
                if (plainText.toString().contains(chMarker.toString())) {
                    for (int index = 0; index < plainText.length(); index++) {
                        if (plainText.charAt(index) == chMarker.charAt(0)) {
                            // plainText and styled are expanded together so their indices stay
                            // aligned. The new "CH" is uppercase, so the loop never matches it
                            // again.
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
                StringUtils.setScaledTextSize(this.width, 30.0f, 1000.0f, holder.titleView, 0);
            }
        }
        // Header and placeholder rows show plain text. The score is made INVISIBLE (4) so it keeps
        // its space, and the row loses its click listener and icons.
        if (item.word.contains(this.context.getResources().getText(R.string.harflikelimeler)) || item.word.contains(this.context.getResources().getText(R.string.spinerkisim))) {
            holder.titleView.setText(item.word);
            holder.scrambleView.setVisibility(4);
            holder.titleView.setOnClickListener(null);
            holder.titleView.setCompoundDrawables(null, null, null, null);
            StringUtils.setScaledTextSize(this.width, 30.0f, 1000.0f, holder.titleView, 0);
        }
    }

    /**
     * Clears the caller's list, because the adapter holds that same list rather than a copy.
     */
    public void clearItems() {
        if (this.items.size() > 0) {
            this.items.clear();
        }
    }

    /**
     * Characters outside the alphabet string add nothing. For example "CASA" gives C 3 + A 1 + S 1
     * + A 1 = 6, returned as the text "6".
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

    public class ResultViewHolder
    extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView scrambleView;

        public ResultViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.Textbaslik);
            this.titleView.setTypeface(null, 1);
            this.titleView.setGravity(17);
            this.titleView.setTextColor(-16777216);
            // Row sizes are fractions of width, e.g. width 1000 gives a 50 px title and a 40 px
            // score circle.
            this.titleView.getLayoutParams().height = ResultAdapter.this.width * 5 / 100;
            this.titleView.setBackgroundResource(R.drawable.recbaslik);
            this.scrambleView = (TextView)view.findViewById(R.id.Textscrable);
            this.scrambleView.getLayoutParams().height = ResultAdapter.this.width * 4 / 100;
            this.scrambleView.getLayoutParams().width = ResultAdapter.this.width * 4 / 100;
            this.scrambleView.setBackgroundResource(R.drawable.yuvarlak);
            this.scrambleView.setTextColor(-1);
            this.scrambleView.setTextSize(0, ResultAdapter.this.width * 20.0f / 1000.0f);
            this.scrambleView.setTypeface(null, 1);
            ((ViewGroup.MarginLayoutParams)this.scrambleView.getLayoutParams()).setMargins(0, ResultAdapter.this.width * 5 / 1000, ResultAdapter.this.spacing / 100, 0);
            this.scrambleView.setGravity(17);
            // When scores are hidden, the view is INVISIBLE, not GONE, so the row layout stays the
            // same.
            if (ResultAdapter.this.hideScramble) {
                this.scrambleView.setVisibility(4);
            } else {
                this.scrambleView.setVisibility(0);
            }
        }
    }

}
