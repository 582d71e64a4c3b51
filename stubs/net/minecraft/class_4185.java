// Stand-in for Minecraft 1.21.1's ButtonWidget (class_4185) with PressAction (class_4241) and Builder (class_7840).
package net.minecraft;

public class class_4185 {
    public boolean field_22763 = true;
    public class_2561 message;
    public class_7919 tooltip;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    // a mouse click: the press action runs only while the button is active
    public void click() {
        if (field_22763) {
            onPress.onPress(this);
        }
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public record class_7840(class_4185 button) {
        /**
         * Position and size are dropped here; Minecraft sets them on the button.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
