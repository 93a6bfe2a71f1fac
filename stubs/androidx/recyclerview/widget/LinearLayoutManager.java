// Stand-in for androidx's LinearLayoutManager (an AAR that this build can't use): it holds the
// orientation that the stand-in RecyclerView lays its rows out in; setOrientation sets it.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
