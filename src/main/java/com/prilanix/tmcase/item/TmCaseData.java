/*
 * Keeps a case's contents as a component on its stack: a map from an item's registry id string to
 * a count of 1 to 64. get and total read it with an empty default. set copies the map, edits the
 * copy and writes back an immutable copy. Because set drops counts of 0 or less and caps at
 * MAX_PER_TM, what it stores stays inside the codec's intRange(1, 64).
 */
package com.prilanix.tmcase.item;

import com.prilanix.tmcase.TmCaseMod;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public final class TmCaseData {
    public static final int MAX_PER_TM = 64;

    public static final class_9331<Map<String, Integer>> CONTENTS = class_2378.method_10230(
            class_7923.field_49658,
            TmCaseMod.id("contents"),
            class_9331.<Map<String, Integer>>method_57873()
                    .method_57881(Codec.unboundedMap(Codec.STRING, Codec.intRange(1, MAX_PER_TM)))
                    .method_57880()
    );

    private TmCaseData() {
    }

    public static Map<String, Integer> empty() {
        return Map.of();
    }

    public static int get(class_1799 caseStack, class_1792 tm) {
        return caseStack.method_57825(CONTENTS, empty()).getOrDefault(key(tm), 0);
    }

    public static void set(class_1799 caseStack, class_1792 tm, int amount) {
        Map<String, Integer> updated = new HashMap<>(caseStack.method_57825(CONTENTS, empty()));
        String key = key(tm);
        if (amount <= 0) {
            updated.remove(key);
        } else {
            // For example, set with 100 stores 64, while set with 0 or -3 removes the entry.
            updated.put(key, Math.min(amount, MAX_PER_TM));
        }
        caseStack.method_57379(CONTENTS, Map.copyOf(updated));
    }

    public static int total(class_1799 caseStack) {
        return caseStack.method_57825(CONTENTS, empty()).values().stream().mapToInt(Integer::intValue).sum();
    }

    private static String key(class_1792 item) {
        return class_7923.field_41178.method_10221(item).toString();
    }
}
