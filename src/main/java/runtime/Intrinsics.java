/*
 * Adapts Kotlin's runtime null checks to callers that pass the name before the value: each check
 * swaps its two arguments and forwards to kotlin.jvm.internal.Intrinsics, so a null value throws
 * just as it would in Kotlin code.
 */
package runtime;

import kotlin.UninitializedPropertyAccessException;

/**
 * Kotlin's null checks with the name first, as the settings listeners call them.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Builds the same message text that Kotlin uses when a lateinit property is read before it is
     * assigned.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
