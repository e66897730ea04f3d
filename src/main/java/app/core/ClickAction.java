package app.core;

import android.view.View;

/**
 * A click that runs a command (kind 3: the calculator's close and insert buttons).
 */
public final class ClickAction implements View.OnClickListener {
    public final ValueSupplier command;
    public final int kind;

    public ClickAction(ValueSupplier command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only the command's effect matters; its returned value is dropped.
        command.getValue();
    }
}
