/*
 * Orders ScoredWord objects by descending score: for scores 3 and 7, compare returns 4, so the
 * 7-point word sorts first.
 */
package app.ui;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public final static ScoreComparator instance = new ScoreComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        ScoredWord r1 = (ScoredWord) o1;
        ScoredWord r2 = (ScoredWord) o2;
        return r2.score - r1.score;
    }
}
