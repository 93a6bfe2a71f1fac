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
        BiriciSayfa page = this.page;
        int i = start;
        // Removes the first character that is not among the allowed letters
        while (i < end) {
            StringBuilder builder = new StringBuilder(source);
            if (StringUtils.containsCharAt(builder, i, page.getText(R.string.harfler).toString())) {
                builder.setLength(0);
                i++;
            } else {
                builder.deleteCharAt(i);
                // Only the first disallowed character is removed per call, and the rest replaces
                // the inserted text.
                return builder;
            }
        }
        // null keeps the inserted text as it is when every character is allowed.
        return null;
    }
}
