package dev.welvotra.policehat.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Turns raw {@code config/policehat-client.properties} entries into {@link PoliceHatSoundSettings}, and
 * anything that could not be applied into a {@link PoliceHatConfigProblem}.
 *
 * <p>This works on strings only: no path and no {@link net.minecraft.client.Minecraft}.
 */
public final class PoliceHatSoundSettingsParser {

    public static final String MUSIC_ENABLED_KEY = "music.enabled";
    public static final String MUSIC_VOLUME_KEY = "music.volume";
    public static final String MUSIC_PITCH_KEY = "music.pitch";
    public static final String MUSIC_CATEGORY_KEY = "music.category";
    public static final String MUSIC_LOOP_KEY = "music.loop";
    public static final String MUSIC_SOUND_KEY = "music.sound";

    public static final boolean DEFAULT_MUSIC_ENABLED = true;
    public static final float DEFAULT_MUSIC_VOLUME = 1.0f;
    public static final float MIN_MUSIC_VOLUME = 0.0f;
    public static final float MAX_MUSIC_VOLUME = 1.0f;
    /** {@code 1.0} plays the track as recorded. */
    public static final float DEFAULT_MUSIC_PITCH = 1.0f;
    /**
     * {@code 0.5} is half speed (an octave down) and {@code 2.0} double speed (an octave up).
     */
    public static final float MIN_MUSIC_PITCH = 0.5f;
    public static final float MAX_MUSIC_PITCH = 2.0f;
    public static final String DEFAULT_MUSIC_CATEGORY = "records";
    public static final boolean DEFAULT_MUSIC_LOOP = true;
    /** The mod's own track. */
    public static final String DEFAULT_MUSIC_SOUND = "policehat:police_hat_music";

    private static final String DEFAULT_NAMESPACE = "minecraft";

    /**
     * Every default in one place.
     */
    public static final PoliceHatSoundSettings DEFAULT_SETTINGS = new PoliceHatSoundSettings(
            DEFAULT_MUSIC_ENABLED,
            DEFAULT_MUSIC_VOLUME,
            DEFAULT_MUSIC_PITCH,
            DEFAULT_MUSIC_CATEGORY,
            DEFAULT_MUSIC_LOOP,
            DEFAULT_MUSIC_SOUND
    );

    /**
     * Must stay below DEFAULT_SETTINGS: static fields initialise in textual order, and moving this
     * up would pass null to getValues.
     */
    private static final Map<String, String> DEFAULTS = getValues(DEFAULT_SETTINGS);

    /**
     * The settings the parser produced and the problems it found along the way.
     */
    public record ParsedSettings(PoliceHatSoundSettings getSettings, List<PoliceHatConfigProblem> getProblems) {
        public ParsedSettings {
            // An immutable copy, so later changes to the list passed in do not reach the stored
            // problems.
            getProblems = List.copyOf(getProblems);
        }
    }

    private PoliceHatSoundSettingsParser() {}

    /**
     * The starting contents of a fresh {@code config/policehat-client.properties}.
     */
    public static Map<String, String> getDefaults() {
        return DEFAULTS;
    }

    /** Every key this file recognises, in the order it is written out. */
    public static Set<String> getKnownKeys() {
        // An unmodifiable view, in getValues' insertion order.
        return DEFAULTS.keySet();
    }

    /**
     * Reads {@code values}, substituting a default - and reporting why - for anything that cannot be
     * applied. A typo costs a report rather than a broken mod.
     */
    public static ParsedSettings parse(Map<String, String> values) {
        List<PoliceHatConfigProblem> problems = new ArrayList<>();
        // Unknown keys are reported first, with their untrimmed value.
        for (String key : values.keySet()) {
            if (!DEFAULTS.containsKey(key)) {
                problems.add(new PoliceHatConfigProblem(
                        PoliceHatConfigProblem.Kind.UNKNOWN_OPTION,
                        key,
                        values.get(key),
                        ""
                ));
            }
        }

        // Arguments follow the record's component order: enabled, volume, pitch, category, loop,
        // sound. Their problems follow the unknown keys in that same order.
        PoliceHatSoundSettings settings = new PoliceHatSoundSettings(
                getBoolean(values, MUSIC_ENABLED_KEY, DEFAULT_MUSIC_ENABLED, problems),
                getFloatInRange(values, MUSIC_VOLUME_KEY, DEFAULT_MUSIC_VOLUME, MIN_MUSIC_VOLUME, MAX_MUSIC_VOLUME, problems),
                getFloatInRange(values, MUSIC_PITCH_KEY, DEFAULT_MUSIC_PITCH, MIN_MUSIC_PITCH, MAX_MUSIC_PITCH, problems),
                getCategory(values, problems),
                getBoolean(values, MUSIC_LOOP_KEY, DEFAULT_MUSIC_LOOP, problems),
                getSoundId(values, problems)
        );
        return new ParsedSettings(settings, problems);
    }

    /**
     * {@code settings} as key/value strings, in file order - what a fresh file's defaults are written from.
     */
    public static Map<String, String> getValues(PoliceHatSoundSettings settings) {
        Map<String, String> values = new LinkedHashMap<>();
        values.put(MUSIC_ENABLED_KEY, String.valueOf(settings.isMusicEnabled()));
        // String.valueOf(1.0f) is "1.0", which getFloatInRange reads back unchanged.
        values.put(MUSIC_VOLUME_KEY, String.valueOf(settings.getMusicVolume()));
        values.put(MUSIC_PITCH_KEY, String.valueOf(settings.getMusicPitch()));
        values.put(MUSIC_CATEGORY_KEY, settings.getMusicCategory());
        values.put(MUSIC_LOOP_KEY, String.valueOf(settings.isMusicLooping()));
        values.put(MUSIC_SOUND_KEY, settings.getMusicSoundId());
        return Collections.unmodifiableMap(values);
    }

    /**
     * {@code true} or {@code false} in any case; anything else is reported and {@code fallback} used.
     */
    private static boolean getBoolean(
            Map<String, String> values,
            String key,
            boolean fallback,
            List<PoliceHatConfigProblem> problems
    ) {
        String raw = getTrimmedOrNull(values, key);
        if (raw == null) {
            return fallback;
        }

        // Matched case-insensitively: "TRUE" and "False" are accepted, while "yes" and "1" are
        // reported.
        String normalised = raw.toLowerCase(Locale.ROOT);
        if (!(normalised.equals("true") || normalised.equals("false"))) {
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.NOT_A_BOOLEAN,
                    key,
                    raw,
                    String.valueOf(fallback)
            ));
            return fallback;
        }

        return Boolean.parseBoolean(normalised);
    }

    /** Accepting both "." and "," as the decimal separator means "0,7" is read as 0.7. */
    private static float getFloatInRange(
            Map<String, String> values,
            String key,
            float fallback,
            float minimum,
            float maximum,
            List<PoliceHatConfigProblem> problems
    ) {
        String raw = getTrimmedOrNull(values, key);
        if (raw == null) {
            return fallback;
        }

        float parsed;
        try {
            // Example: "0,7" becomes "0.7". "1,000" becomes "1.000" and so reads as 1.0, not a
            // thousand. parseFloat also accepts forms such as "1f" and hex floats.
            parsed = Float.parseFloat(raw.replace(',', '.'));
        } catch (NumberFormatException exception) {
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.NOT_A_NUMBER,
                    key,
                    raw,
                    String.valueOf(fallback)
            ));
            return fallback;
        }

        // `Float.parseFloat` happily accepts "NaN", "Infinity" and "-Infinity", and every comparison
        // with NaN is false - so without the finiteness check, NaN would sail straight through the
        // range check without a warning.
        if (!Float.isFinite(parsed) || parsed < minimum || parsed > maximum) {
            // Finite values are clamped to the nearest bound: volume 1.5 becomes 1.0, pitch 0.1
            // becomes 0.5. A non-finite value gets the fallback instead, because clamping Infinity
            // would give a bound.
            float clamped = !Float.isFinite(parsed) ? fallback : Math.min(maximum, Math.max(minimum, parsed));
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.OUT_OF_RANGE,
                    key,
                    raw,
                    String.valueOf(clamped)
            ));
            return clamped;
        }

        return parsed;
    }

    /**
     * Only the shape of a category name is checked here; whether it names a slider this Minecraft
     * actually has is decided on the client by {@code PoliceHatSoundCategory#getSourceOrNull}.
     */
    private static String getCategory(Map<String, String> values, List<PoliceHatConfigProblem> problems) {
        String raw = getTrimmedOrNull(values, MUSIC_CATEGORY_KEY);
        if (raw == null) {
            return DEFAULT_MUSIC_CATEGORY;
        }

        String normalised = raw.toLowerCase(Locale.ROOT);
        // Example: "Records" passes as "records", while "records!" or "music-disc" fails. A name
        // of the right shape that matches no slider is warned about on the client instead.
        if (!normalised.matches("[a-z_]+")) {
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.UNKNOWN_CATEGORY,
                    MUSIC_CATEGORY_KEY,
                    raw,
                    DEFAULT_MUSIC_CATEGORY
            ));
            return DEFAULT_MUSIC_CATEGORY;
        }

        return normalised;
    }

    /**
     * A bare id such as "music_disc.cat" gets the {@code minecraft} namespace. The id is checked
     * against the shape a resource location takes, not against the sounds the game has.
     */
    private static String getSoundId(Map<String, String> values, List<PoliceHatConfigProblem> problems) {
        String raw = getTrimmedOrNull(values, MUSIC_SOUND_KEY);
        if (raw == null) {
            return DEFAULT_MUSIC_SOUND;
        }

        // Example: "music_disc.cat" becomes "minecraft:music_disc.cat"; an id that already has a
        // namespace is kept as written.
        String completed = raw.indexOf(':') < 0
                ? DEFAULT_NAMESPACE + ':' + raw
                : raw;

        // Lower case only, and no ':' in either part, so "Music_Disc.cat" and "a:b:c" are both
        // rejected. Only the path part may contain '/'.
        if (!completed.matches("[a-z0-9_.-]+:[a-z0-9_.\\-/]+")) {
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.INVALID_SOUND_ID,
                    MUSIC_SOUND_KEY,
                    raw,
                    DEFAULT_MUSIC_SOUND
            ));
            // The substitute is the mod's default sound, not whatever was configured before.
            return DEFAULT_MUSIC_SOUND;
        }

        return completed;
    }

    private static String getTrimmedOrNull(Map<String, String> values, String key) {
        String raw = values.get(key);
        if (raw == null) {
            return null;
        }

        String trimmed = raw.trim();
        // An empty value ("music.sound=") counts as not set, so the default is used without a report.
        return trimmed.isEmpty() ? null : trimmed;
    }
}
