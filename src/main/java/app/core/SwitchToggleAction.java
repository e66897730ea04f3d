package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 10: the close button of the emoji panel brings the keys back. */
public final class SwitchToggleAction implements Function0<Unit> {
   public final int kind;
   public final Object target;

   public SwitchToggleAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Unit invoke() {
      switch (kind) {
         case 10:
            ((EmojiPanelView) target).bridge.hidePanel();
            break;
      }
      return Unit.INSTANCE;
   }
}
