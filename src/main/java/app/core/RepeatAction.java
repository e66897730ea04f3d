package app.core;

/** The held backspace of the emoji panel: one more delete every 50 ms. */
public final class RepeatAction implements Runnable {
   public final CharacterPanelView panel;

   public RepeatAction(CharacterPanelView panel) {
      this.panel = panel;
   }

   @Override
   public void run() {
      panel.bridge.deleteBackward(1);
      // The runnable reposts itself, so the deletes go on until it is removed from the handler.
      panel.handler.postDelayed(this, 50);
   }
}
