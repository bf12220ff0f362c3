// Stand-in for Architectury's Platform: the game directory (where the game runs) and its config folder.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {

    private Platform() {
    }

    public static Path getGameFolder() {
        return Path.of("").toAbsolutePath();
    }

    public static Path getConfigFolder() {
        return getGameFolder().resolve("config");
    }
}
