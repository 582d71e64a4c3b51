/*
 * Defines a client-to-server packet that carries a menu's sync id and a search query. The packet's
 * registry id is built from the mod's "search" identifier, and its codec writes and reads the two
 * fields in order.
 */
package com.prilanix.tmcase.network;

import com.prilanix.tmcase.TmCaseMod;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record TmCaseSearchPayload(int syncId, String query) implements class_8710 {
    public static final class_8710.class_9154<TmCaseSearchPayload> ID = new class_8710.class_9154<>(TmCaseMod.id("search"));
    /**
     * The codec encodes syncId and then query, with the string codec given a limit of 64, and
     * rebuilds the record through its canonical constructor.
     */
    public static final class_9139<class_9129, TmCaseSearchPayload> CODEC = class_9139.method_56435(
            class_9135.field_48550,
            TmCaseSearchPayload::syncId,
            class_9135.method_56364(64),
            TmCaseSearchPayload::query,
            TmCaseSearchPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
