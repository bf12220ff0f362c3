// Stand-in for Forge's FMLPaths: the config folder of the game directory (where the game runs).
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /** The config folder of the game directory, the one the game runs in. */
    public Path get() {
        // Resolves against the working directory; Forge resolves it against the game directory
        // given at launch.
        return Path.of("config").toAbsolutePath();
    }
}
