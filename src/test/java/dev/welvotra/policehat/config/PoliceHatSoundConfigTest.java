/*
 * Points PoliceHatSoundConfig's static state at a fresh temporary directory for each test. Each
 * test writes policehat-client.properties, then checks the settings and load problems the config
 * reports. The tests cover writing defaults on first read, per-value fallbacks, lenient parsing,
 * keeping the current settings when the file can't be read, and reload picking up edits.
 */
package dev.welvotra.policehat.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import dev.welvotra.policehat.config.PoliceHatConfigProblem.Kind;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Creating, reading and reloading {@code policehat-client.properties} through {@link PoliceHatSoundConfig}. */
class PoliceHatSoundConfigTest {

    private static final String DEFAULT_SOUND = "policehat:police_hat_music";

    @TempDir
    Path directory;

    private Path file;

    @BeforeEach
    void useTempDirectory() {
        // Reset runs before the directory is set and again after each test, so cached settings
        // never carry over from one test to the next.
        PoliceHatSoundConfig.resetForTesting();
        PoliceHatSoundConfig.setConfigDirectory(directory);
        file = directory.resolve("policehat-client.properties");
    }

    @AfterEach
    void reset() {
        PoliceHatSoundConfig.resetForTesting();
    }

    @Test
    void firstReadWritesAndReturnsTheDefaults() throws IOException {
        // The constructor arguments are enabled, volume, pitch, category, loop and sound id. With
        // no file present, the first read writes the defaults.
        assertEquals(new PoliceHatSoundSettings(true, 1.0f, 1.0f, "records", true, DEFAULT_SOUND),
                PoliceHatSoundConfig.getSettings());
        assertEquals(List.of(), PoliceHatSoundConfig.getLastLoadProblems());
        final List<String> lines = Files.readAllLines(file);
        assertTrue(lines.get(0).startsWith("# PoliceHat client sound settings"));
        assertEquals(List.of("music.enabled=true", "music.volume=1.0", "music.pitch=1.0", "music.category=records",
                        "music.loop=true", "music.sound=" + DEFAULT_SOUND),
                lines.stream().filter(line -> !line.startsWith("#") && !line.isBlank()).toList());
    }

    @Test
    void reportsEachBadValueWithTheValueUsedInstead() throws IOException {
        // Six bad lines give six problems, each with the value used instead. Pitch 9 gives 2.0, an
        // unknown key gives "", and the problems are compared as a set, so their order is not
        // checked.
        write("music.enabled=maybe", "music.volume=loud", "music.pitch=9", "music.category=Not A Category!",
                "music.sound=Bad Id", "music.colour=blue");
        assertEquals(new PoliceHatSoundSettings(true, 1.0f, 2.0f, "records", true, DEFAULT_SOUND),
                PoliceHatSoundConfig.getSettings());
        final List<PoliceHatConfigProblem> problems = PoliceHatSoundConfig.getLastLoadProblems();
        assertEquals(6, problems.size());
        assertEquals(Set.of(
                new PoliceHatConfigProblem(Kind.NOT_A_BOOLEAN, "music.enabled", "maybe", "true"),
                new PoliceHatConfigProblem(Kind.NOT_A_NUMBER, "music.volume", "loud", "1.0"),
                new PoliceHatConfigProblem(Kind.OUT_OF_RANGE, "music.pitch", "9", "2.0"),
                new PoliceHatConfigProblem(Kind.UNKNOWN_CATEGORY, "music.category", "Not A Category!", "records"),
                new PoliceHatConfigProblem(Kind.INVALID_SOUND_ID, "music.sound", "Bad Id", DEFAULT_SOUND),
                new PoliceHatConfigProblem(Kind.UNKNOWN_OPTION, "music.colour", "blue", "")), Set.copyOf(problems));
    }

    @Test
    void acceptsBomCommaBareIdEmptyValueAndAnyCaseButNotNaN() throws IOException {
        // A leading byte-order mark is skipped, "0,5" reads as 0.5, an empty category falls back
        // to records without a problem, FALSE is accepted, and a bare id gets the minecraft
        // namespace. NaN is reported as out of range, and 1.0 is used.
        write("\uFEFFmusic.volume=0,5", "music.pitch=NaN", "music.category=", "music.loop=FALSE",
                "music.sound=music_disc.cat");
        assertEquals(new PoliceHatSoundSettings(true, 0.5f, 1.0f, "records", false, "minecraft:music_disc.cat"),
                PoliceHatSoundConfig.getSettings());
        assertEquals(List.of(new PoliceHatConfigProblem(Kind.OUT_OF_RANGE, "music.pitch", "NaN", "1.0")),
                PoliceHatSoundConfig.getLastLoadProblems());
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void keepsTheSettingsInUseWhenTheFileCannotBeRead(final boolean replaceWithDirectory) throws IOException {
        write("music.volume=0.5");
        assertEquals(0.5f, PoliceHatSoundConfig.getSettings().getMusicVolume());
        if (replaceWithDirectory) {
            Files.delete(file);
            Files.createDirectory(file);
        } else {
            write("music.sound=\\uZZZZ");
        }
        assertFalse(PoliceHatSoundConfig.reload());
        assertEquals(0.5f, PoliceHatSoundConfig.getSettings().getMusicVolume());
        final List<PoliceHatConfigProblem> problems = PoliceHatSoundConfig.getLastLoadProblems();
        assertEquals(1, problems.size());
        assertEquals(Kind.UNREADABLE_FILE, problems.get(0).getKind());
        assertEquals(file.toAbsolutePath().toString(), problems.get(0).getOption());
    }

    @Test
    void reloadRereadsAnEditedFile() throws IOException {
        // Settings stay cached: the edited file is not seen until reload returns true.
        assertTrue(PoliceHatSoundConfig.getSettings().isMusicLooping());
        write("music.loop=false");
        assertTrue(PoliceHatSoundConfig.getSettings().isMusicLooping());
        assertTrue(PoliceHatSoundConfig.reload());
        assertFalse(PoliceHatSoundConfig.getSettings().isMusicLooping());
    }

    private void write(final String... lines) throws IOException {
        // Joins the lines with "\n" and ends with one, replacing any earlier contents.
        Files.writeString(file, String.join("\n", lines) + "\n");
    }
}
