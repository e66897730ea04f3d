/*
 * Turns touches on a view into deletions on the CharacterPanelView passed as target: a press
 * deletes one character through the panel's bridge at once and posts a RepeatAction on the panel's
 * handler 400 ms later, kept in the panel's pendingRunnable so that a release or cancel can remove
 * it before it runs.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

/** Kind 2: the emoji panel's backspace deletes on press, then repeats until it is released. */
public final class TouchHandler implements View.OnTouchListener {
   public final int kind;
   public final Object target;

   public TouchHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // The target is cast on every event, whatever kind is, so any other object throws
      // ClassCastException.
      CharacterPanelView panel = (CharacterPanelView) target;
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            view.setPressed(true);
            panel.bridge.deleteBackward(1);
            panel.pendingRunnable = new RepeatAction(panel);
            panel.handler.postDelayed(panel.pendingRunnable, 400);
            return true;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            view.setPressed(false);
            if (panel.pendingRunnable != null) {
               panel.handler.removeCallbacks(panel.pendingRunnable);
            }
            panel.pendingRunnable = null;
            return true;
         default:
            return false;
      }
   }
}
