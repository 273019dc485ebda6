// Stand-in for a runtime's null checks: hands on to Kotlin's kotlin.jvm.internal.Intrinsics.
package runtime.internal.checks;

import kotlin.jvm.internal.Intrinsics;

public class NullCheck {
    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
