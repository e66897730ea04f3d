/*
 * A function reference to the createSegment factory, used to create the next semaphore segment
 * from an id and the previous segment.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SegmentFactory extends FunctionReferenceImpl implements Function2 {
   public static final SegmentFactory CREATE_SEGMENT = new SegmentFactory(2, Semaphores.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object id, Object previous) {
      // The id arrives boxed as a Number and is unboxed to a long for the segment constructor.
      long segmentId = ((Number)id).longValue();
      SemaphoreSegment previousSegment = (SemaphoreSegment)previous;
      return new SemaphoreSegment(segmentId, previousSegment, 0);
   }
}
