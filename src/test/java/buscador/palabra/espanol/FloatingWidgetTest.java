/*
 * Robolectric tests that create FloatWidgetService, wait for its word lists to finish loading,
 * then drive its panel, keyboard and bubble windows through clicks, drags and spinner selections.
 * The assertions cover visibility, window params, result rows and count text. The helpers search,
 * rows, count, select and key wrap the shared UiDriver calls. Every test starts from a fresh
 * service built in start.
 */
package buscador.palabra.espanol;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating widget ("ghost mode"), driven through the views of its three windows. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWidgetTest {
    private FloatWidgetService service;

    @Before
    public void start() throws Exception {
        // create() runs the service's onCreate. The wait is needed because searches made while
        // loading is true are refused with a toast, as the loading test shows.
        service = Robolectric.buildService(FloatWidgetService.class).create().get();
        UiDriver.await(() -> !service.loading);
    }

    /**
     * Works for both search paths, the search button and the keyboard's Bul key. Idling afterwards
     * lets the posted result work finish before the rows are read.
     */
    private void search(View button, String letters) {
        service.queryInput.setText(letters);
        button.performClick();
        UiDriver.idle(100);
    }

    private List<String> rows() {
        return UiDriver.rows(service.resultsView);
    }

    private String count() {
        return service.totalCountText.getText().toString();
    }

    /**
     * setSelection reports the selection through a posted callback, so the idle lets the spinner's
     * listener run before assertions.
     */
    private void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        UiDriver.idle(100);
    }

    /** A key of the keyboard window by its text: a letter, the Bul key, or "" for backspace. */
    private TextView key(String text) {
        // Keys are looked up by visible text, the three letter grids first and the Relativsira5
        // row after. Backspace has no text, so it is found with an empty string.
        for (int grid : new int[] {R.id.maingirid2, R.id.maingirid3, R.id.maingirid4}) {
            GridLayout keys = service.keyboardView.findViewById(grid);
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (((TextView) keys.getChildAt(i)).getText().toString().equals(text)) {
                    return (TextView) keys.getChildAt(i);
                }
            }
        }
        ViewGroup row = service.keyboardView.findViewById(R.id.Relativsira5);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals(text)) {
                return (TextView) row.getChildAt(i);
            }
        }
        // A missing key fails the test here instead of returning null.
        throw new AssertionError("no key " + text);
    }

    @Test
    public void startsWithThePanelShownAndTheKeyboardAndBubbleHidden() {
        // The shadow window manager lists every view added as a window. All three windows must
        // exist from the start, even the hidden ones.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
        assertTrue(windows.containsAll(asList(service.floatView, service.keyboardView, service.bubbleButton)));
        assertEquals(VISIBLE, service.floatView.getVisibility());
        assertEquals(GONE, service.keyboardView.getVisibility());
        assertEquals(GONE, service.bubbleButton.getVisibility());
        assertEquals(GONE, service.resultsView.getVisibility());
        assertEquals((int) service.screenWidth, service.floatParams.width);
        assertFalse(service.loading);
        assertTrue(service.floatView.findViewById(R.id.hayaletadview).isShown());
    }

    /**
     * "CASA*" gives eight rows, ordered longest first and alphabetically within each length. The
     * best-word label reads "SAJA  11", and the first row's score cell is 6.
     */
    @Test
    public void searchesFromTheSearchButtonAndFromTheKeyboardBulKey() {
        search(service.searchButton, "CASA*");
        assertEquals(VISIBLE, service.resultsView.getVisibility());
        assertEquals("Total de palabras: 8", count());
        assertEquals("SAJA  11", service.bestWordText.getText().toString());
        assertEquals(asList("CASA", "COSA", "SAJA", "ALA", "SAL", "AB", "AS", "YA"), rows());
        assertEquals("6", UiDriver.score(service.resultsView, 0));
        // After a search the panel shrinks to half the screen height, for example 1920 gives 960.
        assertEquals((int) service.screenHeight * 50 / 100, service.floatParams.height);

        // The second search combines the query "S*" with the starts and ends fields. Pressing Bul
        // also hides the keyboard that focusing startsInput showed.
        service.startsInput.requestFocus();
        service.startsInput.setText("CO");
        service.endsInput.setText("A");
        search(key(service.getString(R.string.Bul)), "S*");
        assertEquals(GONE, service.keyboardView.getVisibility());
        assertEquals(asList("COSA", "COYA"), rows());
    }

    @Test
    public void lengthSpinnerSortButtonsAndClear() {
        search(service.searchButton, "CASA*");
        // The row height is recorded so that each sort can be checked to rebuild its adapter with
        // the same row size.
        int rowHeight = UiDriver.title(service.resultsView, 0).getLayoutParams().height;
        service.sortAzButton.performClick();
        assertEquals(asList("AB", "ALA", "AS", "CASA", "COSA", "SAJA", "SAL", "YA"), rows());
        assertEquals(rowHeight, UiDriver.title(service.resultsView, 0).getLayoutParams().height);
        service.sortScoreButton.performClick();
        // Score order puts SAJA (11) first.
        assertEquals(asList("SAJA", "CASA", "COSA", "YA", "AB", "ALA", "SAL", "AS"), rows());
        assertEquals(rowHeight, UiDriver.title(service.resultsView, 0).getLayoutParams().height);

        // Spinner position 3 keeps only the 4-letter words. The count reads "4 letras\n3" and the
        // spinner then snaps back to position 0.
        select(service.lengthSpinner, 3);
        assertEquals(asList("CASA", "COSA", "SAJA"), rows());
        assertEquals("4 letras\n3", count());
        assertEquals("SAJA  11", service.bestWordText.getText().toString());
        assertEquals(0, service.lengthSpinner.getSelectedItemPosition());

        // Clear empties the query and starts fields, the count label and the rows in one tap.
        service.startsInput.setText("CA");
        service.clearButton.performClick();
        assertEquals("", service.queryInput.getText().toString() + service.startsInput.getText());
        assertEquals("", count());
        assertTrue(rows().isEmpty());
    }

    /**
     * Each of the four fields reopens the keyboard on focus, and a key types into whichever field
     * holds focus.
     */
    @Test
    public void keyboardTypesIntoTheFocusedFieldAndMoves() {
        View close = service.keyboardView.findViewById(R.id.klavyecancel);
        for (EditText field : new EditText[] {service.queryInput, service.startsInput, service.containsInput, service.endsInput}) {
            close.performClick();
            assertEquals(GONE, service.keyboardView.getVisibility());
            field.requestFocus();
            assertEquals(VISIBLE, service.keyboardView.getVisibility());
            key("S").performClick();
            assertEquals("S", field.getText().toString());
        }
        // queryInput already holds "S" from the loop. The digraph keys insert parenthesised
        // groups, so the text becomes "SA(CH)(RR)(LL)".
        service.queryInput.requestFocus();
        key("A").performClick();
        service.keyboardView.findViewById(R.id.kCh).performClick();
        service.keyboardView.findViewById(R.id.kRr).performClick();
        service.keyboardView.findViewById(R.id.kLl).performClick();
        assertEquals("SA(CH)(RR)(LL)", service.queryInput.getText().toString());
        TextView backspace = key("");
        // A single backspace removes one character, not a whole digraph group. A long press clears
        // the field.
        backspace.performClick();
        assertEquals("SA(CH)(RR)(LL", service.queryInput.getText().toString());
        backspace.performLongClick();
        assertEquals("", service.queryInput.getText().toString());

        // Dragging the grip by (30, 40) is expected to leave x at 30 and move y 40 from where it
        // was.
        int y = service.keyboardParams.y;
        UiDriver.drag(service.keyboardView.findViewById(R.id.klavyetutunma), 30, 40);
        assertEquals(30, service.keyboardParams.x);
        assertEquals(y + 40, service.keyboardParams.y);
    }

    @Test
    public void windowMinimisesToTheBubbleMovesResizesFadesAndStops() {
        service.queryInput.requestFocus();
        service.minimiseButton.performClick();
        assertEquals(VISIBLE, service.bubbleButton.getVisibility());
        assertEquals(GONE, service.floatView.getVisibility());
        assertEquals(GONE, service.keyboardView.getVisibility());
        // A drag on the bubble moves bubbleParams but is not taken as a tap, so the panel stays
        // hidden until the tap that follows.
        UiDriver.drag(service.bubbleButton, -50, -50);
        assertEquals(-50, service.bubbleParams.x);
        assertEquals(GONE, service.floatView.getVisibility());
        UiDriver.tap(service.bubbleButton);
        assertEquals(VISIBLE, service.floatView.getVisibility());
        assertEquals(GONE, service.bubbleButton.getVisibility());

        UiDriver.drag(service.dragButton, 30, 40);
        assertEquals(30, service.floatParams.x);
        assertEquals(40, service.floatParams.y);
        service.enlargeButton.performClick();
        assertEquals((int) service.screenHeight, service.floatParams.height);
        // The drag starts at y 100 and ends at 300; the panel's lower edge follows the finger
        // (the handle's centre sits 3% of the screen below the panel top, at y 40).
        UiDriver.drag(service.expandButton, 0, 200);
        // Example: with a 1920 px screen, 3% is 57, so the expected height is 300 - 40 - 57 = 203.
        assertEquals(300 - 40 - (int) service.screenHeight * 3 / 100, service.floatParams.height);

        // Transparency toggles the input background alpha between 110 and 255 and the count text
        // between white and black.
        service.transparencyButton.performClick();
        assertEquals(110, service.queryInput.getBackground().getAlpha());
        assertEquals(Color.WHITE, service.totalCountText.getCurrentTextColor());
        service.transparencyButton.performClick();
        assertEquals(255, service.queryInput.getBackground().getAlpha());
        assertEquals(Color.BLACK, service.totalCountText.getCurrentTextColor());

        // Cancel stops the service itself rather than just hiding its windows.
        service.cancelButton.performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void searchIsRefusedWithAToastWhileTheListsLoad() {
        // Both the search button and the Bul key must show the R.string.Toast text, giving two
        // toasts, and leave the results hidden.
        service.loading = true;
        search(service.searchButton, "CASA");
        search(key(service.getString(R.string.Bul)), "CASA");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(service.getString(R.string.Toast), ShadowToast.getTextOfLatestToast());
        assertEquals(GONE, service.resultsView.getVisibility());
    }

    @Test
    public void lengthModeGroupsUnderNumberFirstHeadersWithoutScores() {
        service.queryInput.setText("CASA");
        // Switching to mode 1 clears the query. Results then come grouped under headers with the
        // number first, the count stays 8, and no row carries a score.
        select(service.modeSpinner, 1);
        assertEquals("", service.queryInput.getText().toString());
        search(service.searchButton, "CASA*");
        assertEquals(asList("4 PALABRAS DE", "CASA", "COSA", "SAJA", "3 PALABRAS DE", "ALA", "SAL",
                "2 PALABRAS DE", "AB", "AS", "YA"), rows());
        assertEquals("Total de palabras: 8", count());
        for (int row = 0; row < rows().size(); row++) {
            assertNull(UiDriver.score(service.resultsView, row));
        }
        assertEquals(GONE, service.sortRow.getVisibility());
    }

    @Test
    public void altModeFindsDigraphWordsTypedAsPlainLetters() {
        search(service.searchButton, "CALLE");
        // In the default mode "CALLE" finds nothing, and the count shows the not-found string.
        // Mode 2 accepts the plain LL for the digraph and returns CALLE and ELLA.
        assertEquals(service.getString(R.string.Kelimebulunmadı), count());
        select(service.modeSpinner, 2);
        search(service.searchButton, "CALLE");
        assertEquals(asList("CALLE", "ELLA"), rows());
        assertEquals("CALLE  7", service.bestWordText.getText().toString());
    }

    @Test
    public void starInTheContainsPatternStandsForALetterOutsideThePattern() {
        service.containsInput.setText("A*A");
        search(service.searchButton, "**");
        // "A*A" matches an A, one letter, then an A anywhere in the word, as ASA in CASA. The
        // query "**" stands for two unknown letters.
        assertEquals(asList("CASA", "LAYA", "PARRA", "SAJA", "ZALA", "LLAMA", "ALA"), rows());
        // The fields' letters join the typed ones without their '*' masks.
        service.containsInput.setText("A**A");
        search(service.searchButton, "**");
        // The typed "**" comes first, then the contains field's two A's with its two stars
        // dropped.
        assertEquals("**AA", service.queryBuilder.toString());
    }
}
