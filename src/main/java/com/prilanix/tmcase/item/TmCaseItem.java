/*
 * Opens the case menu when the item is used and shows in its tooltip how many items it stores. The
 * menu is built with the held stack itself, so TmCaseScreenHandler works on the same stack the
 * player holds. The tooltip sums the stored counts through TmCaseData.total, then adds three fixed
 * hint lines.
 */
package com.prilanix.tmcase.item;

import com.prilanix.tmcase.screen.TmCaseScreenHandler;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public final class TmCaseItem extends class_1792 {
    private static final class_2561 TITLE = class_2561.method_43471("container.tmcase.tm_case");

    public TmCaseItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The menu opens only when level.field_9236 is false and the player is a class_3222;
        // otherwise the use just returns the result below.
        if (!level.field_9236 && player instanceof class_3222 serverPlayer) {
            serverPlayer.method_17355(new class_747(
                    (containerId, inventory, ignored) -> new TmCaseScreenHandler(containerId, inventory, stack),
                    TITLE
            ));
        }
        return class_1271.method_29237(stack, level.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43469("tooltip.tmcase.stored", TmCaseData.total(stack))
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.tmcase.open")
                .method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43471("tooltip.tmcase.controls_1")
                .method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43471("tooltip.tmcase.controls_2")
                .method_27692(class_124.field_1063));
    }
}
