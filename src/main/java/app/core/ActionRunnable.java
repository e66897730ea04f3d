package app.core;

import android.view.KeyEvent;

import kotlin.Unit;

/**
 * The tap action of a cursor panel button, chosen by number: 0 end of the text, 1 paste, 2 close
 * the panel, 3 select all, 4 up, 5 start of the line, 6 copy, 7 left, 8 down, 9 right, 10 cut, 11
 * start of the text.
 */
public final class ActionRunnable implements ValueSupplier {
    public final CursorPanel panel;
    public final int action;

    public ActionRunnable(CursorPanel panel, int action) {
        this.panel = panel;
        this.action = action;
    }

    @Override
    public final Object getValue() {
        Bridge bridge = this.panel.bridge;
        switch (this.action) {
            case 0:
                // The offset is clamped to the text, so this reaches its end.
                bridge.moveCursor(Integer.MAX_VALUE);
                break;
            case 1:
                bridge.paste();
                break;
            case 2:
                bridge.hidePanel();
                break;
            case 3:
                bridge.selectAll();
                break;
            case 4:
                // Up and down are sent as arrow keys so the editor moves by line; left and right
                // move the cursor by one character.
                bridge.sendKey(KeyEvent.KEYCODE_DPAD_UP);
                break;
            case 5:
                bridge.sendKey(KeyEvent.KEYCODE_MOVE_HOME);
                break;
            case 6:
                bridge.copyAll();
                break;
            case 7:
                bridge.moveCursor(-1);
                break;
            case 8:
                bridge.sendKey(KeyEvent.KEYCODE_DPAD_DOWN);
                break;
            case 9:
                bridge.moveCursor(1);
                break;
            case 10:
                bridge.cut();
                break;
            default:
                // Every number not listed above lands here too, not only 11.
                bridge.moveCursor(-Integer.MAX_VALUE);
                break;
        }
        // Returns Unit, as a Kotlin () -> Unit caller expects.
        return Unit.INSTANCE;
    }
}
