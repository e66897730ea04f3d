/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the class loads.
 * ADD_SUPPRESSED holds the method, or null when Throwable has no public method of that name with a
 * single Throwable parameter.
 */
package app.core;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedMethods {
    public static final Method ADD_SUPPRESSED;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method[] candidates = methods;
        int length = candidates.length;
        int i = 0;
        // A linear search over the public methods. The name and the single parameter type must
        // both match, and the loop ends with method set to null when nothing matches.
        while (true) {
            if (i >= length) {
                method = null;
                break;
            }
            method = candidates[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        ADD_SUPPRESSED = method;
        int methodCount = methods.length;
        int getSuppressedIndex = 0;
        // Scans the same array for the first method named getSuppressed and leaves its index, or
        // -1 when there is none.
        while (true) {
            if (getSuppressedIndex < methodCount) {
                if (Intrinsics.areEqual(methods[getSuppressedIndex].getName(), "getSuppressed")) {
                    break;
                } else {
                    getSuppressedIndex++;
                }
            } else {
                getSuppressedIndex = -1;
                break;
            }
        }
    }
}
