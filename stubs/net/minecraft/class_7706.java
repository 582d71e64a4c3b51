// Stand-in for Minecraft 1.21.1's ItemGroups (class_7706): field_41060 TOOLS.
package net.minecraft;

public final class class_7706 {
    public static final class_1761 field_41060 = new class_1761();
}
