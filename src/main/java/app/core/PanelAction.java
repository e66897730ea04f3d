package app.core;

import kotlin.Unit;

/** The clipboard panel's buttons: kind 0 the text tab, kind 1 the images tab, kind 2 closes the panel. */
public final class PanelAction implements ValueSupplier {
    public final ClipPanelView panel;
    public final int kind;

    public PanelAction(ClipPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0:
                ClipPanelView.selectMode(panel, false);
                break;
            case 1:
                ClipPanelView.selectMode(panel, true);
                break;
            // Any kind other than 0 and 1 closes the panel, not only kind 2.
            default:
                panel.bridge.hidePanel();
                break;
        }
        // ValueSupplier needs a value, so Unit is returned for every kind.
        return Unit.INSTANCE;
    }
}
