package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A control of the typing page: writes its new value to the settings. kind: 0 mixed-case typing,
 * 1 capitalize first, 2 auto-return from symbols (switches); 3 to 6 swipe up, down, left and right
 * action id (from SwipeChooser); 7 precise typing, 8 double-tap keys (switches); 9 double-tap
 * window in ms (slider).
 */
public final class SwitchListener extends Lambda implements Function1 {
    // The KpCopyTransform index of each switch kind, -1 for the kinds that are not switches.
    private static final int[] TRANSFORMS = {18, 19, 20, -1, -1, -1, -1, 21, 22};

    public final PerformanceSettingsPage page;
    public final int kind;

    public SwitchListener(PerformanceSettingsPage page, int kind) {
        super(1);
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 3 to 6 replace one swipe action id and pass the other three through unchanged.
        if (kind >= 3 && kind <= 6) {
            String id = (String) value;
            page.insertItem(settings -> {
                KeyboardSettings it = (KeyboardSettings) settings;
                // The double-tap window and the default language are passed on as they are, so
                // only the swipe action changes.
                return withTypingOptions(it, it.getDoubleTapWindowMs(), it.getDefaultLanguage(),
                        kind == 3 ? id : it.getSwipeUpAction(), kind == 4 ? id : it.getSwipeDownAction(),
                        kind == 5 ? id : it.getSwipeLeftAction(), kind == 6 ? id : it.getSwipeRightAction());
            });
        } else if (kind == 9) {
            // The slider gives a Float, which is rounded to the nearest millisecond. For example,
            // 312.6 becomes 313.
            int windowMs = Math.round((Float) value);
            page.insertItem(settings -> {
                KeyboardSettings it = (KeyboardSettings) settings;
                return withTypingOptions(it, windowMs, it.getDefaultLanguage(), it.getSwipeUpAction(), it.getSwipeDownAction(),
                        it.getSwipeLeftAction(), it.getSwipeRightAction());
            });
        } else {
            // Only kinds 0 to 2, 7 and 8 reach this line, and each of them has a TRANSFORMS entry
            // other than -1.
            page.insertItem(new KpCopyTransform(TRANSFORMS[kind], (Boolean) value));
        }
        return Unit.INSTANCE;
    }

    /**
     * The settings with the given double-tap window, default input language and swipe actions; every
     * other option is kept (only the mask bits of these six fields are clear).
     */
    public static KeyboardSettings withTypingOptions(KeyboardSettings settings, int doubleTapWindowMs, Language defaultLanguage,
                                                     String up, String down, String left, String right) {
        // A cleared bit makes the copy take the passed value for that field. Set bits, and the -1
        // for the other group, keep the current values.
        int mask2 = ~((1 << 1) | (1 << 5) | (1 << 6) | (1 << 7) | (1 << 8) | (1 << 9));
        return KeyboardSettings.copy$default(settings, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, doubleTapWindowMs, false, false, false, defaultLanguage, up, down, left, right, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, 0, false, false, false, null, null, 0L, null, -1, mask2);
    }
}
