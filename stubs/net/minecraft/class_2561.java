// Stand-in for Minecraft 1.21.1's Text and MutableText (class_2561); keys resolve through the loaded lang files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public class_2561 method_27692(class_124 formatting) {
        // The formatting is dropped here; the game adds it to the text's style.
        return this;
    }

    public String getString() {
        return args == null ? text : String.format(LANG.getOrDefault(text, text), args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
