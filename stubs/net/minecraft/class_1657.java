// Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657); the main hand is hotbar slot 0.
package net.minecraft;

public class class_1657 {
    private final class_1937 world;
    private final class_1661 inventory = new class_1661();
    public class_1703 field_7512;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1799 method_5998(class_1268 hand) {
        // The hand is ignored and slot 0 is returned. Minecraft uses the selected hotbar slot.
        return inventory.method_5438(0);
    }
}
