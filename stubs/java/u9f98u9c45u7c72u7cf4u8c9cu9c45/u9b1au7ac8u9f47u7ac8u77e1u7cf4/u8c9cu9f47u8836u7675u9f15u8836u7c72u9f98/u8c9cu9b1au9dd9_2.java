// Stand-in for Kotlin's mutable property reference, kept under its obfuscated name: hands on to kotlin.jvm.internal.MutablePropertyReference0Impl.
package u9f98u9c45u7c72u7cf4u8c9cu9c45.u9b1au7ac8u9f47u7ac8u77e1u7cf4.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public abstract class u8c9cu9b1au9dd9_2 extends MutablePropertyReference0Impl {
    public u8c9cu9b1au9dd9_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
