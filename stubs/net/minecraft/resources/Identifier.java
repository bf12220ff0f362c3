// Stand-in for Minecraft's Identifier: a namespaced id such as minecraft:music_disc.cat.
package net.minecraft.resources;

import org.jetbrains.annotations.Nullable;

public record Identifier(String namespace, String path) {

    public static final String DEFAULT_NAMESPACE = "minecraft";

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*")) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in id " + namespace + ":" + path);
        }
        return new Identifier(namespace, path);
    }

    public static @Nullable Identifier tryParse(String id) {
        int colon = id.indexOf(':');
        // In this stub an id that starts with a colon gets an empty namespace, unlike the game's
        // parser, which uses minecraft for it.
        String namespace = colon < 0 ? DEFAULT_NAMESPACE : id.substring(0, colon);
        String path = id.substring(colon + 1);
        try {
            return fromNamespaceAndPath(namespace, path);
        } catch (IllegalArgumentException invalid) {
            return null;
        }
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
