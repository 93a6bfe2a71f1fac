/*
 * Resets the search screen of BiriciSayfa when tapped. It hides the system soft keyboard and the
 * in-app keyboardLayout, empties the four text fields and the total-count label, and clears both
 * word lists. It then installs a fresh, empty ResultAdapter with a vertical layout manager on
 * recyclerView. Outside hardMode and secondModeFlag it also re-anchors adLayout to the bottom.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import buscador.palabra.espanol.BiriciSayfa;

public final class ClearInputClickListener implements View.OnClickListener {

    public final BiriciSayfa activity;

    public ClearInputClickListener(BiriciSayfa activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
    	InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.Editgiris.getWindowToken(), 0);

        // Only when neither flag is set does the ad strip move: full screen width, 8% of the
        // height, aligned to the parent bottom. The cast applies to height first, so with height
        // 2000 it is 2000 * 8 / 100 = 160 px.
        if (!activity.hardMode && !activity.secondModeFlag) {
            activity.keyboardLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    (int) activity.width,
                    (int) activity.height * 8 / 100);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            activity.adLayout.setLayoutParams(adParams);
        }
        // Focus goes to Bgizli before the fields are emptied. keyboardLayout is hidden again here
        // so it ends hidden in every mode, not only in the branch above.
        activity.Bgizli.requestFocus();
    	activity.keyboardLayout.setVisibility(View.GONE);
    	activity.Editilk.setText("");
	    activity.Editicinde.setText("");
	    activity.Editson.setText("");
	    activity.Editgiris.setText("");
		activity.toplamkelime.setText("");
		activity.candidateWords.clear();
		activity.Relativsira.setVisibility(View.INVISIBLE);
		activity.goruntulenecekKelimelerListesi.clear();
		// The adapter gets empty highlight strings, so the fresh list highlights nothing. It is
		// built after goruntulenecekKelimelerListesi is cleared and is attached together with a
		// new vertical LinearLayoutManager.
		activity.wordAdapter = new ResultAdapter(activity, activity.goruntulenecekKelimelerListesi, (int)activity.height, (int)activity.width, "", "", "", "", activity.hardMode);
		activity.wordAdapter.clearItems();
		activity.recyclerView.setAdapter(activity.wordAdapter);
	    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
	    layoutManager.setOrientation(RecyclerView.VERTICAL);
	    activity.recyclerView.setLayoutManager(layoutManager);
    }
}
