/*
 * Zero-argument action bound to a TranslatePanel, where mode chooses the effect. Mode 0 flips the
 * translation direction and updates the direction label. Mode 1 refreshes the panel state. Mode 2
 * applies a pending replacement or starts a translation. Any other value hides the panel. getValue
 * runs execute for every mode and returns Unit, so one object serves as both a ValueSupplier and a
 * Kotlin lambda.
 */
package app.core;

import android.widget.TextView;

import ir.zalleria.keyboard.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class TranslatePanelTask extends Lambda implements ValueSupplier {
    public final int mode;
    public final TranslatePanel panel;

    public TranslatePanelTask(TranslatePanel panel, int mode) {
        super(0);
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final Object getValue() {
        Unit it = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                execute();
                return it;
            case 1:
                execute();
                return it;
            case 2:
                execute();
                return it;
            default:
                execute();
                return it;
        }
    }

    public final void execute() {
        int mode = this.mode;
        TranslatePanel translatePanel = this.panel;
        switch (mode) {
            case 0:
                translatePanel.fromPersian = !translatePanel.fromPersian;
                translatePanel.directionLabel.setText(translatePanel.getDirectionText());
                return;
            case 1:
                translatePanel.refreshState();
                return;
            case 2:
                // A non-empty pendingReplacement wins: it replaces all of the host's text, and no
                // translation is started.
                String pending = translatePanel.pendingReplacement;
                if (pending == null || pending.length() == 0) {
                    String text = translatePanel.getInputText();
                    // Empty input only shows the "empty" status in the hint color.
                    if (text.length() != 0) {
                        translatePanel.applyInput(text);
                        CoroutineScope scope = translatePanel.scope;
                        // Without a scope, the input is still applied, but no job is launched and
                        // the status text stays as it was.
                        if (scope != null) {
                            translatePanel.statusView.setText(translatePanel.getContext().getString(R.string.panel_translate_working));
                            translatePanel.statusView.setTextColor(translatePanel.theme.getNormalHintColor());
                            // The direction comes from fromPersian: true translates fa to en,
                            // false translates en to fa.
                            String source = translatePanel.fromPersian ? "fa" : "en";
                            String target = translatePanel.fromPersian ? "en" : "fa";
                            Job previousJob = translatePanel.translationJob;
                            // Any earlier job is cancelled before the new one is stored in
                            // translationJob, so an older request does not keep running alongside
                            // the newest.
                            if (previousJob != null) {
                                previousJob.cancel(null);
                            }
                            translatePanel.translationJob = KotlinHelpers.launch(scope, new TranslateSuspendBlock(translatePanel, text, source, target, null));
                            return;
                        }
                        return;
                    }
                    translatePanel.statusView.setText(translatePanel.getContext().getString(R.string.panel_translate_empty));
                    translatePanel.statusView.setTextColor(translatePanel.theme.getNormalHintColor());
                    return;
                }
                translatePanel.host.replaceAllText(pending);
                return;
            default:
                translatePanel.host.hidePanel();
                return;
        }
    }
}
