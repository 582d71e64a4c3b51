// Stand-in for Minecraft 1.21.1's TooltipType (class_1836): field_41070 BASIC.
package net.minecraft;

public enum class_1836 {
    /**
     * Minecraft's tooltip type also has ADVANCED.
     */
    field_41070
}
