// Stand-in for Minecraft 1.21.1's ItemGroup (class_1761); entries() lists what Fabric's modify-entries listeners add.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    public List<class_1799> entries() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(this).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.stacks;
    }

    public interface class_7704 {
        void method_45421(class_1792 item);
    }
}
