/*
 * Checks the catalog against the items TestGame registers. Only tmcraft ids whose path starts with
 * tm, tutor, egg or star followed by an underscore are taken, numbered in registry order. Queries
 * match without regard to case or spaces, and the three comparators give the orders shown.
 */
package com.prilanix.tmcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TmCatalogTest extends TestGame {
    /**
     * The four named items are registered before the fillers, so they are entries 1 to 4.
     */
    private static final List<TmCatalog.Entry> NAMED = TmCatalog.all().subList(0, 4);

    @Test
    void takesTmCraftMoveItemsOnly() {
        List<TmCatalog.Entry> all = TmCatalog.all();
        // 4 named items plus 56 fillers make 60. othermod, badge_boulder and stone are all left
        // out.
        assertEquals(60, all.size());
        assertEquals(all, TmCatalog.entries());
        assertEquals("tm:flamethrower:1 tutor:aquatail:2 egg:firepunch:3 star:flamethrower:4", describe(NAMED));
        assertTrue(TmCatalog.isTm(item("tmcraft:tm_move55")));
        for (String other : new String[] {"othermod:tm_fake", "tmcraft:badge_boulder", "minecraft:stone"}) {
            assertFalse(TmCatalog.isTm(item(other)), other);
            assertTrue(all.stream().noneMatch(entry -> entry.item() == item(other)), other);
        }
    }

    @Test
    void matchesIgnoringCaseAndSpaces() {
        TmCatalog.Entry firePunch = NAMED.get(2);
        assertTrue(firePunch.matches(""));
        assertTrue(firePunch.matches("Fire Punch"));
        assertTrue(firePunch.matches("PUNCH"));
        assertFalse(firePunch.matches("flame"));
    }

    @Test
    void ordersByNameNumberAndType() {
        // Both flamethrowers tie on name, so the number breaks the tie: tm (1) comes before star
        // (4).
        assertEquals("tutor:aquatail:2 egg:firepunch:3 tm:flamethrower:1 star:flamethrower:4",
                describe(NAMED.stream().sorted(TmCatalog.BY_NAME).toList()));
        // The numbers are distinct, so the earlier type sort leaves no trace and registry order 1
        // to 4 returns.
        assertEquals("tm:flamethrower:1 tutor:aquatail:2 egg:firepunch:3 star:flamethrower:4",
                describe(NAMED.stream().sorted(TmCatalog.BY_TYPE).sorted(TmCatalog.BY_NUMBER).toList()));
        assertEquals("egg:firepunch:3 star:flamethrower:4 tm:flamethrower:1 tutor:aquatail:2",
                describe(NAMED.stream().sorted(TmCatalog.BY_TYPE).toList()));
    }

    private static String describe(List<TmCatalog.Entry> entries) {
        return entries.stream().map(entry -> entry.type() + ":" + entry.name() + ":" + entry.number()).collect(Collectors.joining(" "));
    }
}
