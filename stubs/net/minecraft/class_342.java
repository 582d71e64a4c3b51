// Stand-in for Minecraft 1.21.1's TextFieldWidget (class_342); type(text) acts as keystrokes.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> listener = text -> { };
    private boolean focused;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_47404(class_2561 placeholder) {
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    public void focus() {
        focused = true;
    }

    public boolean method_20315() {
        return focused;
    }

    // editing keys are not modelled; letters and digits reach the field as typed characters
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public void type(String chars) {
        for (char c : chars.toCharArray()) {
            if (text.length() < maxLength) {
                text += c;
                listener.accept(text);
            }
        }
    }
}
