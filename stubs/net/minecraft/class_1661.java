// Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): 36 slots, 0-8 hotbar, 9-35 main.
package net.minecraft;

import java.util.stream.IntStream;

public class class_1661 extends class_1277 {
    public class_1661() {
        // 36 slots; PlayerInventory also has armour and offhand slots.
        super(36);
    }

    public boolean method_7394(class_1799 stack) {
        return class_1703.insert(stack, IntStream.range(0, 36).mapToObj(i -> new class_1735(this, i, 0, 0)).toList());
    }

    public boolean method_7379(class_1799 stack) {
        return IntStream.range(0, 36).anyMatch(i -> method_5438(i).canStackWith(stack));
    }
}
