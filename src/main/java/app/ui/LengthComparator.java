/*
 * Orders strings from longest to shortest. compare("casa", "sol") returns 3 - 4 = -1, so "casa"
 * comes first.
 */
package app.ui;

import java.util.Comparator;

public final class LengthComparator implements Comparator {

    public static final LengthComparator INSTANCE = new LengthComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((String) second).length() - ((String) first).length();
    }
}
