package app.ui.model;

/**
 * One line of a word list asset.
 */
public class SearchWord {
    public final String word;

    public SearchWord(String word) {
        this.word = word;
    }
}
