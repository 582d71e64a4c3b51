// Stand-in for Minecraft 1.21.1's FeatureFlags (class_7701): field_40182 VANILLA_FEATURES.
package net.minecraft;

public final class class_7701 {
    public static final class_7701 field_40182 = new class_7701();
}
