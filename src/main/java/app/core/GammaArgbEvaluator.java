/*
 * Blends two ARGB colours by decoding each channel to 0..1, raising colour channels to 2.2,
 * interpolating, and raising back to 1/2.2 before rescaling to 0..255. For example, halfway from
 * 0xFF000000 to 0xFFFFFFFF gives linear 0.5, then 0.5^(1/2.2) ≈ 0.7297 × 255 ≈ 186, so 0xFFBABABA
 * rather than 0xFF808080.
 */
package app.core;

import android.animation.TypeEvaluator;

// Interpolates color channels in linear light (gamma 2.2) and alpha linearly.
public final class GammaArgbEvaluator implements TypeEvaluator {
   public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      int start = (Integer)startValue;
      // The mask after the arithmetic shift drops the sign-extended bits of colours whose alpha is
      // 128 or more.
      float startA = (float)(start >> 24 & 255) / 255.0F;
      int end = (Integer)endValue;
      float startR = (float)Math.pow((double)((float)(start >> 16 & 255) / 255.0F), 2.2D);
      float startG = (float)Math.pow((double)((float)(start >> 8 & 255) / 255.0F), 2.2D);
      float startB = (float)Math.pow((double)((float)(start & 255) / 255.0F), 2.2D);
      float deltaR = (float)Math.pow((double)((float)(end >> 16 & 255) / 255.0F), 2.2D) - startR;
      float endG = (float)Math.pow((double)((float)(end >> 8 & 255) / 255.0F), 2.2D);
      float endB = (float)Math.pow((double)((float)(end & 255) / 255.0F), 2.2D);
      // 0.4545… is 1/2.2, undoing the earlier power.
      float red = (float)Math.pow((double)(deltaR * fraction + startR), 0.45454545454545453D) * 255.0F;
      float green = (float)Math.pow((double)(fraction * (endG - startG) + startG), 0.45454545454545453D) * 255.0F;
      float blue = (float)Math.pow((double)(fraction * (endB - startB) + startB), 0.45454545454545453D) * 255.0F;
      float endA = (float)(end >> 24 & 255) / 255.0F;
      float alpha = 255.0F * (startA + fraction * (endA - startA));
      // Alpha above 127 lands in the sign bit, giving a negative int that is still the intended
      // ARGB value.
      return Math.round(alpha) << 24 | Math.round(red) << 16 | Math.round(green) << 8 | Math.round(blue);
   }
}
