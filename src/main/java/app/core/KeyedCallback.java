package app.core;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 0 to 2: the key layout page's bottom-row switches (emoji key, dot key, extra key) store
 * their new state. Kind 3: one per-letter entry written as "key=value" for the ";"-joined string,
 * "%" and ";" escaped the way parseEntries reads them back.
 */
public final class KeyedCallback extends Lambda implements Function1 {
    // The KpCopyTransform index of each switch's option.
    private static final int[] TRANSFORMS = {15, 16, 17};

    public final KeyLayoutSettingsFragment fragment;
    public final int kind;

    public KeyedCallback(KeyLayoutSettingsFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 3) {
            Map.Entry entry = (Map.Entry) arg;
            // % is escaped first, so the %25 it adds is not escaped again. For example, "a;b%"
            // becomes "a%3Bb%25".
            return entry.getKey() + "=" + ((String) entry.getValue()).replace("%", "%25").replace(";", "%3B");
        }
        // For kinds 0 to 2, arg must be a Boolean; a kind above 3 throws
        // ArrayIndexOutOfBoundsException.
        fragment.insertItem(new KpCopyTransform(TRANSFORMS[kind], ((Boolean) arg).booleanValue()));
        return Unit.INSTANCE;
    }
}
