package app.util;

import android.widget.TextView;

/**
 * Small StringBuilder helpers shared by the search code and the adapters.
 */
public final class StringUtils {

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    // True when the character at index occurs in letters
    public static boolean containsCharAt(StringBuilder builder, int index, String letters) {
        return letters.indexOf(builder.charAt(index)) != -1;
    }

    // Index in target of the character of source at index, or -1
    public static int indexOfCharAt(StringBuilder source, int index, StringBuilder target) {
        return target.indexOf(String.valueOf(source.charAt(index)));
    }

    // Appends part to pattern and returns a new empty builder
    public static StringBuilder appendAndCreate(StringBuilder pattern, CharSequence part) {
        pattern.append(part);
        return new StringBuilder();
    }

    // Cuts both builders to the given lengths and returns index + step
    public static int resetAndAdvance(StringBuilder first, int firstLength, StringBuilder second, int secondLength, int index, int step) {
        first.setLength(firstLength);
        second.setLength(secondLength);
        return index + step;
    }

    // Text size of size * numerator / denominator in the given unit
    public static void setScaledTextSize(int size, float numerator, float denominator, TextView view, int unit) {
        view.setTextSize(unit, size * numerator / denominator);
    }
}
