/*
 * Drives the TM case menu end to end through the test player's client: it uses the held case to
 * open it, clicks catalog and inventory slots, presses the screen's buttons, types in its search
 * field and renders it. JUnit builds a new instance for each test, and the fields call player()
 * again, so each test starts with a fresh player holding the case in hotbar slot 0. Stored counts
 * are read back from the held stack. What the catalog shows is read from the client's handler.
 */
package com.prilanix.tmcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prilanix.tmcase.client.TmCaseScreen;
import com.prilanix.tmcase.item.TmCaseData;
import com.prilanix.tmcase.network.TmCaseSearchPayload;
import com.prilanix.tmcase.screen.TmCaseScreenHandler;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Catalog slots 0..53 in A-Z order start aquatail, firepunch, flamethrower (tm), flamethrower
 * (star), then the fillers; player slots are 54..80 (main) and 81..89 (hotbar, the case at 81).
 */
class TmCaseScreenHandlerTest extends TestGame {
    /**
     * In A-Z order aquatail is at 0 and firepunch at 1. The two flamethrowers tie on name and
     * BY_NAME breaks the tie by number, so tm (1) sits at 2 and star (4) at 3.
     */
    private static final int FLAMETHROWER_SLOT = 2;
    private static final String OWNED_TOOLTIP = "Showing owned TMs; click to show all";
    private final class_3222 player = player();
    private final class_1661 inventory = player.method_31548();
    private final class_1792 flamethrower = item("tmcraft:tm_flamethrower");
    private final class_1792 stone = item("minecraft:stone");

    @Test
    void usingTheCaseOpensTheMenuOverTheHeldStack() {
        assertTrue(player.client.field_1761.useItem().swingHand());
        assertInstanceOf(TmCaseScreen.class, player.client.screen);
        // The TM is put in after the menu opens, and the right click stores it into the stack in
        // hand.
        inventory.method_5447(5, new class_1799(flamethrower, 1));
        click(FLAMETHROWER_SLOT, 1, class_1713.field_7790);
        assertEquals(1, stored(flamethrower));
    }

    @Test
    void arrowButtonsMoveAPageAndStopAtTheEnds() {
        TmCaseScreen screen = open(player);
        // 60 entries at 54 per page make two pages, so "<" starts inactive and one ">" press
        // reaches the last page.
        assertFalse(screen.button("<").field_22763);
        screen.button(">").click();
        assertEquals(1, shown(player).getPage());
        assertFalse(screen.button(">").field_22763);
        // A button press with id 1 sent straight for this menu leaves the page at 1, the last
        // page.
        player.client.field_1761.method_2900(player.field_7512.field_7763, 1);
        assertEquals(1, shown(player).getPage());
        assertTrue(render(screen).contains("text \"2/2\" at 70,6 colour 404040"));
        screen.button("<").click();
        assertEquals(0, shown(player).getPage());
    }

    @Test
    void leftClickTakesOne() {
        TmCaseData.set(held(player), flamethrower, 10);
        open(player);
        click(FLAMETHROWER_SLOT, 0, class_1713.field_7790);
        assertEquals(9, stored(flamethrower));
        // Slot 0 holds the case, so the taken TM lands in slot 1.
        assertEquals(1, inventory.method_5438(1).method_7947());
    }

    @Test
    void shiftClickTakesOnlyWhatTheInventoryHasRoomFor() {
        TmCaseData.set(held(player), flamethrower, 10);
        // Slot 1 gets 61 flamethrowers and slots 2 to 35 get full stone stacks, which leaves room
        // for 64 - 61 = 3. Those 3 are taken, so 10 - 3 = 7 stay stored.
        for (int i = 1; i < 36; i++) {
            inventory.method_5447(i, i == 1 ? new class_1799(flamethrower, 61) : new class_1799(stone, 64));
        }
        open(player);
        click(FLAMETHROWER_SLOT, 0, class_1713.field_7794);
        assertEquals(7, stored(flamethrower));
        assertEquals(64, inventory.method_5438(1).method_7947());
    }

    @Test
    void rightClickStoresOneFromTheFirstStack() {
        // Two stacks of the same TM: only the one in the lower slot (3) gives one up, going from 2
        // to 1.
        inventory.method_5447(3, new class_1799(flamethrower, 2));
        inventory.method_5447(7, new class_1799(flamethrower, 3));
        open(player);
        click(FLAMETHROWER_SLOT, 1, class_1713.field_7790);
        assertEquals(1, stored(flamethrower));
        assertEquals(1, inventory.method_5438(3).method_7947());
        assertEquals(3, inventory.method_5438(7).method_7947());
    }

    @Test
    @Timeout(value = 5, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void shiftClickOnATmStoresUpToTheCapAndLeavesTheRest() {
        TmCaseData.set(held(player), flamethrower, 60);
        // Main slot 9 is menu slot 54. With 60 stored there is room for 4, so 10 - 4 = 6 stay in
        // the inventory.
        inventory.method_5447(9, new class_1799(flamethrower, 10));
        open(player);
        click(54, 0, class_1713.field_7794);
        assertEquals(64, stored(flamethrower));
        assertEquals(6, inventory.method_5438(9).method_7947());
    }

    @Test
    void depositAllStoresEveryTm() {
        class_1792 aquatail = item("tmcraft:tutor_aquatail");
        // A stack of 64 fills aquatail's cap exactly, so all of it goes in. The stone in slot 4 is
        // not a TM and stays.
        inventory.method_5447(3, new class_1799(flamethrower, 5));
        inventory.method_5447(10, new class_1799(aquatail, 64));
        inventory.method_5447(4, new class_1799(stone, 5));
        open(player).button("All").click();
        assertEquals(5, stored(flamethrower));
        assertEquals(64, stored(aquatail));
        assertTrue(inventory.method_5438(3).method_7960() && inventory.method_5438(10).method_7960());
        assertEquals(5, inventory.method_5438(4).method_7947());
    }

    @Test
    void sortButtonsReorderAndReturnToTheFirstPage() {
        TmCaseScreen screen = open(player);
        // The page is turned first to show that changing the sort returns to page 0.
        screen.button(">").click();
        screen.button("#").click();
        assertEquals(0, shown(player).getPage());
        // By number, tm_flamethrower (1) comes first. The active sort's button is disabled and the
        // others are enabled.
        assertEquals(flamethrower, catalogItem(0));
        assertFalse(screen.button("#").field_22763);
        assertTrue(screen.button("A-Z").field_22763);
        screen.button("Type").click();
        // By type, egg sorts first, and egg_firepunch is the only egg item.
        assertEquals(item("tmcraft:egg_firepunch"), catalogItem(0));
    }

    @Test
    void viewButtonShowsOwnedOnly() {
        TmCaseData.set(held(player), flamethrower, 1);
        TmCaseScreen screen = open(player);
        screen.button("All TMs").click();
        assertEquals(OWNED_TOOLTIP, screen.button("Owned").tooltip.text().getString());
        assertEquals(flamethrower, catalogItem(0));
        // Only one TM is stored, so the owned view has a single entry and slot 1 is empty.
        assertTrue(shown(player).field_7761.get(1).method_7677().method_7960());
    }

    @Test
    void takingTheLastOneInOwnedViewDropsItAndKeepsThePage() {
        // One of each of the 60 makes an owned view of two pages: 54 and 6.
        TmCatalog.all().forEach(entry -> TmCaseData.set(held(player), entry.item(), 1));
        TmCaseScreen screen = open(player);
        screen.button("All TMs").click();
        screen.button(">").click();
        // Taking the only copy of page 1's first entry drops it from the owned view. That leaves
        // 59 entries: 5 on page 1 in slots 0 to 4, and the page stays at 1.
        click(0, 0, class_1713.field_7790);
        assertEquals(1, shown(player).getPage());
        assertTrue(shown(player).field_7761.get(5).method_7677().method_7960());
        assertFalse(shown(player).field_7761.get(4).method_7677().method_7960());
    }

    @Test
    void viewButtonKeepsItsLabelAfterTheScreenIsInitialisedAgain() {
        TmCaseScreen screen = open(player);
        screen.button("All TMs").click();
        // Calling init again at a new size must not reset the view button to All TMs.
        screen.method_25423(player.client, 640, 480);
        assertEquals(OWNED_TOOLTIP, screen.button("Owned").tooltip.text().getString());
    }

    @Test
    void typingInTheSearchFieldFiltersTheCatalog() {
        TmCaseScreen screen = open(player);
        screen.textField().focus();
        // This key press, made while the field has focus, does not close the screen (see the check
        // after typing). Key 256 does close it later.
        screen.method_25404(69, 0, 0);
        // matches ignores spaces and case, so "Fire Punch" finds only firepunch.
        screen.textField().type("Fire Punch");
        assertSame(screen, player.client.screen);
        assertEquals(item("tmcraft:egg_firepunch"), catalogItem(0));
        assertTrue(shown(player).field_7761.get(1).method_7677().method_7960());
        screen.method_25404(256, 0, 0);
        assertNull(player.client.screen);
    }

    @Test
    void searchIsStrippedAndCutAndIgnoresRepeatsAndOtherMenus() {
        TmCaseScreen screen = open(player);
        TmCaseScreenHandler handler = (TmCaseScreenHandler) player.field_7512;
        // The query is "move", 60 spaces and "a": 65 characters. Cutting it drops the "a", and
        // matches ignores the spaces, so "move" leaves the 56 fillers on two pages of 54 and 2.
        handler.setSearchQuery("move" + " ".repeat(60) + "a");
        screen.button(">").click();
        // Once the two leading spaces are stripped and the end is cut, this equals the first
        // query. It is ignored as a repeat, and the page stays at 1.
        handler.setSearchQuery("  move" + " ".repeat(60) + "b");
        // The wrong sync id targets another menu, so this is ignored. If it were applied, "fire"
        // would leave only firepunch and one page.
        ClientPlayNetworking.send(new TmCaseSearchPayload(handler.field_7763 + 1, "fire"));
        assertEquals(1, shown(player).getPage());
        assertEquals(2, shown(player).getSyncedPageCount());
    }

    @Test
    void theOpenCaseCannotBeMovedAndItsMenuClosesOnceItIsGone() {
        open(player);
        // Menu slot 81 is hotbar slot 0, the open case. Neither a pickup nor a shift click moves
        // it or leaves it on the cursor.
        click(81, 0, class_1713.field_7790);
        click(81, 0, class_1713.field_7794);
        assertTrue(held(player).method_31574(TmCaseMod.TM_CASE));
        assertTrue(player.field_7512.cursor.method_7960());
        // Emptying the hand slot and ticking the client closes both the menu and the screen.
        inventory.method_5447(0, class_1799.field_8037);
        player.client.tick();
        assertNull(player.field_7512);
        assertNull(player.client.screen);
    }

    @Test
    void shiftClickMovesOtherItemsBetweenMainInventoryAndHotbar() {
        // Main slot 9 is menu slot 54. The stone shifts to hotbar slot 1, since the case holds
        // slot 0, and then from menu slot 82 (hotbar 1) back to main slot 9.
        inventory.method_5447(9, new class_1799(stone, 5));
        open(player);
        click(54, 0, class_1713.field_7794);
        assertEquals(5, inventory.method_5438(1).method_7947());
        click(82, 0, class_1713.field_7794);
        assertEquals(5, inventory.method_5438(9).method_7947());
    }

    @Test
    void screenDrawsBackgroundLabelsAndStoredCounts() {
        TmCaseData.set(held(player), flamethrower, 5);
        List<String> drawn = render(open(player));
        assertTrue(drawn.contains("texture minecraft:textures/gui/container/generic_54.png at 112,32 from 0,0 size 176x126"));
        assertTrue(drawn.contains("text \"TM Case\" at 8,6 colour 404040"));
        assertTrue(drawn.contains("text \"Inventory\" at 8,142 colour 404040"));
        assertTrue(drawn.contains("text \"1/2\" at 70,6 colour 404040"));
        // A slot's x is 8 plus 18 per column. Stored flamethrower at slot 2 (x 44) shows "5" at
        // 55,27 with no dark fill. Unowned aquatail at slot 0 (x 8) gets the fill and a grey "0".
        assertTrue(drawn.contains("text \"5\" at 55,27 colour FFFFFF"));
        assertFalse(drawn.contains("fill 44,18 to 60,34 colour 88000000"));
        assertTrue(drawn.contains("fill 8,18 to 24,34 colour 88000000"));
        assertTrue(drawn.contains("text \"0\" at 19,27 colour AAAAAA"));
        // On page 0 with A-Z sorting, "<" and "A-Z" are both drawn inactive.
        assertTrue(drawn.contains("button \"<\" inactive"));
        assertTrue(drawn.contains("button \"A-Z\" inactive"));
        // The full-screen backdrop fill is counted so that a second draw would fail the test.
        assertEquals(1, drawn.stream().filter(line -> line.startsWith("fill 0,0 to 400,300")).count());
    }

    private void click(int slot, int button, class_1713 type) {
        // Clicks go through the client's interaction manager, as a player's click would.
        player.client.field_1761.clickSlot(slot, button, type);
    }

    private int stored(class_1792 tm) {
        // The case keeps its contents on the held stack itself.
        return TmCaseData.get(held(player), tm);
    }

    private class_1792 catalogItem(int slot) {
        // This reads the client's handler, so it checks what the screen shows.
        return shown(player).field_7761.get(slot).method_7677().method_7909();
    }

    private static List<String> render(TmCaseScreen screen) {
        class_332 context = new class_332();
        // Renders with the mouse at 0,0 and returns the lines the context recorded.
        screen.method_25394(context, 0, 0, 0);
        return context.drawn;
    }
}
