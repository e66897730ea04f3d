/*
 * Static wrappers forward to platform calls that build a one-shot vibration effect, set a
 * configuration's color mode and clip a rectangle out of a canvas.
 */
package app.core;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.VibrationEffect;

public abstract class ApiCompat {
    public static VibrationEffect oneShot(long duration) {
        // Passing -1 as the amplitude selects the device's default vibration strength.
        return VibrationEffect.createOneShot(duration, -1);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
