// Stand-in for Fabric API's ClientPlayNetworking: a payload reaches the server player of the running client.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static void send(class_8710 payload) {
        // Here it is handled at once and followed by a client tick. Fabric API sends it over the
        // connection.
        ServerPlayNetworking.receive(class_310.instance.server, payload);
        class_310.instance.tick();
    }
}
