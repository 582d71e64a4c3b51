// Example start: does the game's part (TMCraft's items, Fabric Loader, a player and a client) and uses the TM case.
package example;

import com.prilanix.tmcase.TmCaseMod;
import com.prilanix.tmcase.item.TmCaseData;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1268;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_465;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class TmCaseExample {
    private static final String[] MOVES = {"flamethrower", "aquatail", "firepunch", "thunderbolt", "icebeam",
            "surf", "earthquake", "psychic", "shadowball", "energyball", "dragonclaw", "ironhead", "protect", "rest", "swift"};

    public static void main(String[] args) throws Exception {
        // TMCraft's part: 15 moves in four kinds, 60 items, two pages of 54
        for (String move : MOVES) {
            for (String kind : new String[] {"tm", "tutor", "egg", "star"}) {
                class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("tmcraft", kind + "_" + move),
                        new class_1792(new class_1792.class_1793()));
            }
        }
        Loader.start();

        class_3222 player = new class_3222();
        class_1799 caseStack = class_7706.field_41060.entries().get(0);
        player.method_31548().method_5447(0, caseStack);
        player.method_31548().method_7394(new class_1799(item("tm_aquatail"), 5));
        player.method_31548().method_7394(new class_1799(item("star_surf"), 12));
        List<class_2561> tooltip = new ArrayList<>();
        TmCaseMod.TM_CASE.method_7851(caseStack, class_1792.class_9635.field_51353, tooltip, class_1836.field_41070);
        System.out.println("Tooltip of the " + class_2561.method_43471("item.tmcase.tm_case") + ":");
        tooltip.forEach(line -> System.out.println("  " + line));

        player.client.field_1761.useItem();
        class_465<?> screen = player.client.screen;
        System.out.println("Opened " + screen.getClass().getSimpleName() + " over " + player.method_5998(class_1268.field_5808));
        player.client.field_1761.clickSlot(0, 1, class_1713.field_7790);
        report(player, "right click on slot 0 (tm_aquatail)");
        player.client.field_1761.clickSlot(0, 0, class_1713.field_7790);
        report(player, "left click on slot 0");
        screen.button(class_2561.method_43471("button.tmcase.deposit_all").getString()).click();
        report(player, "deposit all");
        screen.button(">").click();
        report(player, "\">\"");
        screen.textField().type("Aqua Tail");
        report(player, "search \"Aqua Tail\"");

        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        System.out.println("Draw list:");
        context.drawn.forEach(line -> System.out.println("  " + line));
    }

    private static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("tmcraft", path));
    }

    private static void report(class_3222 player, String action) {
        int carried = 0;
        for (int i = 1; i < player.method_31548().method_5439(); i++) {
            carried += player.method_31548().method_5438(i).method_7947();
        }
        System.out.println("After " + action + ": the case stores " + TmCaseData.total(player.method_5998(class_1268.field_5808))
                + " TMs, the player carries " + carried);
    }
}
