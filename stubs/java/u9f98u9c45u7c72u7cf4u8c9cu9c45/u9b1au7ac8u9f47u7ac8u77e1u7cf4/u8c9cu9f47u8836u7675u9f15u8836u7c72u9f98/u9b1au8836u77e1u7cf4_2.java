// Stand-in for Kotlin's lateinit check, kept under its obfuscated name: hands on to kotlin.jvm.internal.Intrinsics.
package u9f98u9c45u7c72u7cf4u8c9cu9c45.u9b1au7ac8u9f47u7ac8u77e1u7cf4.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98;

import kotlin.jvm.internal.Intrinsics;

public class u9b1au8836u77e1u7cf4_2 {
    public static void 龘鷙(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
