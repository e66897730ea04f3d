/*
 * Click listener for smart-bar buttons that acts through the bar's Bridge in one of three modes.
 * Mode 0 treats value as an action id and either runs the action directly or opens a panel. Mode 1
 * commits value as a chosen suggestion. Any other mode commits value as literal text. Every mode
 * plays feedback before acting, and none does anything when the bar has no bridge.
 */
package app.core;

import android.view.View;

import ir.zalleria.keyboard.view.SmartBarView;

import kotlin.jvm.internal.Intrinsics;

public final class SmartBarClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 means action id, 1 means suggestion, and anything else means
     * literal text.
     */
    public final int mode;
    public final SmartBarView barView;
    public final String value;

    public SmartBarClickListener(SmartBarView barView, String value, int mode) {
        this.mode = mode;
        this.barView = barView;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        String id = this.value;
        int mode = this.mode;
        SmartBarView bar = this.barView;
        switch (mode) {
            case 0:
                // These checks fail fast if the bar or value is null; the names they report come
                // from the listener's original lambdas.
                Intrinsics.checkNotNullParameter(bar, "this$0");
                Intrinsics.checkNotNullParameter(id, "$id");
                Bridge actionBridge = bar.bridge;
                if (actionBridge != null) {
                    actionBridge.playFeedback(null);
                    PanelType panel = null;
                    // Ids that map to a direct action return at once, while panel ids only set
                    // panel and break out to the single showPanel call below.
                    switch (id) {
                        case "voice":
                            actionBridge.startVoiceInput();
                            return;
                        case "settings":
                            actionBridge.openSettings();
                            return;
                        case "symbols":
                            panel = PanelType.SYMBOLS;
                            break;
                        case "emoji":
                            panel = PanelType.EMOJI;
                            break;
                        case "clipboard":
                            panel = PanelType.CLIPBOARD;
                            break;
                        case "copy":
                            actionBridge.copyAll();
                            return;
                        case "select_all":
                            actionBridge.selectAll();
                            return;
                        case "cut":
                            actionBridge.cut();
                            return;
                        case "paste":
                            actionBridge.paste();
                            return;
                        case "google_search":
                            actionBridge.googleSearch();
                            return;
                        case "tools":
                            panel = PanelType.CURSOR_PAD;
                            break;
                        case "half_space":
                            // U+200C is the zero-width non-joiner, inserted as an invisible half
                            // space between characters.
                            actionBridge.commitText("\u200c");
                            return;
                        case "calculator":
                            panel = PanelType.CALCULATOR;
                            break;
                        case "decor":
                            panel = PanelType.DECORATOR;
                            break;
                        case "translate":
                            panel = PanelType.TRANSLATE;
                            break;
                        case "date":
                            panel = PanelType.DATE_CONVERTER;
                            break;
                        case "saved_texts":
                            panel = PanelType.SAVED_TEXTS;
                            break;
                        case "cursor_left":
                            // Moves the cursor one step back; cursor_right passes 1 to move it one
                            // step forward.
                            actionBridge.moveCursor(-1);
                            return;
                        case "cursor_right":
                            actionBridge.moveCursor(1);
                            return;
                        // An unknown id still plays feedback but opens no panel and commits
                        // nothing.
                        default:
                            return;
                    }
                    actionBridge.showPanel(panel);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bar, "this$0");
                Intrinsics.checkNotNullParameter(id, "$w");
                Bridge bridge = bar.bridge;
                if (bridge != null) {
                    bridge.playFeedback(null);
                    // The bridge is read again after the feedback call, and the suggestion is
                    // committed only if it is still set.
                    Bridge currentBridge = bar.bridge;
                    if (currentBridge != null) {
                        currentBridge.commitSuggestion(id);
                        return;
                    }
                    return;
                }
                return;
            // Handles every mode other than 0 and 1 by committing the value exactly as given.
            default:
                Intrinsics.checkNotNullParameter(bar, "this$0");
                Intrinsics.checkNotNullParameter(id, "$value");
                Bridge valueBridge = bar.bridge;
                if (valueBridge != null) {
                    valueBridge.playFeedback(null);
                    valueBridge.commitText(id);
                    return;
                }
                return;
        }
    }
}
