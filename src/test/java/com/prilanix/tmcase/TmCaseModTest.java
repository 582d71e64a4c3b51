/*
 * Checks what starting the mod leaves behind, and two rules on stored counts. The case item is
 * registered with a stack limit of one and an empty map as its default contents. The contents
 * component and the menu type are registered under the mod's ids, and the case is in the Tools
 * tab. The tooltip adds up every stored count, and each count stays between 1 and 64.
 */
package com.prilanix.tmcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prilanix.tmcase.item.TmCaseData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class TmCaseModTest extends TestGame {
    @Test
    void startRegistersTheCaseItsContentsAndItsMenu() {
        class_1799 stack = new class_1799(item("tmcase:tm_case"), 1);
        assertSame(TmCaseMod.TM_CASE, stack.method_7909());
        assertEquals(1, stack.maxCount());
        assertEquals(Map.of(), stack.method_57825(TmCaseData.CONTENTS, null));
        assertSame(TmCaseData.CONTENTS, class_7923.field_49658.method_10223(TmCaseMod.id("contents")));
        assertSame(TmCaseMod.TM_CASE_SCREEN, class_7923.field_41187.method_10223(TmCaseMod.id("tm_case")));
        assertTrue(class_7706.field_41060.entries().stream().anyMatch(entry -> entry.method_31574(TmCaseMod.TM_CASE)));
    }

    @Test
    void tooltipShowsTheStoredTotal() {
        class_1799 stack = new class_1799(TmCaseMod.TM_CASE, 1);
        TmCaseData.set(stack, item("tmcraft:tm_flamethrower"), 3);
        // 64 is the cap for one TM, so the tooltip total is 3 + 64 = 67.
        TmCaseData.set(stack, item("tmcraft:tutor_aquatail"), 64);
        List<class_2561> tooltip = new ArrayList<>();
        TmCaseMod.TM_CASE.method_7851(stack, class_1792.class_9635.field_51353, tooltip, class_1836.field_41070);
        assertEquals("Stored TMs: 67", tooltip.get(0).getString());
        assertEquals("Use to open the case", tooltip.get(1).getString());
    }

    @Test
    void contentsStayWithinOneTo64() {
        class_1799 stack = new class_1799(TmCaseMod.TM_CASE, 1);
        class_1792 tm = item("tmcraft:tm_flamethrower");
        // 100 is over the cap, so the stored count is cut down to 64.
        TmCaseData.set(stack, tm, 100);
        assertEquals(64, TmCaseData.get(stack, tm));
        // Setting zero removes the entry instead of storing 0, which leaves the component an empty
        // map again.
        TmCaseData.set(stack, tm, 0);
        assertEquals(Map.of(), stack.method_57825(TmCaseData.CONTENTS, null));
    }
}
