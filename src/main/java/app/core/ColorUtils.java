package app.core;

import android.graphics.Color;

/**
 * Utility class providing methods for RGB and CIE XYZ color space conversions and manipulations.
 */
public abstract class ColorUtils {
  /**
   * Each thread gets its own scratch array, so luminance can reuse it across calls without
   * allocating and without sharing it between threads.
   */
  public static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<>();

  /**
   * Converts XYZ color coordinates to an sRGB int value with an alpha value of 255.
   *
   * <p>The input range of X, Y, and Z values is typically [0, 100]. The value of X=95.047, Y=100.0,
   * and Z=108.883 corresponds to a pure white color (255, 255, 255).
   *
   * @param x X component value [0, 100]
   * @param y Y component value [0, 100]
   * @param z Z component value [0, 100]
   * @return the resulting RGB color
   */
  public static int xyzToRgb(final double x, final double y, final double z) {
    // Linear RGB from XYZ on the 0-100 scale, hence the division by 100. Colors outside the sRGB
    // gamut give values below 0 or above 1; these are clamped after encoding.
    double r = (3.2406 * x - 1.5372 * y - 0.4986 * z) / 100.0;
    double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
    double b = (0.0557 * x - 0.2040 * y + 1.0570 * z) / 100.0;

    // sRGB encoding uses a linear segment near black and a power curve above it. Example: a linear
    // 1.0 gives 1.055 - 0.055 = 1.0.
    if (r > 0.0031308) {
      r = 1.055 * Math.pow(r, 1.0 / 2.4) - 0.055;
    } else {
      r *= 12.92;
    }

    if (g > 0.0031308) {
      g = 1.055 * Math.pow(g, 1.0 / 2.4) - 0.055;
    } else {
      g *= 12.92;
    }

    if (b > 0.0031308) {
      b = 1.055 * Math.pow(b, 1.0 / 2.4) - 0.055;
    } else {
      b *= 12.92;
    }

    // Round, then clamp to 0..255. Example: 1.02 becomes 260, which is stored as 255.
    int r255 = (int) Math.round(r * 255);
    r255 = r255 < 0 ? 0 : Math.min(r255, 255);
    int g255 = (int) Math.round(g * 255);
    g255 = g255 < 0 ? 0 : Math.min(g255, 255);
    int b255 = (int) Math.round(b * 255);
    b255 = b255 < 0 ? 0 : Math.min(b255, 255);

    return Color.rgb(r255, g255, b255);
  }

  /**
   * Calculates the relative luminance of a color.
   *
   * <p>Relative luminance is based on the linear RGB values and isn't the same as perceptual
   * lightness.
   *
   * @param color the ARGB color to calculate relative luminance for
   * @return a value in the range 0-1, where 0 is black and 1 is white
   */
  public static double luminance(final int color) {
    // The array is created only on this thread's first call and reused after that.
    double[] result = xyzBuffer.get();
    if (result == null) {
      result = new double[3];
      xyzBuffer.set(result);
    }
    int r = Color.red(color);
    int g = Color.green(color);
    int b = Color.blue(color);
    
    if (result.length != 3) {
      throw new IllegalArgumentException("outXyz must have a length of 3.");
    }
    double sr = r / 255.0;
    // Inverse sRGB encoding. Example: channel 255 gives 1.0 and stays 1.0.
    sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
    double sg = g / 255.0;
    sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
    double sb = b / 255.0;
    sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
    result[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805);
    result[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722);
    result[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505);
    // Only Y is returned, scaled back to 0..1. X and Z are still written to the buffer. Example:
    // white gives 0.2126 + 0.7152 + 0.0722 = 1.0.
    return result[1] / 100;
  }

  /** Composite two potentially translucent colors over each other and returns the result. */
  public static int compositeColors(int foreground, int background) {
    int bgAlpha = Color.alpha(background);
    int fgAlpha = Color.alpha(foreground);
    // Combined alpha uses integer division. Example: 128 over 128 gives 255 - 127*127/255 = 255 -
    // 63 = 192. Any opaque layer gives 255.
    int a = 0xFF - (((0xFF - fgAlpha) * (0xFF - bgAlpha)) / 0xFF);

    int r = compositeComponent(
        Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
    int g = compositeComponent(
        Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
    int b = compositeComponent(
        Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);

    return Color.argb(a, r, g, b);
  }

  /**
   * An alpha of 0 returns 0 so the division below never divides by zero. Even at the maximum of
   * 255 on every input, the numerator fits easily in an int.
   */
  public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
    if (a == 0) {
      return 0;
    }
    return ((0xFF * fgC * fgA) + (bgC * bgA * (0xFF - fgA))) / (a * 0xFF);
  }

  /**
   * Returns a color that is composed of the components of the {@code rgbColor} and {@code
   * alphaComponent}.
   *
   * @param rgbColor the RGB color, whose alpha will be replaced
   * @param alphaComponent the alpha component to replace
   * @return a color composed of the {@code rgbColor} color and {@code alphaComponent} alpha
   */
  public static int withAlpha(final int rgbColor, final int alphaComponent) {
    // Values outside 0..255 would spill past the top byte when shifted, so they are rejected
    // instead.
    if (alphaComponent < 0 || alphaComponent > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    return (rgbColor & 0x00ffffff) | (alphaComponent << 24);
  }

}
