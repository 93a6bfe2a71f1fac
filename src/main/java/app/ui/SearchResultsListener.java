/*
 * Turns the letters and wildcards held on the page into a word list once an animation ends.
 * onAnimationEnd scans the word lists the current mode selects and keeps words buildable from the
 * query letters plus starCount wildcards, then sorts them. When patternText is non-empty, it
 * filters them by the start, contains and end fields into matches. It then writes a count into
 * toplamkelime, inserts length header rows in hard mode, wraps each entry in a WordItem and
 * installs a new ResultAdapter with a vertical LinearLayoutManager on recyclerView. Results are
 * only appended, so candidateWords, matches, goruntulenecekKelimelerListesi and the three part
 * builders must be empty before the animation ends, or an earlier search's results remain.
 */
package app.ui;

import android.animation.Animator;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.StringUtils;
import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

import java.util.ArrayList;
import java.util.Collections;

//Search results listener
public class SearchResultsListener implements Animator.AnimatorListener {
        /**
         * All search state lives on the page: this listener reads the inputs and writes
         * candidateWords, matches, goruntulenecekKelimelerListesi and the adapter.
         */
        public final BiriciSayfa page;

        /**
         * Shows the R.string.Ariyor text in toplamkelime while the animation runs. onAnimationEnd
         * overwrites it with a count or the R.string.Kelimebulunmadı text.
         */
        @Override
        public void onAnimationStart(Animator animator) {
            page.toplamkelime.setText(page.getText(R.string.Ariyor));
        }

        /**
         * Nothing happens on cancel. Android animators follow onAnimationCancel with
         * onAnimationEnd, so a cancelled animation still runs the search.
         */
        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

            // queryBuilder supplies the letters and starCount the number of wildcards. Each letter
            // is stored as a one-character string so it can be passed to contains and indexOf on
            // the remaining text.
            String letters = page.queryBuilder.toString();
            int wildcards = page.starCount;
            ArrayList<String> letterList = new ArrayList<>();
            for (int i = 0; i < letters.length(); i++) {
                letterList.add(Character.toString(letters.charAt(i)));
            }
            // One builder is reused for every word. setLength(0) empties it before each word is
            // copied in, so nothing carries over between words.
            StringBuilder remaining = new StringBuilder();
            int length = letters.length();
            // a word matches when removing the given letters leaves exactly as many characters as there are wildcards
            if (!page.hardMode && !page.secondModeFlag) {
                for (int i = 0; i < page.dictionary.size(); i++) {
                    int wordLength = page.dictionary.get(i).word.length();
                    remaining.setLength(0);
                    remaining.append(page.dictionary.get(i).word);
                    // maxLength is the longest word the letters and wildcards together can fill.
                    // Longer words cannot match, and words no longer than the wildcard count are
                    // accepted by the test after this block.
                    int maxLength = wildcards + length;
                    if (maxLength >= wordLength && wildcards <= wordLength) {
                        // Each query letter found in the word removes its first occurrence, and
                        // letters absent from the word are skipped, so not every letter has to be
                        // used. Example with letters ASC and one wildcard: CASA becomes CSA, then
                        // CA, then A, whose length 1 equals the wildcard count, so CASA is added.
                        for (int j = 0; j < length; j++) {
                            if (remaining.toString().contains(letterList.get(j))) {
                                remaining.deleteCharAt(remaining.toString().indexOf(letterList.get(j)));
                                // Each deletion shortens remaining by exactly one, so this
                                // equality can hold at most once per word and the word is added
                                // here at most once.
                                if (remaining.length() == wildcards) {
                                    page.candidateWords.add(page.dictionary.get(i).word);
                                }
                            }
                        }
                    }
                    // A word no longer than the wildcard count is accepted outright, since the
                    // wildcards alone fill it. It cannot also be added by the loop above, which
                    // only adds after a deletion and so needs the word to be longer than the
                    // wildcard count.
                    if (wildcards >= wordLength) {
                        page.candidateWords.add(page.dictionary.get(i).word);
                    }
                    // stop at the first word that is too long
                    if (maxLength < wordLength) {
                        // The break is only correct when the list is ordered by non-decreasing
                        // word length. Any word after the first too-long one is never examined.
                        break;
                    }
                }
            }
            // With hardMode set, plainWords and then digraphWords are scanned with the same test
            // into the one candidateWords list, whatever secondModeFlag holds. Each list has its
            // own break, so stopping one scan does not stop the other.
            if (page.hardMode) {
                for (int i = 0; i < page.plainWords.size(); i++) {
                    int wordLength = page.plainWords.get(i).word.length();
                    remaining.setLength(0);
                    remaining.append(page.plainWords.get(i).word);
                    int maxLength = wildcards + length;
                    if (maxLength >= wordLength && wildcards <= wordLength) {
                        for (int j = 0; j < length; j++) {
                            if (remaining.toString().contains(letterList.get(j))) {
                                remaining.deleteCharAt(remaining.toString().indexOf(letterList.get(j)));
                                if (remaining.length() == wildcards) {
                                    page.candidateWords.add(page.plainWords.get(i).word);
                                }
                            }
                        }
                    }
                    if (wildcards >= wordLength) {
                        page.candidateWords.add(page.plainWords.get(i).word);
                    }
                    if (maxLength < wordLength) {
                        break;
                    }
                }
                // digraphWords results land after the plainWords results, and the sort below
                // reorders the combined list.
                for (int i = 0; i < page.digraphWords.size(); i++) {
                    int wordLength = page.digraphWords.get(i).word.length();
                    remaining.setLength(0);
                    remaining.append(page.digraphWords.get(i).word);
                    int maxLength = wildcards + length;
                    if (maxLength >= wordLength && wildcards <= wordLength) {
                        for (int j = 0; j < length; j++) {
                            if (remaining.toString().contains(letterList.get(j))) {
                                remaining.deleteCharAt(remaining.toString().indexOf(letterList.get(j)));
                                if (remaining.length() == wildcards) {
                                    page.candidateWords.add(page.digraphWords.get(i).word);
                                }
                            }
                        }
                    }
                    if (wildcards >= wordLength) {
                        page.candidateWords.add(page.digraphWords.get(i).word);
                    }
                    if (maxLength < wordLength) {
                        break;
                    }
                }
            }
            // This branch needs hardMode off, so it runs only when secondModeFlag alone is set,
            // and then repeats the hard-mode scan of both lists. Exactly one of the three scans
            // runs per search.
            if (!page.hardMode && page.secondModeFlag) {
                for (int i = 0; i < page.plainWords.size(); i++) {
                    int wordLength = page.plainWords.get(i).word.length();
                    remaining.setLength(0);
                    remaining.append(page.plainWords.get(i).word);
                    int maxLength = wildcards + length;
                    if (maxLength >= wordLength && wildcards <= wordLength) {
                        for (int j = 0; j < length; j++) {
                            if (remaining.toString().contains(letterList.get(j))) {
                                remaining.deleteCharAt(remaining.toString().indexOf(letterList.get(j)));
                                if (remaining.length() == wildcards) {
                                    page.candidateWords.add(page.plainWords.get(i).word);
                                }
                            }
                        }
                    }
                    if (wildcards >= wordLength) {
                        page.candidateWords.add(page.plainWords.get(i).word);
                    }
                    if (maxLength < wordLength) {
                        break;
                    }
                }
                for (int i = 0; i < page.digraphWords.size(); i++) {
                    int wordLength = page.digraphWords.get(i).word.length();
                    remaining.setLength(0);
                    remaining.append(page.digraphWords.get(i).word);
                    int maxLength = wildcards + length;
                    if (maxLength >= wordLength && wildcards <= wordLength) {
                        for (int j = 0; j < length; j++) {
                            if (remaining.toString().contains(letterList.get(j))) {
                                remaining.deleteCharAt(remaining.toString().indexOf(letterList.get(j)));
                                if (remaining.length() == wildcards) {
                                    page.candidateWords.add(page.digraphWords.get(i).word);
                                }
                            }
                        }
                    }
                    if (wildcards >= wordLength) {
                        page.candidateWords.add(page.digraphWords.get(i).word);
                    }
                    if (maxLength < wordLength) {
                        break;
                    }
                }
            }
            // The hard-mode header pass compares each entry only with its neighbour. It therefore
            // yields one header per length only if this comparator leaves equal lengths next to
            // each other.
            Collections.sort(page.candidateWords, LengthComparator.INSTANCE);

            // With a query, candidates are filtered into matches by the start, contains and
            // end inputs. Without one, candidateWords is listed as it stands.
            if (page.patternText.length() > 0) {
                // Each part is read from its own field, Editilk, Editicinde or Editson, and passed
                // through replaceDigraphs before any test uses it. The tests therefore compare the
                // text as replaceDigraphs leaves it.
                page.prefixText.append(page.Editilk.getText());
                page.replaceDigraphs(page.prefixText);
                page.containsText.append(page.Editicinde.getText());
                page.replaceDigraphs(page.containsText);
                page.suffixText.append(page.Editson.getText());
                page.replaceDigraphs(page.suffixText);

                // indexOf(...) == 0 is a prefix test. The blocks with an empty contains part and
                // the two contains-part branches below cover disjoint combinations of empty and non-empty
                // parts.
                if (page.prefixText.length() > 0 && page.containsText.length() == 0 && page.suffixText.length() == 0) {
                    for (int i = 0; i < page.candidateWords.size(); i++) {
                        // Example: prefix CA keeps CASA, where indexOf returns 0, and rejects
                        // SACA, where it returns 2.
                        if (page.candidateWords.get(i).indexOf(page.prefixText.toString()) == 0) {
                            page.matches.add(page.candidateWords.get(i));
                        }
                    }

                }
                // Example of a kept word: suffix SA on CASA gives lastIndexOf 2, and 4 - 2 = 2,
                // and 4 >= 2.
                if (page.suffixText.length() > 0 && page.containsText.length() == 0 && page.prefixText.length() == 0) {
                    for (int i = 0; i < page.candidateWords.size(); i++) {
                        // This is a suffix test, and both conditions are needed. When suffixText is
                        // one character longer than the word, lastIndexOf returns -1 and the
                        // length difference is also -1. Example: word SA, suffix ASA gives -1 == 2
                        // - 3, so only the length check rejects it.
                        if (page.candidateWords.get(i).lastIndexOf(page.suffixText.toString()) == page.candidateWords.get(i).length() - page.suffixText.length() && page.candidateWords.get(i).length() >= page.suffixText.length()) {
                            page.matches.add(page.candidateWords.get(i));

                        }
                    }
                    // suffixText is cleared after use, so for a suffix-only search the adapter
                    // below receives an empty suffix part.
                    page.suffixText.setLength(0);
                }
                // This block needs both ends set, so the suffix-only block's clearing of
                // suffixText never affects it. A word must end with suffixText and start with
                // prefixText.
                if (page.suffixText.length() > 0 && page.containsText.length() == 0 && page.prefixText.length() > 0) {
                    for (int i = 0; i < page.candidateWords.size(); i++) {
                        if (page.candidateWords.get(i).lastIndexOf(page.suffixText.toString()) == page.candidateWords.get(i).length() - page.suffixText.length() && page.candidateWords.get(i).length() >= page.suffixText.length()) {
                            if (page.candidateWords.get(i).indexOf(page.prefixText.toString()) == 0) {
                                page.matches.add(page.candidateWords.get(i));
                            }
                        }
                    }
                }
                // Without '*', the contains part must appear as a plain substring of the word. With
                // '*', the masked match in the next branch is used instead.
                if (page.containsText.length() > 0 && !page.containsText.toString().contains("*")) {
                    // Characters for which containsCharAt with harf is false are dropped from the
                    // contains part. After a deletion, i steps back, so the character that shifts
                    // into position i is tested too, and two failing characters side by side are
                    // both removed.
                    for (int i = 0; i < page.containsText.length(); i++) {
                        if (!StringUtils.containsCharAt(page.containsText, i, page.harf)) {
                            page.containsText.deleteCharAt(i);
                            i--;
                        }
                    }

                    // The four blocks below split on empty and non-empty prefix and suffix, so
                    // exactly one runs. If stripping emptied the contains part, contains with an
                    // empty sequence is true, and every candidate passing the end tests is kept.
                    if (page.prefixText.length() == 0 && page.suffixText.length() == 0) {
                        for (int i = 0; i < page.candidateWords.size(); i++) {
                            if (page.candidateWords.get(i).contains(page.containsText)) {
                                page.matches.add(page.candidateWords.get(i));
                            }
                        }
                    }


                    // The suffix, prefix and contains tests are nested, so a word is added only
                    // when all three pass.
                    if (page.prefixText.length() > 0 && page.suffixText.length() > 0) {
                        for (int i = 0; i < page.candidateWords.size(); i++) {
                            if (page.candidateWords.get(i).lastIndexOf(page.suffixText.toString()) == page.candidateWords.get(i).length() - page.suffixText.length() && page.candidateWords.get(i).length() >= page.suffixText.length()) {
                                if (page.candidateWords.get(i).indexOf(page.prefixText.toString()) == 0) {
                                    if (page.candidateWords.get(i).contains(page.containsText)) {
                                        page.matches.add(page.candidateWords.get(i));
                                    }
                                }
                            }
                        }
                    }
                    if (page.prefixText.length() > 0 && page.suffixText.length() == 0) {
                        for (int i = 0; i < page.candidateWords.size(); i++) {
                            if (page.candidateWords.get(i).indexOf(page.prefixText.toString()) == 0) {
                                if (page.candidateWords.get(i).contains(page.containsText)) {
                                    page.matches.add(page.candidateWords.get(i));
                                }
                            }
                        }
                    }
                    // Example: suffix SA and contains AS keep CASA, which ends in SA at index 2
                    // and holds AS at index 1.
                    if (page.suffixText.length() > 0 && page.prefixText.length() == 0) {
                        for (int i = 0; i < page.candidateWords.size(); i++) {
                            if (page.candidateWords.get(i).lastIndexOf(page.suffixText.toString()) == page.candidateWords.get(i).length() - page.suffixText.length() && page.candidateWords.get(i).length() >= page.suffixText.length()) {
                                if (page.candidateWords.get(i).contains(page.containsText)) {
                                    page.matches.add(page.candidateWords.get(i));
                                }
                            }
                        }
                    }

                }
                // This block requires a '*'. The block above runs only without one and cannot add
                // one by deleting, so the two contains blocks never both run. Characters are
                // stripped the same way before matching.
                if (page.containsText.length() > 0 && page.containsText.toString().contains("*")) {
                    for (int i = 0; i < page.containsText.length(); i++) {
                        if (!StringUtils.containsCharAt(page.containsText, i, page.harf)) {
                            page.containsText.deleteCharAt(i);
                            i--;
                        }
                    }


                    // The four blocks below again split on empty and non-empty prefix and suffix.
                    // Each applies the same masked test first and then its end tests.
                    if (page.prefixText.length() == 0 && page.suffixText.length() == 0) {
                        StringBuilder pattern;
                        StringBuilder masked;
                        // For each candidate, a fresh pattern is created, masked is obtained from
                        // appendAndCreate with pattern and the contains part, and the word is
                        // appended to masked. The next index comes from resetAndAdvance with i and
                        // 1.
                        for (int i = 0; i < page.candidateWords.size(); i = StringUtils.resetAndAdvance(pattern, 0, masked, 0, i, 1)) {
                            pattern = new StringBuilder();
                            masked = StringUtils.appendAndCreate(pattern, page.containsText);
                            masked.append(page.candidateWords.get(i));
                            // characters that are not in the pattern become wildcards
                            for (int j = 0; j < masked.length(); j++) {
                                if (StringUtils.indexOfCharAt(masked, j, pattern) == -1) {
                                    masked.setCharAt(j, '*');
                                }
                            }
                            // The test is a plain substring search over the masked text. A '*' in
                            // masked matches only a '*' in pattern, and every other character must
                            // match exactly.
                            if (masked.toString().contains(pattern)) {
                                page.matches.add(page.candidateWords.get(i));
                            }

                        }
                    }


                    // After the masked test, the prefix is checked at index 0 of the original
                    // word, not of masked.
                    if (page.prefixText.length() > 0 && page.suffixText.length() == 0) {
                        StringBuilder pattern;
                        StringBuilder masked;
                        for (int i = 0; i < page.candidateWords.size(); i = StringUtils.resetAndAdvance(pattern, 0, masked, 0, i, 1)) {
                            pattern = new StringBuilder();
                            masked = StringUtils.appendAndCreate(pattern, page.containsText);
                            masked.append(page.candidateWords.get(i));
                            for (int j = 0; j < masked.length(); j++) {
                                if (StringUtils.indexOfCharAt(masked, j, pattern) == -1) {
                                    masked.setCharAt(j, '*');
                                }
                            }
                            if (masked.toString().contains(pattern)) {
                                if (page.candidateWords.get(i).indexOf(page.prefixText.toString()) == 0) {
                                    page.matches.add(page.candidateWords.get(i));
                                }
                            }
                        }
                    }

                    // After the masked test, the original word must end with suffixText, using the
                    // same two-part end test as above.
                    if (page.prefixText.length() == 0 && page.suffixText.length() > 0) {
                        StringBuilder pattern;
                        StringBuilder masked;
                        for (int i = 0; i < page.candidateWords.size(); i = StringUtils.resetAndAdvance(pattern, 0, masked, 0, i, 1)) {
                            pattern = new StringBuilder();
                            masked = StringUtils.appendAndCreate(pattern, page.containsText);
                            masked.append(page.candidateWords.get(i));
                            for (int j = 0; j < masked.length(); j++) {
                                if (StringUtils.indexOfCharAt(masked, j, pattern) == -1) {
                                    masked.setCharAt(j, '*');
                                }
                            }
                            if (masked.toString().contains(pattern)) {
                                if (page.candidateWords.get(i).lastIndexOf(page.suffixText.toString()) == page.candidateWords.get(i).length() - page.suffixText.length() && page.candidateWords.get(i).length() >= page.suffixText.length()) {
                                    {
                                        page.matches.add(page.candidateWords.get(i));
                                    }
                                }
                            }

                        }
                    }

                    // Both end tests run on the original word once the masked test has passed, and
                    // all three must hold for a match.
                    if (page.prefixText.length() > 0 && page.suffixText.length() > 0) {
                        StringBuilder pattern;
                        StringBuilder masked;
                        for (int i = 0; i < page.candidateWords.size(); i = StringUtils.resetAndAdvance(pattern, 0, masked, 0, i, 1)) {
                            pattern = new StringBuilder();
                            masked = StringUtils.appendAndCreate(pattern, page.containsText);
                            masked.append(page.candidateWords.get(i));
                            for (int j = 0; j < masked.length(); j++) {
                                if (StringUtils.indexOfCharAt(masked, j, pattern) == -1) {
                                    masked.setCharAt(j, '*');
                                }
                            }
                            if (masked.toString().contains(pattern)) {
                                if (page.candidateWords.get(i).lastIndexOf(page.suffixText.toString()) == page.candidateWords.get(i).length() - page.suffixText.length() && page.candidateWords.get(i).length() >= page.suffixText.length()) {
                                        if (page.candidateWords.get(i).indexOf(page.prefixText.toString()) == 0) {
                                            page.matches.add(page.candidateWords.get(i));
                                        }
                                }
                            }

                        }
                    }
                }




                // The count comes from matches before any header rows are inserted, so it counts
                // words only.
                if (page.matches.size() == 0) {
                    page.toplamkelime.setText(page.getText(R.string.Kelimebulunmadı));
                }

                if (page.matches.size() != 0) {
                    // Example: 12 matches give the R.string.Toplamkelime text followed directly by
                    // 12, with nothing added between them here.
                    page.toplamkelime.setText(page.getText(R.string.Toplamkelime).toString() + page.matches.size());
                }


                if (page.hardMode) {
                    // The walk runs backwards, so inserting at i only shifts entries already
                    // visited. A header goes wherever the length differs from the previous entry,
                    // and at i == 0 the header for the first group goes to index 0. Example:
                    // lengths 3,3,4 become header 3, word, word, header 4, word.
                    for (int i = page.matches.size() - 1; i >= 0; i--) {
                        if (i > 0 && page.matches.get(i).length() != page.matches.get(i - 1).length()) {
                            page.matches.add(i, StringUtils.builderOf("").append(page.getText(R.string.harflikelimeler).toString()).append(" ").append(page.matches.get(i).length()).append(" LETRAS").toString());
                        }
                        // With no matches the loop never runs and no header is added. At i == 0
                        // the test above is skipped, so get(0) is still the first word when its
                        // length labels the first group.
                        if (i == 0) {
                            page.matches.add(0, page.getText(R.string.harflikelimeler).toString() + " " + page.matches.get(0).length() + " LETRAS");
                        }
                    }
                }

                // In hard mode the header strings are wrapped in WordItem like the words, so they
                // become rows of the list.
                for (int i = 0; i < page.matches.size(); i++) {
                    page.goruntulenecekKelimelerListesi.add(new WordItem(page.matches.get(i)));
                }
                if (!page.hardMode) {
                    // The label shows bestWord over the filtered list, passed through
                    // expandDigraphs. Hard mode leaves the label unchanged.
                    page.enbuyuk.setText(page.expandDigraphs(page.bestWord(page.matches)));
                }
                // A new adapter is built for every search. It receives the parts as they stand
                // now, after the contains part has been stripped of characters outside the alphabet.
                page.wordAdapter = new ResultAdapter(page, page.goruntulenecekKelimelerListesi, (int) page.height, (int) page.width, page.queryBuilder.toString(), page.prefixText.toString(), page.containsText.toString(), page.suffixText.toString(), page.hardMode);
                page.recyclerView.setAdapter(page.wordAdapter);
                // A new vertical, non-reversed LinearLayoutManager is attached on every search,
                // together with the new adapter.
                LinearLayoutManager layoutManager = new LinearLayoutManager(page, LinearLayoutManager.VERTICAL, false);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                page.recyclerView.setLayoutManager(layoutManager);
            }
            // Without a query, every candidate is listed, and the adapter gets empty prefix,
            // contains and suffix parts.
            if (page.patternText.length() == 0) {
                // These are the same two labels as above, counted over candidateWords before the
                // header pass, so headers are not counted.
                if (page.candidateWords.size() == 0) {
                    page.toplamkelime.setText(page.getText(R.string.Kelimebulunmadı));
                }

                if (page.candidateWords.size() != 0) {
                    page.toplamkelime.setText(page.getText(R.string.Toplamkelime).toString() + page.candidateWords.size());
                }
                if (page.hardMode) {
                    // Headers go into candidateWords itself here, so after this pass the list
                    // mixes words and header strings. The backward walk works as described for
                    // matches.
                    for (int i = page.candidateWords.size() - 1; i >= 0; i--) {
                        if (i > 0 && page.candidateWords.get(i).length() != page.candidateWords.get(i - 1).length()) {
                            page.candidateWords.add(i, StringUtils.builderOf("").append(page.getText(R.string.harflikelimeler).toString()).append(" ").append(page.candidateWords.get(i).length()).append(" LETRAS").toString());
                        }
                        if (i == 0) {
                            page.candidateWords.add(0, page.getText(R.string.harflikelimeler).toString() + " " + page.candidateWords.get(0).length() + " LETRAS");
                            StringBuilder cleaned = new StringBuilder(page.Editgiris.getText().toString().toUpperCase());

                            for (int k = cleaned.length() - 1; k >= 0; k--) {
                                if (!StringUtils.containsCharAt(cleaned, k, page.harf)) {
                                    cleaned.deleteCharAt(k);
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < page.candidateWords.size(); i++) {
                    page.goruntulenecekKelimelerListesi.add(new WordItem(page.candidateWords.get(i)));
                }

                // No filter ran, so bestWord is chosen over every candidate, and hard mode again
                // leaves the label unchanged.
                if (!page.hardMode) {
                    page.enbuyuk.setText(page.expandDigraphs(page.bestWord(page.candidateWords)));
                }

                page.wordAdapter = new ResultAdapter(page, page.goruntulenecekKelimelerListesi, (int) page.height, (int) page.width, page.queryBuilder.toString(), "", "", "", page.hardMode);
                page.recyclerView.setAdapter(page.wordAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(page, LinearLayoutManager.VERTICAL, false);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                page.recyclerView.setLayoutManager(layoutManager);
            }

        }

        /**
         * Keeps only the page. Every value the search reads or writes is fetched from it when a
         * callback runs.
         */
        public SearchResultsListener(BiriciSayfa page) {
            this.page = page;

        }
    }
