package app.core;

public final class CornerSet {
   /**
    * Shared zero extent, usable for square corners.
    */
   public static final FixedCornerExtent ZERO = new FixedCornerExtent(0.0F);
   public final CornerExtent bottomLeft;
   public final CornerExtent bottomRight;
   public final CornerExtent topLeft;
   public final CornerExtent topRight;

   /**
    * Order is clockwise from top-left; swapping arguments rotates the rounded corners.
    */
   public CornerSet(CornerExtent topLeft, CornerExtent topRight, CornerExtent bottomRight, CornerExtent bottomLeft) {
      this.topLeft = topLeft;
      this.topRight = topRight;
      this.bottomRight = bottomRight;
      this.bottomLeft = bottomLeft;
   }
}
