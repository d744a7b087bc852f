/*
 * Static helpers that set the regular or bold DIN font from the app assets on a text view.
 */
package com.eltatra.cersaie.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Fonts {
    /**
     * Each call loads the typeface from the assets again; nothing is cached between calls.
     */
    public static void setTypeFaceNormal(TextView txtVeiw, Context mConetxt) {
        Typeface myTypeface = Typeface.createFromAsset(mConetxt.getAssets(),
                "fonts/DIN-Regular.ttf");
        txtVeiw.setTypeface(myTypeface);
    }

    public static void setTypeFace(TextView txtVeiw, Context mConetxt) {
        Typeface myTypeface = Typeface.createFromAsset(mConetxt.getAssets(),
                "fonts/DIN-Bold.ttf");
        txtVeiw.setTypeface(myTypeface);
    }

}
