// Stand-in for the ads SDK's banner view (the real SDK can't be had here): an empty view that
// "loads" a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A blank ad: nothing is fetched or shown.
     */
    public void loadAd(AdRequest request) {
    }
}
