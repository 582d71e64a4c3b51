// Stand-in for Minecraft 1.21.1's Formatting (class_124): field_1080 GRAY, field_1063 DARK_GRAY.
package net.minecraft;

public enum class_124 {
    /**
     * Only two values. Minecraft's Formatting also has the other colours and styles.
     */
    field_1080, field_1063
}
