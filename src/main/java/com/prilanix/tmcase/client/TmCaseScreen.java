/*
 * Draws the case menu and turns its widgets into requests to the server: buttons send numbered
 * clicks under the menu's sync id, and the search field sends a TmCaseSearchPayload on each edit.
 * Page, sort mode and view mode are read from the handler again every tick, so server-synced
 * values decide each button's state. The only local state is a cached view-mode flag that avoids
 * rebuilding that button's label. Each case slot gets its stored count drawn over the item.
 */
package com.prilanix.tmcase.client;

import com.prilanix.tmcase.network.TmCaseSearchPayload;
import com.prilanix.tmcase.screen.TmCaseScreenHandler;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_7919;

public final class TmCaseScreen extends class_465<TmCaseScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655(
            "minecraft",
            "textures/gui/container/generic_54.png"
    );

    private class_4185 previousButton;
    private class_4185 nextButton;
    private class_4185 depositAllButton;
    private class_4185 viewModeButton;
    private class_4185 nameSortButton;
    private class_4185 numberSortButton;
    private class_4185 typeSortButton;
    private class_342 searchField;
    private boolean viewStateInitialized;
    private boolean displayedOwnedOnly;

    public TmCaseScreen(TmCaseScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // 176 by 236 matches the three texture strips drawn in method_2389; a label y of 142 puts
        // the second label in method_2388 two rows into the last strip, which starts at 140.
        this.field_2792 = 176;
        this.field_2779 = 236;
        this.field_25270 = 142;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Button ids sent to the server: 0 previous, 1 next, 2 deposit all, 3-5 sort modes, 6 view mode
        previousButton = method_37063(class_4185.method_46430(class_2561.method_43470("<"), button -> clickButton(TmCaseScreenHandler.PREVIOUS_PAGE_BUTTON))
                .method_46434(field_2776 + 108, field_2800 + 4, 16, 12)
                .method_46431());
        nextButton = method_37063(class_4185.method_46430(class_2561.method_43470(">"), button -> clickButton(TmCaseScreenHandler.NEXT_PAGE_BUTTON))
                .method_46434(field_2776 + 126, field_2800 + 4, 16, 12)
                .method_46431());
        depositAllButton = method_37063(class_4185.method_46430(class_2561.method_43471("button.tmcase.deposit_all"), button -> clickButton(TmCaseScreenHandler.DEPOSIT_ALL_BUTTON))
                .method_46434(field_2776 + 144, field_2800 + 4, 28, 12)
                .method_46431());
        depositAllButton.method_47400(class_7919.method_47407(class_2561.method_43471("tooltip.tmcase.deposit_all")));

        viewModeButton = method_37063(class_4185.method_46430(class_2561.method_43473(), button -> clickButton(TmCaseScreenHandler.TOGGLE_VIEW_BUTTON))
                .method_46434(field_2776 + 8, field_2800 + 124, 50, 12)
                .method_46431());
        // Init can run again on the same screen and build a new view button with empty text;
        // clearing the flag forces updateViewModeButton to label it even when the owned-only state
        // has not changed.
        viewStateInitialized = false;
        updateViewModeButton();

        searchField = method_37063(new class_342(field_22793, field_2776 + 60, field_2800 + 124, 44, 12, class_2561.method_43471("text.tmcase.search")));
        searchField.method_1880(64);
        searchField.method_47404(class_2561.method_43471("text.tmcase.search"));
        // Every edit sends the full current text with the sync id; the server drops it if that
        // menu is no longer the open one.
        searchField.method_1863(value -> ClientPlayNetworking.send(new TmCaseSearchPayload(field_2797.field_7763, value)));

        nameSortButton = method_37063(class_4185.method_46430(class_2561.method_43470("A-Z"), button -> clickButton(TmCaseScreenHandler.SORT_NAME_BUTTON))
                .method_46434(field_2776 + 106, field_2800 + 124, 22, 12)
                .method_46431());
        numberSortButton = method_37063(class_4185.method_46430(class_2561.method_43470("#"), button -> clickButton(TmCaseScreenHandler.SORT_NUMBER_BUTTON))
                .method_46434(field_2776 + 130, field_2800 + 124, 14, 12)
                .method_46431());
        typeSortButton = method_37063(class_4185.method_46430(class_2561.method_43471("button.tmcase.type"), button -> clickButton(TmCaseScreenHandler.SORT_TYPE_BUTTON))
                .method_46434(field_2776 + 146, field_2800 + 124, 27, 12)
                .method_46431());
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While the search field has focus, every key but Escape stays in it, so the inventory key or a
        // hotbar digit is typed instead of closing the menu or swapping slots.
        return keyCode != 256 && (searchField.method_25404(keyCode, scanCode, modifiers) || searchField.method_20315())
                || super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Does nothing when the client or its field_1761 is missing; otherwise the button id goes with
     * this menu's sync id, so the server applies it to the matching menu.
     */
    private void clickButton(int buttonId) {
        if (field_22787 != null && field_22787.field_1761 != null) {
            field_22787.field_1761.method_2900(field_2797.field_7763, buttonId);
        }
    }

    @Override
    public void method_37432() {
        // Button states follow the handler's synced values each tick; the null checks cover a tick
        // that runs before init has built the buttons.
        super.method_37432();
        if (previousButton != null) {
            previousButton.field_22763 = field_2797.getPage() > 0;
        }
        if (nextButton != null) {
            // Next stays set only while a later page exists: on page index 2 of 3 pages, 2 + 1 < 3
            // is false.
            nextButton.field_22763 = field_2797.getPage() + 1 < field_2797.getSyncedPageCount();
        }
        if (nameSortButton != null) {
            // field_22763 is false only for the button of the current sort mode, leaving the other
            // two set.
            nameSortButton.field_22763 = field_2797.getSortMode() != TmCaseScreenHandler.SORT_NAME;
        }
        if (numberSortButton != null) {
            numberSortButton.field_22763 = field_2797.getSortMode() != TmCaseScreenHandler.SORT_NUMBER;
        }
        if (typeSortButton != null) {
            typeSortButton.field_22763 = field_2797.getSortMode() != TmCaseScreenHandler.SORT_TYPE;
        }
        updateViewModeButton();
    }

    private void updateViewModeButton() {
        if (viewModeButton == null) {
            return;
        }

        boolean ownedOnly = field_2797.isOwnedOnly();
        // Returns early unless the flag changed, so the translated label and tooltip are rebuilt
        // only on a change rather than every tick.
        if (viewStateInitialized && displayedOwnedOnly == ownedOnly) {
            return;
        }

        displayedOwnedOnly = ownedOnly;
        viewStateInitialized = true;
        viewModeButton.method_25355(class_2561.method_43471(ownedOnly ? "button.tmcase.view_owned" : "button.tmcase.view_all"));
        viewModeButton.method_47400(class_7919.method_47407(class_2561.method_43471(ownedOnly ? "tooltip.tmcase.view_owned" : "tooltip.tmcase.view_all")));
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        graphics.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
        // The handler's page is zero-based, so page 0 of 3 is passed as 1 and 3.
        class_2561 pageText = class_2561.method_43469("text.tmcase.page", field_2797.getPage() + 1, field_2797.getSyncedPageCount());
        graphics.method_51439(field_22793, pageText, 70, 6, 0x404040, false);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // Builds the 236-row background from the texture: rows 0-125 at the top, rows 126-139 at
        // 126, then rows 126-221 at 140. The strip starting at texture row 126 therefore appears
        // twice, and 126 + 14 + 96 = 236 = field_2779.
        graphics.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, 126);
        graphics.method_25302(TEXTURE, field_2776, field_2800 + 126, 0, 126, field_2792, 14);
        graphics.method_25302(TEXTURE, field_2776, field_2800 + 140, 0, 126, field_2792, 96);
    }

    @Override
    protected void method_2385(class_332 graphics, class_1735 slot) {
        super.method_2385(graphics, slot);

        // Only the 54 case slots carry a stored count overlay
        if (slot.field_7874 >= TmCaseScreenHandler.PAGE_SIZE || slot.method_7677().method_7960()) {
            return;
        }

        int stored = field_2797.getStoredCount(slot.field_7874);
        // A shown item with nothing stored gets a translucent black square (alpha 0x88) and a grey
        // count.
        if (stored == 0) {
            graphics.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0x88000000);
        }

        String text = Integer.toString(stored);
        int color = stored == 0 ? 0xAAAAAA : 0xFFFFFF;
        // The count is right-aligned to end at x + 17 and drawn at y + 9, in the lower half of the
        // 16-pixel slot.
        graphics.method_51433(field_22793, text, slot.field_7873 + 17 - field_22793.method_1727(text), slot.field_7872 + 9, color, true);
    }
}
