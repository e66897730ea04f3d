package app.core;

import kotlin.Unit;

/**
 * Kind 5: the confirmed delete of the learned words on the suggestion words page. Kind 6: the
 * confirmed reset of the key layout page, its options back to their defaults. Kind 10: the close
 * button of the emoji panel brings the keys back.
 */
public final class SwitchToggleAction implements ValueSupplier {
   public final int kind;
   public final Object target;

   public SwitchToggleAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Unit getValue() {
      // Any other kind does nothing and still returns Unit.
      switch (kind) {
         case 5:
            // WordListAction kind 1 runs at once, and its value is not used.
            new WordListAction((SuggestionWordsFragment) target, 1).getValue();
            break;
         case 6:
            ((KeyLayoutSettingsFragment) target).insertItem(it -> SettingsEdit.withKeyLayoutOf((KeyboardSettings) it, SettingsRepository.Companion.getPrimary()));
            break;
         case 10:
            ((EmojiPanelView) target).bridge.hidePanel();
            break;
      }
      return Unit.INSTANCE;
   }
}
