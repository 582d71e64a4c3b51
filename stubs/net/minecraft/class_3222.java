// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (class_3222), with the client that plays it.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_310 client = new class_310(this);
    private int nextSyncId;

    public class_3222() {
        super(new class_1937(false));
    }

    /**
     * Unlike Minecraft, an already open handler is not closed first.
     */
    public void method_17355(class_747 factory) {
        class_1703 handler = factory.factory().createMenu(++nextSyncId, method_31548(), this);
        field_7512 = handler;
        // the client makes its own handler through the registered type, then opens that type's screen
        handler.client = handler.type.create(handler.field_7763, client.player.method_31548());
        client.player.field_7512 = handler.client;
        client.screen = class_3929.open(handler.client, client.player.method_31548(), factory.title());
        client.screen.method_25423(client, 400, 300);
        handler.method_7623();
    }

    public void tick() {
        if (field_7512 != null && !field_7512.method_7597(this)) {
            closeMenu();
        }
    }

    public void closeMenu() {
        field_7512 = null;
        client.player.field_7512 = null;
        client.screen = null;
    }
}
