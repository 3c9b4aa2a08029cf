package nullness;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks with the name first, as the search listeners call them.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
