/*
 * Runs a paged menu over a case item that stores a count for each TM item. The full TM list is
 * filtered by the search text and by the owned-only view, sorted, and shown 54 at a time in
 * display-only slots. Clicks on those slots withdraw from or deposit into the case's stored
 * counts. The server instance keeps its page, counts, sort and view in a property array that is
 * synced, and the client instance reads its getters from that array. Player slots refuse to move
 * the case itself.
 */
package com.prilanix.tmcase.screen;

import com.prilanix.tmcase.TmCaseMod;
import com.prilanix.tmcase.TmCatalog;
import com.prilanix.tmcase.item.TmCaseData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public final class TmCaseScreenHandler extends class_1703 {
    public static final int COLUMNS = 9;
    public static final int ROWS = 6;
    public static final int PAGE_SIZE = COLUMNS * ROWS;
    public static final int PREVIOUS_PAGE_BUTTON = 0;
    public static final int NEXT_PAGE_BUTTON = 1;
    public static final int DEPOSIT_ALL_BUTTON = 2;
    public static final int SORT_NAME_BUTTON = 3;
    public static final int SORT_NUMBER_BUTTON = 4;
    public static final int SORT_TYPE_BUTTON = 5;
    public static final int TOGGLE_VIEW_BUTTON = 6;
    /**
     * Property layout: indices 0 to 53 hold the stored count for each display slot, followed by
     * page, page count, sort and view, for 58 values in total.
     */
    private static final int PAGE_PROPERTY = PAGE_SIZE;
    private static final int PAGE_COUNT_PROPERTY = PAGE_SIZE + 1;
    private static final int SORT_PROPERTY = PAGE_SIZE + 2;
    private static final int VIEW_PROPERTY = PAGE_SIZE + 3;
    private static final int PROPERTY_COUNT = PAGE_SIZE + 4;
    public static final int SORT_NAME = 0;
    public static final int SORT_NUMBER = 1;
    public static final int SORT_TYPE = 2;

    /**
     * Holds display copies that refreshPage rewrites; the stored counts live on caseStack and
     * never in this inventory.
     */
    private final class_1263 catalogInventory = new class_1277(PAGE_SIZE);
    private final class_3913 properties = new class_3919(PROPERTY_COUNT);
    private final class_1661 playerInventory;
    private final class_1799 caseStack;
    private final List<TmCatalog.Entry> fullCatalog;
    /**
     * Filtered and sorted view of fullCatalog; itemAt indexes into it by page and slot, so every
     * change to the filters must be followed by refreshPage.
     */
    private final List<TmCatalog.Entry> catalog = new ArrayList<>();
    private int page;
    private int sortMode = SORT_NAME;
    private boolean ownedOnly;
    private String searchQuery = "";

    /**
     * Builds an instance with an empty case stack, as the client does. It accepts use, refuses
     * buttons and skips refreshPage, so its values come only from the synced properties.
     */
    public TmCaseScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, class_1799.field_8037);
    }

    public TmCaseScreenHandler(int syncId, class_1661 playerInventory, class_1799 caseStack) {
        super(TmCaseMod.TM_CASE_SCREEN, syncId);
        this.playerInventory = playerInventory;
        this.caseStack = caseStack;
        this.fullCatalog = TmCatalog.entries();
        // The filtered catalog must exist before refreshPage runs, because itemAt reads it.
        rebuildCatalog();
        method_17359(catalogInventory, PAGE_SIZE);
        method_17360(properties);

        // Catalog slots are added first, so screen indices 0 to 53 are the catalog, 54 to 80 the
        // main inventory and 81 to 89 the hotbar; the click and quick-move code rely on this
        // order.
        addCatalogSlots();
        addPlayerSlots(playerInventory);
        if (!caseStack.method_7960()) {
            refreshPage();
        }
    }

    private void addCatalogSlots() {
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                // Index is column + row * 9 and position is 18 pixels per cell; for example, row
                // 1, column 2 gives index 11 at (44, 36).
                method_7621(new CatalogSlot(catalogInventory, column + row * COLUMNS, 8 + column * 18, 18 + row * 18));
            }
        }
    }

    private void addPlayerSlots(class_1661 playerInventory) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices start at 9 because 0 to 8 are the hotbar, which is added below
                // at y 212.
                method_7621(new CaseLockedSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, 154 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            method_7621(new CaseLockedSlot(playerInventory, column, 8 + column * 18, 212));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // && binds before ||, so an empty case (client side) is always usable; otherwise the stack
        // must still be a TM case that the player's inventory contains.
        return caseStack.method_7960() || caseStack.method_31574(TmCaseMod.TM_CASE) && player.method_31548().method_7379(caseStack);
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // All changes are made only on the server instance.
        if (player.method_37908().field_9236) {
            return;
        }

        // Catalog slots never reach the default handling. Shift-click withdraws up to 64,
        // left-click withdraws one, right-click deposits one, and any other action does nothing.
        if (slotIndex >= 0 && slotIndex < PAGE_SIZE) {
            if (actionType == class_1713.field_7794) {
                withdraw(slotIndex, 64, player);
            } else if (actionType == class_1713.field_7790) {
                if (button == 0) {
                    withdraw(slotIndex, 1, player);
                } else if (button == 1) {
                    depositOne(slotIndex, player);
                }
            }
            return;
        }

        // Negative indices, such as a click outside the window, also go to the default handling,
        // because they are below PAGE_SIZE; slots holding the case are blocked.
        if (slotIndex < PAGE_SIZE || slotIndex >= field_7761.size() || !field_7761.get(slotIndex).method_7677().method_31574(TmCaseMod.TM_CASE)) {
            super.method_7593(slotIndex, button, actionType, player);
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        if (player.method_37908().field_9236 || slotIndex < 0 || slotIndex >= field_7761.size()) {
            return class_1799.field_8037;
        }

        if (slotIndex < PAGE_SIZE) {
            class_1799 slotStack = field_7761.get(slotIndex).method_7677();
            // The copy is taken first because withdraw refreshes the page and overwrites this
            // display slot.
            class_1799 result = slotStack.method_7960() ? class_1799.field_8037 : slotStack.method_7972();
            withdraw(slotIndex, 64, player);
            return result;
        }

        class_1735 slot = field_7761.get(slotIndex);
        class_1799 stack = slot.method_7677();
        if (stack.method_7960() || stack.method_31574(TmCaseMod.TM_CASE)) {
            return class_1799.field_8037;
        }

        class_1799 copy = stack.method_7972();
        // A TM that is shift-clicked goes into the case instead of the other inventory section.
        // Returning empty when nothing moved, for example when the case already holds MAX_PER_TM
        // of it, ends the shift-click loop.
        if (TmCatalog.isTm(stack.method_7909())) {
            int deposited = depositFromStack(stack);
            slot.method_7668();
            if (ownedOnly && deposited > 0) {
                // With the owned-only view, a first deposit can add an entry, so the list is
                // rebuilt while the current page is kept.
                rebuildCatalog(false);
            }
            refreshPage();
            return deposited > 0 ? copy : class_1799.field_8037;
        }
        int playerInventoryStart = PAGE_SIZE;
        int playerInventoryEnd = PAGE_SIZE + 27;
        int hotbarEnd = PAGE_SIZE + 36;
        // Other items move between the main inventory (54 to 80) and the hotbar (81 to 89), using
        // exclusive end indices.
        if (slotIndex < playerInventoryEnd) {
            if (!method_7616(stack, playerInventoryEnd, hotbarEnd, false)) {
                return class_1799.field_8037;
            }
        } else if (!method_7616(stack, playerInventoryStart, playerInventoryEnd, false)) {
            return class_1799.field_8037;
        }

        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return copy;
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Buttons do nothing on the client or when no case is bound.
        if (player.method_37908().field_9236 || caseStack.method_7960()) {
            return false;
        }

        // At the first or last page the button falls through and returns false.
        if (id == PREVIOUS_PAGE_BUTTON && page > 0) {
            page--;
            refreshPage();
            return true;
        }
        if (id == NEXT_PAGE_BUTTON && page + 1 < getPageCount()) {
            page++;
            refreshPage();
            return true;
        }
        if (id == DEPOSIT_ALL_BUTTON) {
            depositAll();
            refreshPage();
            return true;
        }
        if (id == SORT_NAME_BUTTON) {
            setSortMode(SORT_NAME);
            return true;
        }
        if (id == SORT_NUMBER_BUTTON) {
            setSortMode(SORT_NUMBER);
            return true;
        }
        if (id == SORT_TYPE_BUTTON) {
            setSortMode(SORT_TYPE);
            return true;
        }
        if (id == TOGGLE_VIEW_BUTTON) {
            // rebuildCatalog() resets the view to page 0.
            ownedOnly = !ownedOnly;
            rebuildCatalog();
            refreshPage();
            return true;
        }
        return false;
    }

    /**
     * Inserts a new stack into the player's inventory, which leaves any part it cannot take on the
     * stack, and subtracts only what was taken. For example, with 5 stored and amount 64,
     * requested is 5; if 3 fit, 2 remain on the stack and the stored count becomes 2.
     */
    private void withdraw(int slotIndex, int amount, class_1657 player) {
        class_1792 item = itemAt(slotIndex);
        if (item == null) {
            return;
        }

        int stored = TmCaseData.get(caseStack, item);
        int requested = Math.min(amount, stored);
        if (requested <= 0) {
            return;
        }

        class_1799 stack = new class_1799(item, requested);
        player.method_31548().method_7394(stack);
        int withdrawn = requested - stack.method_7947();
        if (withdrawn > 0) {
            TmCaseData.set(caseStack, item, stored - withdrawn);
            playerInventory.method_5431();
            // An entry that drops to zero leaves the owned-only view; refreshPage then clamps the
            // page if it has shrunk.
            if (ownedOnly && stored - withdrawn == 0) {
                rebuildCatalog(false);
            }
            refreshPage();
        }
    }

    /**
     * Moves one item from the first matching inventory slot, in index order. It does nothing if
     * the case is full for that item or the player has none.
     */
    private void depositOne(int slotIndex, class_1657 player) {
        class_1792 item = itemAt(slotIndex);
        if (item == null || TmCaseData.get(caseStack, item) >= TmCaseData.MAX_PER_TM) {
            return;
        }

        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) {
                TmCaseData.set(caseStack, item, TmCaseData.get(caseStack, item) + 1);
                stack.method_7934(1);
                player.method_31548().method_5431();
                refreshPage();
                return;
            }
        }
    }

    private int depositFromStack(class_1799 stack) {
        if (!TmCatalog.isTm(stack.method_7909())) {
            return 0;
        }

        class_1792 item = stack.method_7909();
        int oldStored = TmCaseData.get(caseStack, item);
        // Moves at most the room left; for example, with room for 5 and a stack of 16, it moves 5
        // and leaves 11 on the stack.
        int moved = Math.min(stack.method_7947(), TmCaseData.MAX_PER_TM - oldStored);
        if (moved > 0) {
            TmCaseData.set(caseStack, item, oldStored + moved);
            stack.method_7934(moved);
        }
        return moved;
    }

    /**
     * Sweeps every slot the player inventory reports; the caller refreshes the page afterwards.
     */
    private void depositAll() {
        for (int i = 0; i < playerInventory.method_5439(); i++) {
            depositFromStack(playerInventory.method_5438(i));
        }
        playerInventory.method_5431();
        if (ownedOnly) {
            rebuildCatalog(false);
        }
    }

    private class_1792 itemAt(int slotIndex) {
        // Flattens page and slot; for example, page 2, slot 3 gives index 111.
        int catalogIndex = page * PAGE_SIZE + slotIndex;
        return catalogIndex >= 0 && catalogIndex < catalog.size() ? catalog.get(catalogIndex).item() : null;
    }

    public void setSearchQuery(String query) {
        // A null query counts as empty. Text is stripped and cut to 64 characters, and an
        // unchanged result leaves the page alone.
        String normalized = query == null ? "" : query.strip();
        if (normalized.length() > 64) {
            normalized = normalized.substring(0, 64);
        }
        if (!searchQuery.equals(normalized)) {
            searchQuery = normalized;
            rebuildCatalog();
            refreshPage();
        }
    }

    private void setSortMode(int requested) {
        // Out-of-range or repeated modes are ignored, so the page is not reset for nothing.
        if (requested < SORT_NAME || requested > SORT_TYPE || sortMode == requested) {
            return;
        }
        sortMode = requested;
        rebuildCatalog();
        refreshPage();
    }

    private void rebuildCatalog() {
        rebuildCatalog(true);
    }

    private void rebuildCatalog(boolean resetPage) {
        Comparator<TmCatalog.Entry> sort = switch (sortMode) {
            case SORT_NUMBER -> TmCatalog.BY_NUMBER;
            case SORT_TYPE -> TmCatalog.BY_TYPE;
            default -> TmCatalog.BY_NAME;
        };

        catalog.clear();
        // Applies the search first, then the owned-only filter (stored count above zero), then the
        // chosen sort.
        fullCatalog.stream()
                .filter(entry -> entry.matches(searchQuery))
                .filter(entry -> !ownedOnly || TmCaseData.get(caseStack, entry.item()) > 0)
                .sorted(sort)
                .forEach(catalog::add);
        if (resetPage) {
            page = 0;
        }
        // Sort and view are published so the client getters follow server state.
        properties.method_17391(SORT_PROPERTY, sortMode);
        properties.method_17391(VIEW_PROPERTY, ownedOnly ? 1 : 0);
    }

    private void refreshPage() {
        int pageCount = getPageCount();
        // Clamps after the list shrinks; for example, going from 120 entries to 50 while on page 2
        // leaves a page count of 1, so page becomes 0.
        if (page >= pageCount) {
            page = Math.max(0, pageCount - 1);
        }

        for (int slot = 0; slot < PAGE_SIZE; slot++) {
            class_1792 item = itemAt(slot);
            if (item == null) {
                catalogInventory.method_5447(slot, class_1799.field_8037);
                properties.method_17391(slot, 0);
            } else {
                int count = TmCaseData.get(caseStack, item);
                // Shows at least one item so entries with nothing stored still appear; the real
                // count goes into the slot's property.
                class_1799 display = new class_1799(item, Math.max(1, count));
                catalogInventory.method_5447(slot, display);
                properties.method_17391(slot, count);
            }
        }
        properties.method_17391(PAGE_PROPERTY, page);
        properties.method_17391(PAGE_COUNT_PROPERTY, pageCount);
        catalogInventory.method_5431();
        method_7623();
    }

    private int getPageCount() {
        // Ceiling division with a floor of one: 0 or 54 entries give 1 page, and 55 give 2.
        return Math.max(1, (catalog.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    public int getStoredCount(int slot) {
        return properties.method_17390(slot);
    }

    public int getPage() {
        return properties.method_17390(PAGE_PROPERTY);
    }

    public int getSyncedPageCount() {
        // The floor of one covers the value 0 read before the first sync.
        return Math.max(1, properties.method_17390(PAGE_COUNT_PROPERTY));
    }

    public int getSortMode() {
        return properties.method_17390(SORT_PROPERTY);
    }

    public boolean isOwnedOnly() {
        return properties.method_17390(VIEW_PROPERTY) == 1;
    }

    /**
     * Display slot that refuses both insertion and taking; all of its interaction goes through the
     * click handling above.
     */
    private static final class CatalogSlot extends class_1735 {
        private CatalogSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return false;
        }

        @Override
        public boolean method_7674(class_1657 player) {
            return false;
        }
    }

    /**
     * Player slot that will not accept or give up the case item, so the open case cannot be moved
     * while in use.
     */
    private static final class CaseLockedSlot extends class_1735 {
        private CaseLockedSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return !stack.method_31574(TmCaseMod.TM_CASE);
        }

        @Override
        public boolean method_7674(class_1657 player) {
            return !method_7677().method_31574(TmCaseMod.TM_CASE);
        }
    }
}
