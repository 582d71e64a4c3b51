/*
 * Registers the case item, its menu type and (through TmCaseData) its contents component when the
 * class loads, then on initialization wires up the search packet, adds the item to a creative tab
 * and logs the TM count. Static initializers run before onInitialize. Building TM_CASE reads
 * TmCaseData.CONTENTS first, so the component type is registered before the item that uses it as a
 * default.
 */
package com.prilanix.tmcase;

import com.prilanix.tmcase.item.TmCaseData;
import com.prilanix.tmcase.item.TmCaseItem;
import com.prilanix.tmcase.network.TmCaseSearchPayload;
import com.prilanix.tmcase.screen.TmCaseScreenHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TmCaseMod implements ModInitializer {
    public static final String MOD_ID = "tmcase";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The item starts with an empty contents map as its default component value, so TmCaseData
     * reads on a fresh case find no entries.
     */
    public static final class_1792 TM_CASE = class_2378.method_10230(
            class_7923.field_41178,
            id("tm_case"),
            new TmCaseItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_57349(TmCaseData.CONTENTS, TmCaseData.empty()))
    );

    public static final class_3917<TmCaseScreenHandler> TM_CASE_SCREEN = class_2378.method_10230(
            class_7923.field_41187,
            id("tm_case"),
            new class_3917<>(TmCaseScreenHandler::new, class_7701.field_40182)
    );

    @Override
    public void onInitialize() {
        // Registers the codec for the client-to-server search packet so the receiver below can
        // decode it.
        PayloadTypeRegistry.playC2S().register(TmCaseSearchPayload.ID, TmCaseSearchPayload.CODEC);
        // Only apply the search query to the case menu the client actually has open
        ServerPlayNetworking.registerGlobalReceiver(TmCaseSearchPayload.ID, (payload, context) -> {
            if (context.player().field_7512 instanceof TmCaseScreenHandler handler
                    && handler.field_7763 == payload.syncId()) {
                handler.setSearchQuery(payload.query());
            }
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(TM_CASE));

        LOGGER.info("TM Case found {} TMCraft TMs", TmCatalog.all().size());
    }

    /**
     * Builds an identifier in the MOD_ID namespace with the given path; the item, the menu type
     * and the contents component all use it.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
