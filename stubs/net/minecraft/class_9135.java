// Stand-in for Minecraft 1.21.1's PacketCodecs (class_9135): field_48550 VAR_INT, method_56364 string(max).
package net.minecraft;

public final class class_9135 {
    public static final class_9139<Object, Integer> field_48550 = new class_9139<>() { };

    public static class_9139<Object, String> method_56364(int maxLength) {
        return new class_9139<>() { };
    }
}
