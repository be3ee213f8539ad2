// Stand-in for the Google Mobile Ads SDK's banner view, which is not served here: a plain
// view that shows no ad and keeps the request it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK's loadAd, it fetches nothing.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
