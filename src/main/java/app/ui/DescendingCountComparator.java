/*
 * Orders ScoredWord objects by score, highest first, through one shared stateless INSTANCE.
 */
package app.ui;

import java.util.Comparator;

public final class DescendingCountComparator implements Comparator {
    public static final DescendingCountComparator INSTANCE = new DescendingCountComparator();

    @Override
    public final int compare(Object o, Object o1) {
        ScoredWord first = (ScoredWord) o;
        ScoredWord second = (ScoredWord) o1;
        // Scores 5 and 9 give 9 - 5 = 4, a positive result, so the 9 sorts first.
        return second.score - first.score;
    }
}
