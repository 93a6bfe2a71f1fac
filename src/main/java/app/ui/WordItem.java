package app.ui;

/**
 * One row of a result list: a word, or a header line.
 */
public class WordItem {
    public final String word;

    public WordItem(String word) {
        this.word = word;
    }
}
