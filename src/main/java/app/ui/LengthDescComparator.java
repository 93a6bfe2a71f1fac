package app.ui;

import java.util.Comparator;

/**
 * Custom comparator: kelimeleri uzunluğa göre ters sıralama için kullanılır.
 */
public final class LengthDescComparator
implements Comparator<Object> {
    public static final LengthDescComparator instance = new LengthDescComparator();

    /**
     * Sorts longest first: "PERRO" (5) before "SOL" (3). Anything that isn't a String throws
     * ClassCastException.
     */
    @Override
    public final int compare(Object left, Object right) {
        String first = (String)left;
        String second = (String)right;
        return second.length() - first.length();
    }
}
