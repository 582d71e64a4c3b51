package com.prilanix.tmcase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * TMCraft's move items, read from the item registry on each call since TMCraft may register its
 * items after this mod starts. Ids look like tmcraft:tm_flamethrower: the kind, then the move.
 */
public final class TmCatalog {
    private static final String NAMESPACE = "tmcraft";
    private static final Set<String> TYPES = Set.of("tm", "tutor", "egg", "star");

    /**
     * Ties go to the number, so one move's kinds keep registry order: tm:flamethrower:1 before
     * star:flamethrower:4.
     */
    public static final Comparator<Entry> BY_NAME = Comparator.comparing(Entry::name).thenComparingInt(Entry::number);
    public static final Comparator<Entry> BY_NUMBER = Comparator.comparingInt(Entry::number);
    public static final Comparator<Entry> BY_TYPE = Comparator.comparing(Entry::type).thenComparing(Entry::name);

    private TmCatalog() {
    }

    /**
     * Numbers are 1-based positions among the catalog's items in registry order.
     */
    public static List<Entry> all() {
        List<Entry> entries = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178) {
            String[] typeAndName = typeAndName(item);
            if (typeAndName != null) {
                // Taking the size before adding gives 1, 2, 3 with no gaps for skipped items.
                // Numbers shift if items are registered ahead of these.
                entries.add(new Entry(item, typeAndName[1], entries.size() + 1, typeAndName[0]));
            }
        }
        return entries;
    }

    /**
     * Same as all(): a new list read from the registry.
     */
    public static List<Entry> entries() {
        return all();
    }

    public static boolean isTm(class_1792 item) {
        return typeAndName(item) != null;
    }

    /**
     * The kind and move of a TMCraft move item's id path, or null for any other item.
     */
    private static String[] typeAndName(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        // Limit 2 keeps a move with underscores whole: tm_fire_punch gives tm and fire_punch.
        String[] parts = id.method_12832().split("_", 2);
        // A path with no underscore, or a kind outside TYPES, is not a move item.
        return id.method_12836().equals(NAMESPACE) && parts.length == 2 && TYPES.contains(parts[0]) ? parts : null;
    }

    public record Entry(class_1792 item, String name, int number, String type) {
        /**
         * Case and spaces are ignored, so "Fire Punch" finds firepunch; an empty query matches all.
         */
        public boolean matches(String query) {
            // Only the query is folded to lower case and stripped of spaces. A null query throws.
            return name.contains(query.replace(" ", "").toLowerCase(Locale.ROOT));
        }
    }
}
