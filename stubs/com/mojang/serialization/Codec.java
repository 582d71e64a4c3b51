// Stand-in for Mojang DataFixerUpper's Codec; nothing is saved here, so it encodes nothing.
package com.mojang.serialization;

import java.util.Map;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() { };

    /**
     * The bounds are ignored here. DataFixerUpper's intRange rejects values outside them.
     */
    static Codec<Integer> intRange(int min, int max) {
        return new Codec<>() { };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return new Codec<>() { };
    }
}
