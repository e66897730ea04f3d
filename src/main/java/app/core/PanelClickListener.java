package app.core;

import android.view.View;

/** The clipboard panel's clicks: kind 0 clears the clip history, kind 1 (the empty message) shows the text clips. */
public final class PanelClickListener implements View.OnClickListener {
    public final ClipPanelView panel;
    public final int kind;

    public PanelClickListener(ClipPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Feedback plays for both kinds, even when no controller is there to clear.
        panel.bridge.playFeedback(view);
        if (kind == 0) {
            // Without a controller the history is not cleared.
            if (panel.controller != null) {
                KotlinHelpers.launch(panel.controller, (scope, continuation) -> new ClearHistoryJob(panel).run(continuation));
            }
        } else {
            ClipPanelView.selectMode(panel, false);
        }
    }
}
