/*
 * Registers TmCaseScreen's constructor as the screen factory for TM_CASE_SCREEN when the client
 * starts.
 */
package com.prilanix.tmcase.client;

import com.prilanix.tmcase.TmCaseMod;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

public final class TmCaseClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(TmCaseMod.TM_CASE_SCREEN, TmCaseScreen::new);
    }
}
