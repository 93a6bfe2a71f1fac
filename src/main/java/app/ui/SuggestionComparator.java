/*
 * Orders WordItem objects by word in String.compareTo order, which compares UTF-16 code units, so
 * "Z" sorts before "a".
 */
package app.ui;

import java.util.Comparator;

public final class SuggestionComparator implements Comparator {

    public static final SuggestionComparator INSTANCE = new SuggestionComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((WordItem) first).word.compareTo(((WordItem) second).word);
    }
}
