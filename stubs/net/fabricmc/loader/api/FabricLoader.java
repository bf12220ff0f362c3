// Stand-in for Fabric Loader's FabricLoader: the config folder of the game directory (where the game runs).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config folder of the game directory, the one the game runs in. */
    public Path getConfigDir() {
        // Uses the working directory, not the game directory.
        return Path.of("config").toAbsolutePath();
    }
}
