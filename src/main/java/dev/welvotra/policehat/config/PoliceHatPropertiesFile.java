package dev.welvotra.policehat.config;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The file boundary: {@code config/policehat-client.properties} as UTF-8 key/value text, and nothing else.
 * What the values mean belongs to {@link PoliceHatSoundSettingsParser}, which reads strings and never
 * the filesystem.
 *
 * <p>{@link java.util.Properties} is used as the parser; a malformed escape it rejects is reported
 * as an {@link IOException}.
 */
public final class PoliceHatPropertiesFile {

    /** UTF-8's byte order mark, see {@link #readValues}. */
    private static final char BYTE_ORDER_MARK = '\uFEFF';

    /**
     * Written above {@link PoliceHatSoundSettingsParser#getDefaults()} when the file is created.
     */
    private static final String HEADER = String.join(
            System.lineSeparator(),
            "# PoliceHat client sound settings. Apply changes without restarting with: /policehat reload",
            "#",
            "# music.enabled   true or false. false silences the hat completely.",
            "# music.volume    0.0 to 1.0, on top of the player's own volume sliders.",
            "# music.pitch     0.5 to 2.0. Playback speed; 1.0 is the track as recorded.",
            "# music.category  Which volume slider the music obeys: records, music, master, ambient,",
            "#                 players, blocks, hostile, neutral, weather, voice (and ui from 1.21.11).",
            "#                 The names Minecraft's own options use - record, player, block - work too.",
            "# music.loop      true restarts the track when it ends, false plays it once per wearing.",
            "# music.sound     The sound event to play. Any id a resource pack or another mod",
            "#                 registers works, e.g. minecraft:music_disc.cat - so a pack can give the",
            "#                 hat its own track without replacing the mod's file.",
            "#",
            "# A value this file cannot use is reported in the log at startup and to whoever runs",
            "# /policehat reload; the option then keeps its default rather than breaking the mod.",
            ""
    ) + System.lineSeparator();

    private PoliceHatPropertiesFile() {}

    /**
     * Every {@code key=value} pair in {@code file}.
     *
     * <p>An empty value ({@code music.sound=}) is kept here rather than dropped - that it falls back to the
     * default is the parser's decision to make, not the file's.
     *
     * @throws IOException the file could not be read, including {@link java.nio.file.NoSuchFileException}
     *                     and a malformed escape sequence
     */
    public static Map<String, String> readValues(Path file) throws IOException {
        // A missing file throws NoSuchFileException here, which readOrCreate relies on to write a
        // fresh one. Invalid UTF-8 bytes are replaced with U+FFFD rather than rejected.
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);

        // A leading byte order mark would otherwise become part of the first key, which would then
        // not be recognised.
        if (!text.isEmpty() && text.charAt(0) == BYTE_ORDER_MARK) {
            text = text.substring(1);
        }

        Properties properties = new Properties();
        try {
            // Loading through a Reader keeps the UTF-8 text; Properties.load(InputStream) would
            // decode it as ISO-8859-1.
            properties.load(new StringReader(text));
        } catch (IllegalArgumentException exception) {
            // Re-surfaced whole: this is a broken file, not a field of the settings.
            throw new IOException("Malformed escape sequence in " + file, exception);
        }

        // Properties keeps no line order and keeps only the last of duplicate keys, so this map
        // follows stringPropertyNames' order, not the file's.
        Map<String, String> values = new LinkedHashMap<>();
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key));
        }
        return values;
    }

    /**
     * Writes the header and {@code defaults} to {@code file}, overwriting whatever was there, and
     * creates the parent directory first if it does not exist.
     *
     * @param defaults everything the file should contain, in order
     */
    public static void writeDefaults(Path file, Map<String, String> defaults) throws IOException {
        StringBuilder text = new StringBuilder(HEADER);
        defaults.forEach((key, value) -> text.append(key).append('=').append(value).append(System.lineSeparator()));

        // Made absolute first: a bare name such as "policehat-client.properties" has no parent as
        // a relative path.
        Path parent = file.toAbsolutePath().getParent();
        if (!Files.isDirectory(parent)) {
            // If something other than a directory is in the parent's place, this throws and the
            // caller reports the file as unreadable.
            Files.createDirectories(parent);
        }

        // Creates the file or truncates an existing one before writing.
        Files.write(file, text.toString().getBytes(StandardCharsets.UTF_8));
    }
}
