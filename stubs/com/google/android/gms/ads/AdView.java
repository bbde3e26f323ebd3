// Stand-in for the ad service's banner view (the service is not rebuilt here): a plain
// placeholder that shows the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        // The real AdView is an empty ViewGroup until loaded.
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setMinHeight(120);
    }
}
