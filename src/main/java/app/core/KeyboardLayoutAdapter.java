package app.core;

public final class KeyboardLayoutAdapter extends BaseLayoutAdapter {
   /**
    * Adds nothing to the base adapter; model and host go straight to it.
    */
   public KeyboardLayoutAdapter(LayoutModel model, LayoutHost host) {
      super(model, host);
   }
}
