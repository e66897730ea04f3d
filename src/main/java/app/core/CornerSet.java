/*
 * Holds one corner size for each of a shape's four corners, with ZERO as a shared zero-size value.
 */
package app.core;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class CornerSet {
   public static final AbsoluteCornerSize ZERO = new AbsoluteCornerSize(0.0F);
   public final CornerSize bottomLeft;
   public final CornerSize bottomRight;
   public final CornerSize topLeft;
   public final CornerSize topRight;

   /**
    * Arguments run clockwise from top left, which is not the order the fields are declared in.
    */
   public CornerSet(CornerSize topLeft, CornerSize topRight, CornerSize bottomRight, CornerSize bottomLeft) {
      this.topLeft = topLeft;
      this.topRight = topRight;
      this.bottomRight = bottomRight;
      this.bottomLeft = bottomLeft;
   }
}
