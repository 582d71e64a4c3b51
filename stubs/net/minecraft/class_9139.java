// Stand-in for Minecraft 1.21.1's PacketCodec (class_9139); payloads pass as objects, so it encodes nothing.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> first, Function<C, T1> getFirst,
            class_9139<? super B, T2> second, Function<C, T2> getSecond, BiFunction<T1, T2, C> create) {
        return new class_9139<>() { };
    }
}
