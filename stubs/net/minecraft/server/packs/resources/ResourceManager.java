// Stand-in for Minecraft's resource manager: reads one JSON file from every asset namespace on the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class ResourceManager {

    private ResourceManager() {
    }

    /** {@code assets/<namespace>/<path>} of every namespace that has it, parsed, by namespace. */
    public static Map<String, JsonObject> readJsonInEveryNamespace(String path) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        try {
            for (URL assets : Collections.list(ResourceManager.class.getClassLoader().getResources("assets"))) {
                try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                    for (Path namespace : namespaces.toList()) {
                        Path file = namespace.resolve(path);
                        if (Files.isRegularFile(file)) {
                            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                // A namespace found under more than one assets root keeps only the
                                // last file read, unlike the game, which reads every pack's copy
                                // of a file such as sounds.json.
                                found.put(namespace.getFileName().toString(), JsonParser.parseReader(reader).getAsJsonObject());
                            }
                        }
                    }
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        } catch (URISyntaxException exception) {
            throw new IllegalStateException(exception);
        }
        return found;
    }
}
