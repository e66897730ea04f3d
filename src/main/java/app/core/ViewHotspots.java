package app.core;

import android.view.View;

public abstract class ViewHotspots {
    /**
     * Passes (f, f2), in the view's coordinates, on as its drawable hotspot.
     */
    public static void setHotspot(View view, float f, float f2) {
        view.drawableHotspotChanged(f, f2);
    }
}
