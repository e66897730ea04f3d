package app.core;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** KotlinHelpers under the name the smart bar and backup code use: null checks and launch in a lifecycle scope. */
public final class KotlinSupport {
    private KotlinSupport() {
    }

    public static void checkParameter(Object value, String name) {
        KotlinHelpers.checkParameterNotNull(value, name);
    }

    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return KotlinHelpers.lifecycleScope(owner);
    }

    /** launch(scope, block) in its decompiled form: the context, start and mask are the defaults. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, Object context, int start, Function2 block, int mask) {
        return KotlinHelpers.launch(scope, block);
    }
}
