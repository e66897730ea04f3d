package app.core;

import android.view.View;

public abstract class ViewHotspots {
    /**
     * Passes (x, y), in the view's coordinates, on as its drawable hotspot.
     */
    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
