// Stand-in for Minecraft 1.21.1's ScreenHandlerType (class_3917) and its Factory (class_3918).
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7701 features) {
        // The feature flags are not kept in this stub.
        this.factory = factory;
    }

    public T create(int syncId, class_1661 inventory) {
        return factory.create(syncId, inventory);
    }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
