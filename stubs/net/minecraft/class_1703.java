// Stand-in for Minecraft 1.21.1's ScreenHandler (class_1703); client is the client's handler that sendContentUpdates fills.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    public final class_3917<?> type;
    private final List<class_3913> properties = new ArrayList<>();
    public class_1703 client;
    public class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    protected static void method_17359(class_1263 inventory, int size) {
        if (inventory.method_5439() < size) {
            throw new IllegalArgumentException("Inventory size " + inventory.method_5439() + " is smaller than " + size);
        }
    }

    protected void method_17360(class_3913 delegate) {
        properties.add(delegate);
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    /**
     * The button is ignored, so a pickup always swaps the whole cursor stack, where the game's
     * right click takes half or places one.
     */
    public void method_7593(int index, int button, class_1713 type, class_1657 player) {
        if (index < 0 || index >= field_7761.size()) {
            return;
        }
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677();
        if (type == class_1713.field_7794) {
            if (!slot.method_7674(player)) {
                return;
            }
            // quickMove again while it returns the item the slot still holds
            class_1799 moved = method_7601(player, index);
            while (!moved.method_7960() && slot.method_7677().method_31574(moved.method_7909())) {
                moved = method_7601(player, index);
            }
        } else if (cursor.method_7960() ? slot.method_7674(player)
                : slot.method_7680(cursor) && (stack.method_7960() || slot.method_7674(player))) {
            slot.method_53512(cursor);
            cursor = stack;
        }
    }

    /**
     * fromLast is ignored: slots fill front to back, where the game walks the range from its end
     * when it is true.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        return insert(stack, field_7761.subList(start, end));
    }

    static boolean insert(class_1799 stack, List<class_1735> slots) {
        int before = stack.count;
        for (class_1735 slot : slots) {
            class_1799 target = slot.method_7677();
            if (target.canStackWith(stack)) {
                int moved = Math.min(stack.count, target.maxCount() - target.count);
                target.count += moved;
                stack.count -= moved;
                slot.method_7668();
            }
        }
        for (class_1735 slot : slots) {
            if (!stack.method_7960() && slot.method_7677().method_7960() && slot.method_7680(stack)) {
                class_1799 put = stack.method_7972();
                put.count = Math.min(stack.count, stack.maxCount());
                stack.count -= put.count;
                slot.method_53512(put);
            }
        }
        return stack.count < before;
    }

    public void method_7623() {
        if (client == null) {
            return;
        }
        // Every slot and property is copied each call, where the game sends only what changed.
        for (int i = 0; i < field_7761.size(); i++) {
            client.field_7761.get(i).method_53512(field_7761.get(i).method_7677().method_7972());
        }
        for (int i = 0; i < properties.size(); i++) {
            for (int j = 0; j < properties.get(i).size(); j++) {
                client.properties.get(i).method_17391(j, properties.get(i).method_17390(j));
            }
        }
    }
}
