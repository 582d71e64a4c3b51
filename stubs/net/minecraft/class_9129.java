// Stand-in for Minecraft 1.21.1's RegistryByteBuf (class_9129); no bytes are sent here.
package net.minecraft;

public class class_9129 {
}
