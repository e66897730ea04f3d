package app.core;

public final class ContinuationWrapper2 extends ContinuationFrame {
   public String key;
   public Object result;
   public int resultLabel;
   public final DeviceIdProvider provider;

   public ContinuationWrapper2(DeviceIdProvider provider, ContinuationHandle completion) {
      super(completion);
      this.provider = provider;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks that resumption is under way, so resolve continues from the
      // saved state instead of starting over.
      this.resultLabel |= Integer.MIN_VALUE;
      return this.provider.resolve(null, this);
   }
}
