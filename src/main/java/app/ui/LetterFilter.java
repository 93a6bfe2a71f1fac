package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import app.util.StringUtils;
import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

/**
 * Accepts only the characters listed in the string resource harfler.
 */
public final class LetterFilter implements InputFilter {
    public final BiriciSayfa page;

    public LetterFilter(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int i = start;
        StringBuilder builder = new StringBuilder(source);
        // Removes every character that is not among the allowed letters
        while (i < end) {
            if (StringUtils.containsCharAt(builder, i, page.getText(R.string.harfler).toString())) {
                i++;
            } else {
                builder.deleteCharAt(i);
                end--;
            }
        }
        // null keeps the inserted text as it is when every character is allowed; else what is
        // left replaces it.
        return builder.length() == source.length() ? null : builder;
    }
}
