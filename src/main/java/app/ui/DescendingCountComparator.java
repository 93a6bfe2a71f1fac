package app.ui;

import java.util.Comparator;

public final class DescendingCountComparator implements Comparator {
    public static final DescendingCountComparator INSTANCE = new DescendingCountComparator();

    @Override
    public final int compare(Object o, Object o1) {
        // Higher counts sort first. Objects that are not ScoredWord throw ClassCastException.
        SearchResults.ScoredWord first = (SearchResults.ScoredWord) o;
        SearchResults.ScoredWord second = (SearchResults.ScoredWord) o1;
        return second.count - first.count;
    }
}
