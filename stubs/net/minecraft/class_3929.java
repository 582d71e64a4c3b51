// Stand-in for Minecraft 1.21.1's HandledScreens (class_3929) and its Provider (class_3930).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static class_465<?> open(class_1703 handler, class_1661 inventory, class_2561 title) {
        // An unregistered type throws here; the game logs a warning and opens nothing.
        return ((class_3930<class_1703, ?>) PROVIDERS.get(handler.type)).create(handler, inventory, title);
    }

    public interface class_3930<M extends class_1703, U extends class_465<M>> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }
}
