package dev.welvotra.policehat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.sounds.SoundManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Plays the host example {@code PoliceHatGame} as a child process, through each entry set of the mod. */
class PoliceHatGameTest {

    /**
     * Package prefix for the mod's classes. Each entry set is the loader name followed by its
     * entry classes, space-separated, as PoliceHatGame takes them.
     */
    private static final String P = "dev.welvotra.policehat.";
    private static final String NEOFORGE = "neoforge " + P + "neoforge.PoliceHatNeoForge " + P + "neoforge.PoliceHatNeoForgeClient";
    private static final String FABRIC = "fabric " + P + "fabric.PoliceHatFabric " + P + "fabric.PoliceHatFabricClient";
    private static final String FORGE = "forge " + P + "forge.PoliceHatForge";
    private static final String ROOT_NEOFORGE = "neoforge " + P + "PoliceHat " + P + "PoliceHatClientEvents";
    private static final String ROOT_FABRIC = "fabric " + P + "PoliceHatFabric " + P + "PoliceHatFabricClient";
    /**
     * Placeholders are category, pitch and looping; the volume is fixed at 1.0 and replaced in the
     * test that needs 0.
     */
    private static final String MUSIC = "policehat:police_hat_music (category %s, volume 1.0, pitch %s, looping %s)";

    @TempDir
    Path gameDir;

    private String log;

    @ParameterizedTest(name = "{0}")
    @CsvSource({
            // Columns: entry set, package under P holding the expected layer class, and the
            // dispatcher expected to list the command. Entry sets hold no commas, so each is one
            // column.
            NEOFORGE + ", client.render, architectury",
            FABRIC + ", client.render, architectury",
            FORGE + ", client.render, forge",
            ROOT_NEOFORGE + ", client, neoforge",
            ROOT_FABRIC + ", client, fabric"})
    void loadsDrawsPlaysAndReloads(final String entrySet, final String layerPackage, final String commandSource) throws Exception {
        // "loud" is not a number, so the chat shows volume 1.0 while the pitch of 1.5 and the
        // music category are used.
        final String output = play(entrySet, "music.volume=loud\nmusic.pitch=1.5\nmusic.category=music\n",
                "wear\ntick\ntick two\nrender\n/policehat reload\nremove\ntick\nrender\n");
        final String[] words = entrySet.split(" ");
        final String layer = "[" + P + layerPackage + ".PoliceHatLayer]";
        final String music = MUSIC.formatted("music", "1.5", "true");
        assertEquals("""
                loaded with %s: %s
                registered item policehat:police_hat: stacks to 1, equips on HEAD with sound minecraft:item.armor.equip_leather, \
                attribute.name.armor +1.0 on HEAD
                registered sound event policehat:police_hat_music
                layers declared: [policehat:police_hat#cap, policehat:police_hat#lens, policehat:police_hat#cap_baby, policehat:police_hat#lens_baby]
                renderer player (WIDE): %3$s
                renderer mannequin (WIDE): %3$s
                renderer player (SLIM): %3$s
                renderer mannequin (SLIM): %3$s
                renderer minecraft:zombie: %3$s
                renderer minecraft:cow: no layers
                combat tab: [policehat:police_hat]
                player joined
                command (%4$s): /policehat reload
                > wear
                head: policehat:police_hat
                > tick
                tick: sound started %5$s
                ticked 1, playing: [%5$s]
                > tick two
                unknown input: tick two (tick takes a number of ticks)
                > render
                render: entity_cutout policehat:textures/entity/police_hat.png, parts [crown, visor, beacon_base]
                render: entity_translucent_emissive policehat:textures/entity/police_hat.png, parts [beacon]
                rendered 2 models
                > /policehat reload
                chat: PoliceHat settings reloaded.
                chat: 1 problem(s) in the settings:
                chat: music.volume: "loud" is not a number, using 1.0
                chat: Settings in use:
                chat:   music.enabled=true
                chat:   music.volume=1.0
                chat:   music.pitch=1.5
                chat:   music.category=music
                chat:   music.loop=true
                chat:   music.sound=policehat:police_hat_music
                > remove
                head: empty
                > tick
                tick: sound stopped %5$s
                ticked 1, playing: []
                > render
                rendered 0 models
                """.formatted(words[0], String.join(", ", List.of(words).subList(1, words.length)), layer, commandSource, music),
                output.replaceAll(", beacon rotation \\S+", ""));
    }

    @Test
    void aSoundTheGameLacksPlaysTheModsTrackWarnsOnceAndIsReported() throws Exception {
        // No category is set, so the fallback track plays in records at pitch 1.0.
        final String output = play(FORGE, "music.sound=minecraft:nope\n", "wear\ntick 5\n/policehat reload\ntick 3\n");
        assertEquals(List.of("tick: sound started " + MUSIC.formatted("records", "1.0", "true")), startedSounds(output));
        // Over 8 ticks and a reload, the warning reaches stderr exactly once.
        assertEquals(1, log.lines().filter(line -> line.contains("music.sound is \"minecraft:nope\"")).count(), log);
        assertTrue(output.contains("chat: music.sound: \"minecraft:nope\" is not a sound this game has, using policehat:police_hat_music\n"), output);
    }

    @Test
    void anUnreadableFileIsReportedAndTheSettingsInUseKept() throws Exception {
        // A directory at the file's path makes it unreadable; settings is null, so play leaves it
        // as is.
        final Path file = Files.createDirectories(gameDir.resolve("config/policehat-client.properties"));
        final List<String> chat = play(ROOT_FABRIC, null, "/policehat reload\n").lines().filter(line -> line.startsWith("chat:")).toList();
        assertEquals(List.of("chat: PoliceHat settings could not be read; the settings already in use were kept.",
                "chat: 1 problem(s) in the settings:"), chat.subList(0, 2));
        // toRealPath is compared, so a temp directory reached through a link still matches.
        assertTrue(chat.get(2).startsWith("chat: " + file.toRealPath() + " could not be read (java.io."), chat.get(2));
        assertTrue(chat.get(2).endsWith("), the settings already in use were kept"), chat.get(2));
        assertEquals(List.of("chat: Settings in use:", "chat:   music.enabled=true", "chat:   music.volume=1.0"), chat.subList(3, 6));
    }

    @Test
    void anUnknownCategoryIsReportedAndPlaysInRecords() throws Exception {
        final String output = play(ROOT_NEOFORGE, "music.category=bogus\n", "wear\ntick\n/policehat reload\n");
        assertEquals(List.of("tick: sound started " + MUSIC.formatted("records", "1.0", "true")), startedSounds(output));
        assertTrue(output.contains("""
                chat: 1 problem(s) in the settings:
                chat: music.category: "bogus" is not a sound category, using records
                """), output);
    }

    @Test
    void aSilentVolumeIsRefusedOnceAndNotRetried() throws Exception {
        // A zero volume is refused on the first tick and never retried over the other four.
        final String output = play(FABRIC, "music.volume=0\n", "wear\ntick 5\n");
        assertEquals(List.of("tick: sound refused " + MUSIC.formatted("records", "1.0", "true").replace("volume 1.0", "volume 0.0")),
                output.lines().filter(line -> line.startsWith("tick: sound")).toList());
    }

    @Test
    void aTrackThatDoesNotLoopPlaysOncePerWearing() throws Exception {
        // The first tick starts the track, which still plays after length - 1 ticks and stops on
        // the next. Then length more ticks show no restart without looping, until the hat is taken
        // off and put on again.
        final int length = SoundManager.TRACK_LENGTH_TICKS;
        final String output = play(NEOFORGE, "music.loop=false\n",
                "wear\ntick " + (length - 1) + "\ntick\ntick " + length + "\nremove\ntick\nwear\ntick\n");
        final String music = MUSIC.formatted("records", "1.0", "false");
        assertEquals("""
                > wear
                head: policehat:police_hat
                > tick %1$d
                tick: sound started %3$s
                ticked %1$d, playing: [%3$s]
                > tick
                tick: sound stopped %3$s
                ticked 1, playing: []
                > tick %2$d
                ticked %2$d, playing: []
                > remove
                head: empty
                > tick
                ticked 1, playing: []
                > wear
                head: policehat:police_hat
                > tick
                tick: sound started %3$s
                ticked 1, playing: [%3$s]
                """.formatted(length - 1, length, music), output.substring(output.indexOf("> wear")));
    }

    private static List<String> startedSounds(final String output) {
        return output.lines().filter(line -> line.startsWith("tick: sound started")).toList();
    }

    private String play(final String entrySet, final String settings, final String input) throws Exception {
        if (settings != null) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(gameDir.resolve("config/policehat-client.properties"), settings);
        }
        // The child runs with this JVM and class path; PoliceHatGame is in the default package.
        final List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "PoliceHatGame"));
        command.addAll(List.of(entrySet.split(" ")));
        final Path out = gameDir.resolve("stdout.txt");
        final Path err = gameDir.resolve("stderr.txt");
        // The working directory is gameDir so "config/" resolves there. Output goes to files, so a
        // full pipe cannot block the child.
        final Process process = new ProcessBuilder(command).directory(gameDir.toFile())
                .redirectOutput(out.toFile()).redirectError(err.toFile()).start();
        // Closing stdin ends play's read loop, letting the game exit.
        try (var stdin = process.getOutputStream()) {
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        final boolean ended = process.waitFor(60, TimeUnit.SECONDS);
        // Kills a child that hung; after a normal exit it has no effect on the files read next.
        process.destroyForcibly();
        final String output = Files.readString(out);
        log = Files.readString(err);
        assertTrue(ended, "the game did not end:\n" + output + log);
        assertEquals(0, process.waitFor(), output + log);
        // Line separators are normalised so the expected texts hold on every platform.
        return output.replace(System.lineSeparator(), "\n");
    }
}
