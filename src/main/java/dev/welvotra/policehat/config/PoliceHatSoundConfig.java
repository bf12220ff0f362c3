package dev.welvotra.policehat.config;

import java.io.IOException;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns {@code config/policehat-client.properties} for a running client and answers {@link #getSettings()}.
 *
 * <p>{@code /policehat reload} reads it again mid-session without restarting.
 */
public final class PoliceHatSoundConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger("PoliceHat");
    private static final String CONFIG_FILE_NAME = "policehat-client.properties";
    /** Where {@link #getConfigFile()} points when no directory was set - see {@link #setConfigDirectory}. */
    private static final Path FALLBACK_CONFIG_DIR = Paths.get("config");

    /**
     * The directory the config file lives in, set by {@link #setConfigDirectory}. Null until then, in
     * which case {@link #FALLBACK_CONFIG_DIR} is used.
     */
    private static volatile Path configDirectory;

    /**
     * Always replaced whole, never changed in place. Being volatile, a reader on another thread
     * sees either the old record or the new one.
     */
    private static volatile PoliceHatSoundSettings settings = PoliceHatSoundSettingsParser.DEFAULT_SETTINGS;
    /**
     * Set after every attempt, successful or not, so a failed first read is not retried on each
     * getSettings call. Only reload() reads again.
     */
    private static volatile boolean isLoadAttempted;

    /**
     * The problems found by the most recent load.
     */
    private static volatile List<PoliceHatConfigProblem> lastLoadProblems = List.of();

    private PoliceHatSoundConfig() {}

    /**
     * Points {@link #getConfigFile()} at a real config directory.
     *
     * <p>Left unset, this still has a sensible home to write to: {@link #FALLBACK_CONFIG_DIR}.
     */
    public static void setConfigDirectory(Path directory) {
        configDirectory = directory;
    }

    /** The settings most recently read from disk, reading the file first if nothing has been yet. */
    public static PoliceHatSoundSettings getSettings() {
        // Unlocked fast path; loadOnce re-checks under the lock.
        if (!isLoadAttempted) {
            loadOnce();
        }
        return settings;
    }

    /**
     * Rereads the file, so that an edit takes effect without leaving the game.
     *
     * @return whether the file was actually read. {@code false} means it could not be read at all and the
     * settings already in use were kept
     */
    public static synchronized boolean reload() {
        // Synchronized like loadOnce, so a reload and a first lazy load cannot both create the
        // file.
        boolean isFileRead = load();
        // Recorded so that even a failed reload stops a later lazy load from `getSettings()`.
        isLoadAttempted = true;
        return isFileRead;
    }

    /** The problems found by the most recent load. Empty for the defaults, and for settings that read cleanly. */
    public static List<PoliceHatConfigProblem> getLastLoadProblems() {
        return lastLoadProblems;
    }

    /**
     * The file settings are read from and written to: {@code policehat-client.properties} in the
     * config directory.
     */
    public static Path getConfigFile() {
        Path directory = configDirectory;
        // Read once into a local, so a concurrent setConfigDirectory cannot change the value
        // between the null check and the resolve.
        return (directory != null ? directory : FALLBACK_CONFIG_DIR).resolve(CONFIG_FILE_NAME);
    }

    /** Drops the cached settings and config directory so a test can start from a known state. */
    static synchronized void resetForTesting() {
        configDirectory = null;
        settings = PoliceHatSoundSettingsParser.DEFAULT_SETTINGS;
        isLoadAttempted = false;
        lastLoadProblems = List.of();
    }

    // --- Reading ---

    private static synchronized void loadOnce() {
        // Re-checked under the lock: `getSettings` may be called for the first time from several
        // threads at once, and `load`'s fresh-install path writes the file - not a step to run twice.
        if (isLoadAttempted) {
            return;
        }
        load();
        // Set only after load returns, so other first callers wait on the lock in loadOnce instead
        // of returning the defaults mid-load.
        isLoadAttempted = true;
    }

    /**
     * Applies whatever is in the config file. The running {@link #settings} are left alone if
     * the file cannot be read at all.
     *
     * @return whether the file was read
     */
    private static boolean load() {
        Path file = getConfigFile();

        Map<String, String> values;
        try {
            // RuntimeException is caught too, so nothing from reading the file can escape
            // getSettings, which the per-tick music code calls.
            values = readOrCreate(file);
        } catch (IOException | RuntimeException exception) {
            // Anything thrown while reading is reported, and the settings already in use are kept.
            lastLoadProblems = List.of(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.UNREADABLE_FILE,
                    file.toAbsolutePath().toString(),
                    exception.toString(),
                    ""
            ));
            LOGGER.warn("{}", lastLoadProblems.get(0).getLogMessage());
            // The problem list is replaced, but `settings` is untouched, so the previous values
            // stay in effect.
            return false;
        }

        return applyValues(file, values);
    }

    /**
     * Returns the file's values, writing a fresh one first if it does not exist yet.
     *
     * <p>Anything else - a permission error, a directory in the file's place - is not something to write
     * over: it is reported to the caller, who keeps the settings already in use.
     */
    private static Map<String, String> readOrCreate(Path file) throws IOException {
        try {
            return PoliceHatPropertiesFile.readValues(file);
        } catch (NoSuchFileException absent) {
            // Reached only for a missing file. If writing fails, the IOException propagates and
            // load reports the file as unreadable.
            PoliceHatPropertiesFile.writeDefaults(file, PoliceHatSoundSettingsParser.getDefaults());
            LOGGER.info("Wrote a fresh PoliceHat config to {}", file.toAbsolutePath());
            // Read back rather than returning the defaults directly, so the values are the ones a
            // later read of the same file will give.
            return PoliceHatPropertiesFile.readValues(file);
        }
    }

    /**
     * Records {@code values}' settings and problems, logging the problems. Always {@code true}:
     * reaching this point means there was something to apply.
     */
    private static boolean applyValues(Path file, Map<String, String> values) {
        PoliceHatSoundSettingsParser.ParsedSettings parsed = PoliceHatSoundSettingsParser.parse(values);
        settings = parsed.getSettings();
        lastLoadProblems = parsed.getProblems();
        for (PoliceHatConfigProblem problem : lastLoadProblems) {
            LOGGER.warn("{}: {}", file.getFileName(), problem.getLogMessage());
        }
        return true;
    }
}
