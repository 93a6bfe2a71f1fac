package app.ui;

/**
 * A word with its letter score, for sorting by score.
 */
public class ScoredWord {
    public final String word;
    public final int score;

    public ScoredWord(String word, int score) {
        this.word = word;
        this.score = score;
    }
}
