/*
 * Robolectric tests that drive the BiriciSayfa activity as a user would and check its search
 * results, filters, game modes, side menu, themes, ads and the floating-widget launch. Each test
 * gets a new activity from open(), which waits until the page's dur flag turns false, the state in
 * which searches are accepted and the word lists are loaded. The tests type and click through
 * helpers and read the rows back with UiDriver. They also read and set the activity's fields
 * directly, such as dur, searchCount, interstitialAd and dictionary, so renaming or hiding those
 * fields breaks these tests. Preferences written by one activity are read by a second one opened
 * in the same test to act as a restart.
 */
package buscador.palabra.espanol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.model.SearchWord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Built anew before every test by start(); tests may change its fields, for example adding a
     * word to dictionary, and that change stays within the one test.
     */
    private BiriciSayfa page;

    @Before
    public void start() throws Exception {
        page = open();
    }

    /**
     * setup() takes the activity through create, start and resume, and the wait then polls dur.
     * UiDriver.await gives up after about five seconds without failing, so a load that takes
     * longer shows up as a later assertion failure. Also called a second time inside a test to
     * stand for a restart.
     */
    private static BiriciSayfa open() throws InterruptedException {
        BiriciSayfa page = Robolectric.buildActivity(BiriciSayfa.class).setup().get();
        UiDriver.await(() -> !page.dur);
        return page;
    }

    /**
     * The click's work reaches the list through the main looper, so 100 ms of looper time runs
     * before the rows are read. The returned texts are the title views of every row, so in hard
     * mode they include the length headings.
     */
    private List<String> search(String letters) {
        page.Editgiris.setText(letters);
        page.bul.performClick();
        UiDriver.idle(100);
        return UiDriver.rows(page.recyclerView);
    }

    /**
     * Setting the selection fires the spinner's listener through the looper, hence the idle.
     * Positions are list indices: for example, 1 on Spinneroyun is hard mode, and 3 on Spinner is
     * the 4-letter entry.
     */
    private void select(int id, int position) {
        ((Spinner) page.findViewById(id)).setSelection(position);
        UiDriver.idle(100);
    }

    @Test
    public void startsWithTheMenuOffScreenTheBarHiddenAndTheListsLoaded() {
        // The cast applies before the arithmetic: with width 1080 this is -1080 * 3 / 4 = -810, so
        // three quarters of the menu's travel lies off the left edge.
        assertEquals(-(int) page.width * 3 / 4, ((ViewGroup.MarginLayoutParams) page.menuPanel.getLayoutParams()).leftMargin);
        assertEquals(View.GONE, page.fameLayout.getVisibility());
        assertFalse(page.getActionBar().isShowing());
        assertEquals(View.GONE, page.keyboardLayout.getVisibility());
        assertTrue(page.dictionary.size() > page.plainWords.size());
        assertFalse(page.digraphWords.isEmpty());
        assertNotNull(page.adView);
        assertNotNull(page.interstitialAd);
    }

    @Test
    public void lettersWithWildcardsFindScoredWords() {
        // Lowercase typing still finds uppercase words. The letters C, A, S and * can spell COSA
        // as well as CASA, with the star covering the O.
        List<String> rows = search("cas*");
        assertTrue(rows.contains("CASA"));
        assertTrue(rows.contains("COSA"));
        assertEquals("Total de palabras: " + rows.size(), page.toplamkelime.getText().toString());
        // enbuyuk shows the best scoring candidate in bestWord's "WORD  score" form, and each
        // row's score view matches scoreOf for its word.
        assertEquals(page.bestWord(page.candidateWords), page.enbuyuk.getText().toString());
        assertEquals(String.valueOf(page.scoreOf(rows.get(0))), UiDriver.score(page.recyclerView, 0));
        // Without a wildcard every letter of a word must be typed.
        assertFalse(search("CAS").contains("CASA"));
        assertTrue(search("QXQ").isEmpty());
        assertEquals("No se encontraron palabras", page.toplamkelime.getText().toString());
        // A word of 18 letters or more is listed in a smaller type.
        page.dictionary.add(new SearchWord("ELECTROCARDIOGRAMA"));
        // The last row must be a different word from the first for the size comparison to mean
        // anything, so this relies on shorter dictionary words also being spelled from these
        // letters.
        rows = search("ELECTROCARDIOGRAMA");
        TextView title = UiDriver.title(page.recyclerView, 0);
        assertEquals("ELECTROCARDIOGRAMA", title.getText().toString());
        assertTrue(title.getTextSize() < UiDriver.title(page.recyclerView, rows.size() - 1).getTextSize());
    }

    @Test
    public void searchIsRefusedWhileTheListsLoad() {
        // Forcing dur to true makes the page act as if it were still loading. The click then gets
        // only the toast, and searchCount stays 0, so a refused search never counts toward the
        // interstitial.
        page.dur = true;
        page.Editgiris.setText("CASA");
        page.bul.performClick();
        assertEquals("Cargando palabras, espere…", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.searchCount);
    }

    @Test
    public void everyTenthSearchShowsTheInterstitial() {
        // Nine searches leave the ad in place. The tenth shows it, which nulls interstitialAd and
        // resets searchCount to 0, and the activity keeps running, unlike the ghost-mode path.
        for (int i = 0; i < 9; i++) {
            search("SOL");
        }
        assertNotNull(page.interstitialAd);
        search("SOL");
        assertNull(page.interstitialAd);
        assertEquals(0, page.searchCount);
        assertFalse(page.isFinishing());
    }

    @Test
    public void startsContainsAndEndsFilterTheLetters() {
        // Editilk adds its letters to the typed ones and also requires the word to start with
        // them. So CA plus S* searches C, A, S, * and leaves only CASA.
        page.Editilk.setText("CA");
        assertEquals(List.of("CASA"), search("S*"));
        page.Editilk.setText("");
        // Editson works in the same way for endings. CA* plus SA gives C, A, *, S, A, and every
        // row must end in SA.
        page.Editson.setText("SA");
        List<String> rows = search("CA*");
        assertTrue(rows.contains("COSA"));
        for (String row : rows) {
            assertTrue(row, row.endsWith("SA"));
        }
        page.Editson.setText("");
        // A '*' in the contains pattern stands for any letter that the pattern does not hold.
        page.Editicinde.setText("A*A");
        // The pattern A*A needs an A, one letter other than A, then an A inside the word. CASA has
        // A, S, A, and COSA has only one A.
        rows = search("CAS*");
        assertTrue(rows.contains("CASA"));
        assertFalse(rows.contains("COSA"));
        page.Editicinde.setText("OS");
        rows = search("CA*");
        assertTrue(rows.contains("COSA"));
        for (String row : rows) {
            assertTrue(row, row.contains("OS"));
        }
        // The fields' letters join the typed ones without their '*' masks.
        page.Editicinde.setText("A**A");
        search("CAS*");
        // The typed CAS* comes first, then the two A's of A**A in order. queryBuilder still holds
        // the last query after the search has run.
        assertEquals("CAS*AA", page.queryBuilder.toString());
    }

    @Test
    public void gameModesGroupByLengthOrSearchBothLists() {
        // Changing the game mode empties Editgiris, which is why the CASA typed here is gone after
        // the selection.
        page.Editgiris.setText("CASA");
        select(R.id.Spinneroyun, 1);
        assertTrue(page.hardMode);
        assertEquals("", page.Editgiris.getText().toString());
        List<String> rows = search("CAS*");
        // Hard mode groups the rows under length headings with the longest group first. The row
        // just after the first heading shows no score.
        assertEquals("PALABRAS DE 4 LETRAS", rows.get(0));
        assertTrue(rows.contains("PALABRAS DE 3 LETRAS"));
        assertNull(UiDriver.score(page.recyclerView, 1));

        // Position 2 sets secondModeFlag and clears hardMode. In that mode CALLE is found from
        // plain letters, while mode 0 needs the LL typed as the (LL) digraph.
        select(R.id.Spinneroyun, 2);
        assertTrue(page.secondModeFlag);
        assertFalse(page.hardMode);
        assertTrue(search("CALLE").contains("CALLE"));
        select(R.id.Spinneroyun, 0);
        assertFalse(search("CALLE").contains("CALLE"));
        assertTrue(search("CA(LL)E").contains("CALLE"));
    }

    @Test
    public void lengthSpinnerKeepsOneLength() {
        int all = search("CAS*").size();
        // Picking a length filters the rows already shown, with no new search. The count label
        // becomes "4 letras", a newline and the count, the best word is re-chosen within that
        // length, and the spinner goes back to position 0.
        select(R.id.Spinner, 3);
        List<String> rows = UiDriver.rows(page.recyclerView);
        assertTrue(rows.size() < all);
        for (String row : rows) {
            assertEquals(4, row.length());
        }
        assertEquals("4 letras\n" + rows.size(), page.toplamkelime.getText().toString());
        assertEquals("CASA  6", page.enbuyuk.getText().toString());
        assertEquals(0, ((Spinner) page.findViewById(R.id.Spinner)).getSelectedItemPosition());
    }

    @Test
    public void sortsAlphabeticallyAndByScore() {
        search("SAL*");
        // az sorts rows in natural String order. bd sorts them by scoreOf from highest to lowest,
        // and ties may come in any order because the check uses >=.
        page.az.performClick();
        List<String> rows = UiDriver.rows(page.recyclerView);
        List<String> sorted = new ArrayList<>(rows);
        sorted.sort(null);
        assertEquals(sorted, rows);
        page.bd.performClick();
        rows = UiDriver.rows(page.recyclerView);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(page.scoreOf(rows.get(i - 1)) >= page.scoreOf(rows.get(i)));
        }
    }

    @Test
    public void clearEmptiesFieldsAndResults() {
        page.Editilk.setText("CA");
        search("S*");
        // Clear empties every entry field, the count label and the list, and hides the Relativsira
        // sort bar.
        page.clearButton.performClick();
        assertEquals("", page.Editgiris.getText().toString());
        assertEquals("", page.Editilk.getText().toString());
        assertEquals("", page.toplamkelime.getText().toString());
        assertTrue(UiDriver.rows(page.recyclerView).isEmpty());
        assertEquals(View.INVISIBLE, page.Relativsira.getVisibility());
    }

    @Test
    public void digraphKeysWriteIntoTheFocusedFieldInRed() {
        // Focusing any of the filter fields brings up the digraph keyboard. Each key writes its
        // bracketed digraph into whichever field has focus.
        page.Editilk.requestFocus();
        assertEquals(View.VISIBLE, page.keyboardLayout.getVisibility());
        for (EditText field : new EditText[] {page.Editilk, page.Editicinde, page.Editson}) {
            field.requestFocus();
            page.findViewById(R.id.mainkRr).performClick();
            assertEquals("(RR)", field.getText().toString());
        }
        page.Editgiris.requestFocus();
        page.findViewById(R.id.mainkCh).performClick();
        page.findViewById(R.id.mainkLl).performClick();
        assertEquals("(CH)(LL)", page.Editgiris.getText().toString());
        Spanned text = page.Editgiris.getText();
        // Each digraph gets its own red ForegroundColorSpan, so two keys give exactly two spans.
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(android.graphics.Color.RED, spans[0].getForegroundColor());
        // The letter filter drops what the fields don't accept; AllCaps raises the rest.
        page.Editson.setText("ñ1");
        // For "ñ1", the digit is dropped and ñ is raised to Ñ.
        assertEquals("Ñ", page.Editson.getText().toString());
    }

    @Test
    public void sideMenuOpensClosesAndRunsItsItems() {
        // The menu slides over 600 ms. When it is open, the fameLayout overlay is visible and the
        // panel is shifted by three quarters of the width, within 1 px. Tapping the overlay, or
        // swiping left on the panel, shuts it again.
        page.findViewById(R.id.birinciayar).performClick();
        UiDriver.idle(600);
        assertEquals(View.VISIBLE, page.fameLayout.getVisibility());
        assertEquals(page.width * 3 / 4, page.menuPanel.getTranslationX(), 1);
        page.fameLayout.performClick();
        UiDriver.idle(600);
        assertEquals(0, page.menuPanel.getTranslationX(), 1);
        page.findViewById(R.id.birinciayar).performClick();
        UiDriver.swipeLeft(page.menuPanel);
        assertEquals(View.GONE, page.fameLayout.getVisibility());
        assertEquals(0, page.menuPanel.getTranslationX(), 1);

        UiDriver.tap(page.menutex2);
        // The share, mail and other link items start activities that the shadow records. Share and
        // mail go through a chooser, so their real intent sits in EXTRA_INTENT.
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        UiDriver.tap(page.menutex3);
        assertEquals("market://details?id=buscador.palabra.espanol", shadowOf(page).getNextStartedActivity().getDataString());
        UiDriver.tap(page.menutex4);
        Intent mail = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals(List.of(page.menutex4), page.tileViews);
        UiDriver.tap(page.menutex5);
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/"));

        // menutex6 swaps the Tema panel for the info scroll view, and Tbilgi swaps them back.
        UiDriver.tap(page.menutex6);
        assertEquals(View.VISIBLE, page.scrollScrollView.getVisibility());
        assertEquals(View.GONE, page.Tema.getVisibility());
        page.Tbilgi.performClick();
        assertEquals(View.GONE, page.scrollScrollView.getVisibility());
        assertEquals(View.VISIBLE, page.Tema.getVisibility());

        UiDriver.tap(page.menutex7);
        assertTrue(page.isFinishing());
    }

    @Test
    public void themeIsAppliedAndKeptAfterARestart() throws Exception {
        // Tema1 toggles the theme panel, whose animation needs about 1100 ms before Tema4's
        // visibility settles. Choosing Tema4 stores the kelimeanaekran3 drawable id under
        // arakapilan in the default preferences, and the next start reads it back and shows a3.
        page.Tema1.performClick();
        UiDriver.idle(1100);
        assertEquals(View.VISIBLE, page.Tema4.getVisibility());
        page.Tema4.performClick();
        page.Tema1.performClick();
        UiDriver.idle(1100);
        assertEquals(View.GONE, page.Tema4.getVisibility());
        BiriciSayfa restarted = open();
        assertEquals(R.drawable.a3, restarted.themeImage);
        assertEquals(R.drawable.kelimeanaekran3, PreferenceManager.getDefaultSharedPreferences(restarted).getInt("arakapilan", 0));
    }

    @Test
    public void ghostModeAsksForThePermissionThenShowsTheAdAndStartsTheWidget() {
        // Without overlay permission, the ghost-mode button only opens the overlay-permission
        // settings screen and leaves the activity open. With permission, it shows the
        // interstitial, which nulls it, starts FloatWidgetService and finishes.
        ShadowSettings.setCanDrawOverlays(false);
        page.birincihayal.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(page.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        page.birincihayal.performClick();
        assertNull(page.interstitialAd);
        assertEquals(FloatWidgetService.class.getName(), shadowOf(page).getNextStartedService().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void ghostModeWithoutAnAdStartsTheWidgetAtOnce() {
        ShadowSettings.setCanDrawOverlays(true);
        // With no ad loaded, the menu's ghost-mode item goes straight to the service and finishes.
        page.interstitialAd = null;
        UiDriver.tap(page.menutex1);
        assertEquals(FloatWidgetService.class.getName(), shadowOf(page).getNextStartedService().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void firstSearchArmsTheGhostModeHintForTheNextStart() throws Exception {
        // The first search stores bilgi = 1. The next start then appends exactly one TextView, the
        // "Modo fantasma" hint, as the root layout's last child. Pressing the ghost-mode button
        // raises bilgi to 2 even when permission is missing.
        int children = page.birincisayfaRelativeLayout.getChildCount();
        search("SOL");
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(page).getInt("bilgi", 0));
        BiriciSayfa restarted = open();
        ViewGroup root = restarted.birincisayfaRelativeLayout;
        assertEquals(children + 1, root.getChildCount());
        assertTrue(((android.widget.TextView) root.getChildAt(children)).getText().toString().startsWith("Modo fantasma"));
        ShadowSettings.setCanDrawOverlays(false);
        restarted.birincihayal.performClick();
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(page).getInt("bilgi", 0));
    }

    @Test
    public void backStopsARunningSearchAndFinishes() {
        // Back is pressed before any looper time runs, so the search started by the click is
        // dropped. No rows appear, and the label keeps the "Buscando…" text set when the search
        // began.
        page.Editgiris.setText("SOL");
        page.bul.performClick();
        page.onBackPressed();
        UiDriver.idle(100);
        assertTrue(page.isFinishing());
        assertTrue(UiDriver.rows(page.recyclerView).isEmpty());
        assertEquals("Buscando…", page.toplamkelime.getText().toString());
    }

    @Test
    public void scoresAndDigraphsFollowTheLetterTable() {
        // Letters are scored from a table. Here CASA sums to 6 and cAl to 14, while '*', the
        // brackets and lowercase x add up to 0.
        assertEquals(6, page.scoreOf("CASA"));
        assertEquals(14, page.scoreOf("cAl"));
        assertEquals(0, page.scoreOf("*()x"));
        // On a tie the earlier word is kept.
        assertEquals("CASA  6", page.bestWord(List.of("CASA", "COSA", "SOL")));
        // An empty list gives an empty word with score 0.
        assertEquals("  0", page.bestWord(List.of()));
        StringBuilder typed = new StringBuilder("(CH)A(LL)(CH)");
        // replaceDigraphs edits the builder in place, turning (CH) into c and (LL) into l.
        // expandDigraphs turns those lowercase codes back into CH and LL in a "word  score" string
        // and keeps the score.
        page.replaceDigraphs(typed);
        assertEquals("cAlc", typed.toString());
        assertEquals("CHALLCH  14", page.expandDigraphs("cAlc  14"));
    }
}
