// Stand-in for androidx's LinearLayoutManager (an AAR that this build can't use): it holds the
// orientation that the stand-in RecyclerView lays its rows out in; C1 sets it.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public int orientation;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void C1(int orientation) {
        this.orientation = orientation;
    }
}
