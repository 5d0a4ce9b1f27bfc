// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): the shared parser of SVGA animations; here it only
// keeps the context it is started with (nothing in this project plays an animation).
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser();
    private Context context;

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
