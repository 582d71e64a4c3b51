// Stand-in for Minecraft 1.21.1's Registries (class_7923): ITEM, SCREEN_HANDLER, DATA_COMPONENT_TYPE, and the air item.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();
    public static final class_1792 AIR = class_2378.method_10230(field_41178, class_2960.method_60655("minecraft", "air"),
            new class_1792(new class_1792.class_1793()));
}
