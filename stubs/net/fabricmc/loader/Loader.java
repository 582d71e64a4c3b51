// Stand-in for Fabric Loader: reads fabric.mod.json, loads the mod's en_us lang file, runs "main" then "client".
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

public final class Loader {
    private static boolean started;

    public static synchronized void start() throws ReflectiveOperationException, IOException {
        if (started) {
            return;
        }
        started = true;
        JsonObject mod = read("fabric.mod.json");
        // Fabric Loader loads no lang files; the game does that for the chosen language.
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(entry -> class_2561.LANG.put(entry.getKey(), entry.getValue().getAsString()));
        for (String side : new String[] {"main", "client"}) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                // Entrypoints written as objects with a "value" field fail here, unlike in Fabric
                // Loader.
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    private static JsonObject read(String path) throws IOException {
        try (Reader reader = new InputStreamReader(Loader.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
