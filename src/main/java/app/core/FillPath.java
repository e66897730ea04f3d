package app.core;

import android.graphics.Paint;

import androidx.core.content.res.ComplexColorCompat;

/**
 * Stand-in for androidx.vectordrawable's private VectorDrawableCompat.VFullPath: a drawn path with
 * its fill and stroke, defaults as in the library.
 */
public class FillPath extends VectorPath {
  public ComplexColorCompat fillColor;
  public ComplexColorCompat strokeColor;
  /**
   * Alphas run from 0 to 1 and scale the colour's own alpha.
   */
  public float fillAlpha = 1.0f;
  public float strokeAlpha = 1.0f;
  public float strokeWidth = 0.0f;
  public float trimStart = 0.0f;
  /**
   * With trimStart 0, trimEnd 1 and trimOffset 0, the whole path is drawn.
   */
  public float trimEnd = 1.0f;
  public float trimOffset = 0.0f;
  public Paint.Cap strokeLineCap = Paint.Cap.BUTT;
  public Paint.Join strokeLineJoin = Paint.Join.MITER;
  /**
   * Miter limit 4 is the default.
   */
  public float strokeMiterLimit = 4.0f;
}
