// Stand-in for Minecraft 1.21.1's HandledScreen (class_465), with Screen's members folded in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_465<T extends class_1703> {
    protected final T field_2797;
    protected final class_2561 field_22785;
    protected final class_2561 field_29347 = class_2561.method_43470("Inventory");
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    protected int field_25269 = 8;
    protected int field_25270;
    protected class_327 field_22793;
    protected class_310 field_22787;
    public final List<Object> children = new ArrayList<>();
    private int width;
    private int height;
    private boolean initialized;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        field_2797 = handler;
        field_22785 = title;
        field_25270 = field_2779 - 94;
    }

    // as the game does on opening and on a window resize
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = new class_327();
        this.width = width;
        this.height = height;
        if (initialized) {
            children.clear();
        }
        initialized = true;
        method_25426();
    }

    protected void method_25426() {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    protected <W> W method_37063(W child) {
        children.add(child);
        return child;
    }

    public class_4185 button(String label) {
        return (class_4185) children.stream()
                .filter(child -> child instanceof class_4185 button && button.message.getString().equals(label))
                .findFirst().orElseThrow();
    }

    public class_342 textField() {
        return (class_342) children.stream().filter(class_342.class::isInstance).findFirst().orElseThrow();
    }

    public void method_37432() {
    }

    // as the game does: render starts with renderBackground, which also draws the menu's background
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (Object child : children) {
            if (child instanceof class_4185 button) {
                context.drawn.add("button \"" + button.message + "\"" + (button.field_22763 ? "" : " inactive"));
            }
        }
        for (class_1735 slot : field_2797.field_7761) {
            method_2385(context, slot);
        }
        method_2388(context, mouseX, mouseY);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, width, height, 0xC0101010);
        method_2389(context, delta, mouseX, mouseY);
    }

    // as the game does: Escape or the inventory key (E) closes the menu
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Other keys return false without reaching a focused child such as a text field, which the
        // game would forward them to.
        if (keyCode != 256 && keyCode != 69) {
            return false;
        }
        field_22787.server.closeMenu();
        return true;
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }

    protected abstract void method_2388(class_332 context, int mouseX, int mouseY);

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2385(class_332 context, class_1735 slot) {
        if (!slot.method_7677().method_7960()) {
            context.drawn.add("item " + slot.method_7677() + " at " + slot.field_7873 + "," + slot.field_7872);
        }
    }
}
