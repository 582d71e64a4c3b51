// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310): one client playing one server player.
package net.minecraft;

public class class_310 {
    public static class_310 instance;
    public final class_3222 server;
    public final class_1657 player = new class_1657(new class_1937(true));
    public final class_636 field_1761 = new class_636(this);
    public class_465<?> screen;

    public class_310(class_3222 server) {
        this.server = server;
        instance = this;
    }

    public void tick() {
        server.tick();
        // Slots copy straight from the server; the game syncs by packets.
        for (int i = 0; i < 36; i++) {
            player.method_31548().method_5447(i, server.method_31548().method_5438(i).method_7972());
        }
        if (screen != null) {
            screen.method_37432();
        }
    }
}
