// Stand-in for Minecraft 1.21.1's ItemStack (class_1799): item, count and components seeded from the item's Settings.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_7923.AIR, 0);
    private final class_1792 item;
    int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item, int count) {
        this(item, count, item.settings.components);
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(components);
    }

    public boolean method_7960() {
        return item == class_7923.AIR || count <= 0;
    }

    /**
     * An empty stack never matches here, so testing it against the air item gives false, while the
     * game compares its item, air, and gives true.
     */
    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_7923.AIR : item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count, components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public int maxCount() {
        return item.settings.maxCount;
    }

    public boolean canStackWith(class_1799 other) {
        return !method_7960() && other.item == item && other.components.equals(components);
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item);
    }
}
