/*
 * Zero-argument Kotlin lambda bound to a DateConverterView, whose kind picks the action run on
 * each getValue call. Kind 0 hides the panel through the view's bridge, kind 1 commits the
 * converted result as text, kind 2 applies direction true, and any other kind applies direction
 * false.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DirectionClickListener extends Lambda implements ValueSupplier {
    public final int kind;
    public final DateConverterView owner;

    public DirectionClickListener(final DateConverterView owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getValue() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        DateConverterView dateConverterView = this.owner;
        switch (this.kind) {
            case 0:
                dateConverterView.bridge.hidePanel();
                return;
            case 1:
                if (dateConverterView.resultNumeric.length() == 0) {
                    return;
                }
                // The numeric and word forms are joined by two spaces, so results "12" and
                // "twelve" commit "12  twelve". Nothing is committed when the numeric result is
                // empty, even if the word result is not.
                String text = dateConverterView.resultNumeric + "  " + dateConverterView.resultWords;
                dateConverterView.bridge.commitText(text);
                return;
            case 2:
                DateConverterView.applyDirection(dateConverterView, true);
                return;
            default:
                DateConverterView.applyDirection(dateConverterView, false);
                return;
        }
    }
}
