/*
 * Builds a vertical panel with a top bar (direction label, refresh, close), two text areas for the
 * source and the status, and a bottom action button. Each button hands its mode to a
 * TranslatePanelTask whose getValue runs on click. The panel's state fields are public so that the
 * task and TranslateSuspendBlock can read and change them.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.zalleria.keyboard.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Translate panel (Persian <-> English): translates the editor's text and, on a second press of the
 * action button, puts the translation in its place. TranslatePanelTask runs its buttons.
 */
public final class TranslatePanel extends LinearLayout {
    public final Bridge host;
    public final KeyboardTheme theme;
    public final CoroutineScope scope;
    /**
     * Chooses which direction string getDirectionText returns; it starts true.
     */
    public boolean fromPersian = true;
    /**
     * Holds the translation that showTranslation stored; it is null again after refreshState.
     */
    public String pendingReplacement;
    /**
     * refreshState cancels and drops this job; nothing in this class assigns it.
     */
    public Job translationJob;
    public final TextView directionLabel;
    public final TextView sourceView;
    public final TextView statusView;
    public final TextView actionButton;

    public TranslatePanel(Context context, Bridge host, KeyboardTheme theme, CoroutineScope scope) {
        super(context);
        this.host = host;
        this.theme = theme;
        this.scope = scope;
        setOrientation(VERTICAL);
        setBackgroundColor(theme.getBackgroundColor());
        int padding = dp(6.0f);
        setPadding(padding, padding, padding, padding);
        LinearLayout bar = new LinearLayout(context);
        this.directionLabel = button(getDirectionText(), 0);
        // -2 is WRAP_CONTENT. With width 0, the weights 2, 1 and 1 give the direction label half
        // the bar and the other two buttons a quarter each.
        bar.addView(this.directionLabel, new LinearLayout.LayoutParams(0, -2, 2.0f));
        bar.addView(button(context.getString(R.string.panel_translate_refresh), 1), new LinearLayout.LayoutParams(0, -2, 1.0f));
        bar.addView(button(context.getString(R.string.panel_translate_close), 3), new LinearLayout.LayoutParams(0, -2, 1.0f));
        addView(bar, new LinearLayout.LayoutParams(-1, -2));
        this.sourceView = text();
        // Height 0 with weight 1 on both text areas splits the height left after the bar and the
        // action button equally between them.
        addView(this.sourceView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.statusView = text();
        addView(this.statusView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.actionButton = button(context.getString(R.string.panel_translate_action), 2);
        addView(this.actionButton, new LinearLayout.LayoutParams(-1, -2));
        // This must run last because it writes to sourceView, statusView and actionButton, which
        // are assigned only above.
        refreshState();
    }

    public final int dp(float value) {
        // The cast truncates the pixel value: 6 dp at density 1.75 gives 10.5, which becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public final TextView text() {
        TextView view = new TextView(getContext());
        view.setTextColor(this.theme.getNormalHintColor());
        view.setTextSize(16.0f);
        view.setPadding(dp(8.0f), dp(4.0f), dp(8.0f), dp(4.0f));
        return view;
    }

    /** A text button that runs the panel action of the given TranslatePanelTask mode. */
    public final TextView button(String label, int mode) {
        TextView view = text();
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(this.theme.accentColor);
        view.setPadding(dp(8.0f), dp(10.0f), dp(8.0f), dp(10.0f));
        TranslatePanelTask task = new TranslatePanelTask(this, mode);
        // Each button creates one task when it is built, and every click reuses it; the click
        // ignores the task's return value.
        view.setOnClickListener(v -> task.getValue());
        return view;
    }

    public final String getDirectionText() {
        return getContext().getString(this.fromPersian ? R.string.panel_translate_fa_en : R.string.panel_translate_en_fa);
    }

    /** The text to translate: the editor's whole text. */
    public final String getInputText() {
        // trim drops leading and trailing whitespace, so text made only of spaces becomes empty.
        return this.host.currentInputText().trim();
    }

    /** Shows the text being translated. */
    public final void applyInput(String text) {
        this.sourceView.setText(text);
    }

    /** Starts over from the editor's current text: any translation in progress or waiting is dropped. */
    public final void refreshState() {
        Job job = this.translationJob;
        if (job != null) {
            job.cancel(null);
        }
        this.translationJob = null;
        this.pendingReplacement = null;
        applyInput(getInputText());
        // The colour is reset here because TranslateSuspendBlock turns the status red when a
        // translation fails.
        this.statusView.setText(getContext().getString(R.string.panel_translate_hint));
        this.statusView.setTextColor(this.theme.getNormalHintColor());
        this.actionButton.setText(getContext().getString(R.string.panel_translate_action));
    }

    /** A translation arrived: it is shown, and the action button now puts it in the editor. */
    public final void showTranslation(String translation) {
        this.pendingReplacement = translation;
        this.statusView.setText(translation);
        // The hint colour is set again because a failed earlier attempt may have left the status
        // red.
        this.statusView.setTextColor(this.theme.getNormalHintColor());
        this.actionButton.setText(getContext().getString(R.string.panel_translate_apply));
    }
}
