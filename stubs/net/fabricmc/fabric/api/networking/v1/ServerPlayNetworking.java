// Stand-in for Fabric API's ServerPlayNetworking; receive() hands a client's payload to its receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playC2S().codecs.containsKey(id)) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is not registered");
        }
        // A second receiver replaces the first here, while Fabric's keeps the first and returns
        // false.
        RECEIVERS.put(id, handler);
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        ((PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479())).receive(payload, () -> player);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
