// Stand-in for Minecraft 1.21.1's ClientPlayerInteractionManager (class_636): the player's actions reach the server.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    public void method_2900(int syncId, int buttonId) {
        class_1703 handler = client.server.field_7512;
        if (handler != null && handler.field_7763 == syncId && handler.method_7604(client.server, buttonId)) {
            handler.method_7623();
        }
        client.tick();
    }

    public void clickSlot(int slot, int button, class_1713 type) {
        // The server handler is run directly and then synced, where the game sends a click packet.
        client.server.field_7512.method_7593(slot, button, type, client.server);
        client.server.field_7512.method_7623();
        client.tick();
    }

    public class_1271<class_1799> useItem() {
        client.tick();
        class_1271<class_1799> result = use(client.player);
        use(client.server);
        client.tick();
        return result;
    }

    private static class_1271<class_1799> use(class_1657 player) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        return stack.method_7909().method_7836(player.method_37908(), player, class_1268.field_5808);
    }
}
