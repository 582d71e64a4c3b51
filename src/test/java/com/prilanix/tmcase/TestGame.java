package com.prilanix.tmcase;

import com.prilanix.tmcase.client.TmCaseScreen;
import com.prilanix.tmcase.screen.TmCaseScreenHandler;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The game's part for tests: TMCraft's items (60 in the catalog: 4 named, 56 fillers), three
 * items that are not in it, then the mod started through fabric.mod.json. Tests extend it so that
 * all this runs before they touch the mod.
 */
abstract class TestGame {
    static {
        // Order sets the catalog numbers. othermod:tm_fake, badge_boulder and stone are skipped,
        // so flamethrower is 1, aquatail 2, firepunch 3 and the star flamethrower 4.
        for (String id : new String[] {"othermod:tm_fake", "tmcraft:tm_flamethrower", "tmcraft:tutor_aquatail",
                "tmcraft:badge_boulder", "tmcraft:egg_firepunch", "tmcraft:star_flamethrower", "minecraft:stone"}) {
            String[] parts = id.split(":");
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(parts[0], parts[1]), new class_1792(new class_1792.class_1793()));
        }
        // 56 fillers make 60 entries, more than the 54 catalog slots, so the menu has two pages.
        for (int i = 0; i < 56; i++) {
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("tmcraft", String.format("tm_move%02d", i)),
                    new class_1792(new class_1792.class_1793()));
        }
        try {
            // This runs after registration. Checked failures are rethrown, so the class fails to
            // load.
            Loader.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60655(id.split(":")[0], id.split(":")[1]));
    }

    /** A player holding the TM case from the Tools tab in the main hand. */
    static class_3222 player() {
        class_3222 player = new class_3222();
        // Slot 0 is the main hand here.
        player.method_31548().method_5447(0, class_7706.field_41060.entries().get(0));
        return player;
    }

    static TmCaseScreen open(class_3222 player) {
        player.client.field_1761.useItem();
        return (TmCaseScreen) player.client.screen;
    }

    /** The client's handler: what the screen shows. */
    static TmCaseScreenHandler shown(class_3222 player) {
        return (TmCaseScreenHandler) player.client.player.field_7512;
    }

    static class_1799 held(class_3222 player) {
        return player.method_31548().method_5438(0);
    }
}
