package app.core;

import java.lang.reflect.Method;

/**
 * Looks up Throwable.addSuppressed(Throwable) reflectively once, when the class loads.
 * ADD_SUPPRESSED is null when no such public method exists.
 */
public abstract class SuppressedMethods {
    public static final Method ADD_SUPPRESSED;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        KotlinHelpers.checkNotNull(methods);
        Method[] candidates = methods;
        int length = candidates.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                method = null;
                break;
            }
            method = candidates[i];
            if (KotlinHelpers.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                KotlinHelpers.checkValueNotNull(parameterTypes, "getParameterTypes(...)");
                // The name alone is not enough. Only the overload with exactly one Throwable
                // parameter is accepted.
                if (parameterTypes.length == 1 && KotlinHelpers.areEqual(parameterTypes[0], Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        ADD_SUPPRESSED = method;
        // The index found for getSuppressed is never stored. It is -1 when the method is absent.
        int length2 = methods.length;
        int i2 = 0;
        while (true) {
            if (i2 < length2) {
                if (KotlinHelpers.areEqual(methods[i2].getName(), "getSuppressed")) {
                    break;
                } else {
                    i2++;
                }
            } else {
                i2 = -1;
                break;
            }
        }
    }
}
