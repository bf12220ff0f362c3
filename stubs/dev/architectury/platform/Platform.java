// Stand-in for Architectury's Platform: the config folder of the game directory (where the game runs).
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {

    private Platform() {
    }

    /** The config folder of the game directory, the one the game runs in. */
    public static Path getConfigFolder() {
        // Uses the working directory, not the game folder.
        return Path.of("config").toAbsolutePath();
    }
}
