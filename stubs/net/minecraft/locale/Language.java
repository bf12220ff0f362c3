// Stand-in for Minecraft's Language: English text from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceManager;

public final class Language {

    private static final Language INSTANCE = new Language();

    private final Map<String, String> text = new HashMap<>();

    private Language() {
        ResourceManager.readJsonInEveryNamespace("lang/en_us.json")
                .values()
                .forEach(json -> json.entrySet().forEach(entry -> text.put(entry.getKey(), entry.getValue().getAsString())));
    }

    public static Language getInstance() {
        return INSTANCE;
    }

    /** The text for {@code key}, or the key itself when no language file has it, as in the game. */
    public String getOrDefault(String key) {
        return text.getOrDefault(key, key);
    }
}
