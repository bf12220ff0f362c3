/*
 * Reads typed option values from a map of key to raw text. Every getter first trims the text and
 * treats a missing or blank entry as absent, returning the default without recording anything.
 * Text that fails validation adds a problem to the caller's list, recording the key, the raw text
 * and the value used instead, and the fallback is returned. The caller owns the list, which
 * collects the problems across calls.
 */
package dev.welvotra.policehat.config;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.experimental.UtilityClass;

/**
 * Turns the raw text of an options file into typed values, with a default and a
 * problem wherever the text does not make sense.
 */
@UtilityClass
public class PoliceHatConfigValueReader {
    /**
     * A sound id written without a namespace gets this one prefixed.
     */
    static final String DEFAULT_NAMESPACE = "minecraft";

    public boolean getBoolean(
            Map<String, String> values,
            String key,
            boolean fallback,
            List<PoliceHatConfigProblem> problems
    ) {
        String raw = getTrimmedOrNull(values, key);
        if (raw == null) {
            return fallback;
        }

        // Matching ignores case, so "TRUE" and " False " both parse. Text such as "yes" or "1" is
        // reported and falls back.
        String normalised = raw.toLowerCase(Locale.ROOT);
        if (!normalised.equals("true") && !normalised.equals("false")) {
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.NOT_A_BOOLEAN, key, raw, String.valueOf(fallback)));
            return fallback;
        }

        return normalised.equals("true");
    }

    /**
     * Values are parsed as floats and kept inside [minimum, maximum]. A finite value outside the
     * range is clamped rather than replaced, so a volume of "1.5" against 0..1 yields 1.0. The
     * recorded problem then names 1.0 as the value used.
     */
    public float getFloatInRange(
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
            // Accept a decimal comma such as "0,5" as well as a decimal point.
            parsed = Float.parseFloat(raw.replace(',', '.'));
        } catch (NumberFormatException exception) {
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.NOT_A_NUMBER, key, raw, String.valueOf(fallback)));
            return fallback;
        }

        // Text such as "Infinity" parses without error, fails Float.isFinite, and ends here.
        if (!Float.isFinite(parsed) || parsed < minimum || parsed > maximum) {
            // NaN and infinity land on the default; only a finite out-of-range
            // value is clamped into the range.
            float clamped = Float.isFinite(parsed)
                    ? Math.min(maximum, Math.max(minimum, parsed))
                    : fallback;
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.OUT_OF_RANGE, key, raw, String.valueOf(clamped)));
            return clamped;
        }

        return parsed;
    }

    /**
     * Reads music.category. It accepts any lowercase word of letters and underscores, so " Records
     * " yields "records".
     */
    public String getCategory(Map<String, String> values, List<PoliceHatConfigProblem> problems) {
        String raw = getTrimmedOrNull(values, PoliceHatSoundConfigConstants.MUSIC_CATEGORY_KEY);
        if (raw == null) {
            return PoliceHatSoundConfigConstants.DEFAULT_MUSIC_CATEGORY;
        }

        String normalised = raw.toLowerCase(Locale.ROOT);
        // Text with a dot, digit or space, such as "music.record", is reported and the default
        // category is used.
        if (!normalised.matches("[a-z_]+")) {
            // Only the syntax is checked here, not a list of known categories.
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.UNKNOWN_CATEGORY,
                    PoliceHatSoundConfigConstants.MUSIC_CATEGORY_KEY,
                    raw,
                    PoliceHatSoundConfigConstants.DEFAULT_MUSIC_CATEGORY));
            return PoliceHatSoundConfigConstants.DEFAULT_MUSIC_CATEGORY;
        }

        return normalised;
    }

    /**
     * Reads music.sound and returns a full namespace:path id.
     */
    public String getSoundId(Map<String, String> values, List<PoliceHatConfigProblem> problems) {
        String raw = getTrimmedOrNull(values, PoliceHatSoundConfigConstants.MUSIC_SOUND_KEY);
        if (raw == null) {
            return PoliceHatSoundConfigConstants.DEFAULT_MUSIC_SOUND;
        }

        // An id without a colon gets "minecraft:" prefixed, so "my_song" becomes
        // "minecraft:my_song". Unlike the category, the text is not lowercased.
        String completed = raw.indexOf(':') < 0 ? DEFAULT_NAMESPACE + ":" + raw : raw;
        // Neither part may contain a colon, so an id with two colons fails. Uppercase letters also
        // fail. Only the path may contain '/'. The problem records the raw text rather than the
        // completed id.
        if (!completed.matches("[a-z0-9_.-]+:[a-z0-9_.\\-/]+")) {
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.INVALID_SOUND_ID,
                    PoliceHatSoundConfigConstants.MUSIC_SOUND_KEY,
                    raw,
                    PoliceHatSoundConfigConstants.DEFAULT_MUSIC_SOUND));
            return PoliceHatSoundConfigConstants.DEFAULT_MUSIC_SOUND;
        }

        return completed;
    }

    /**
     * Returns null for a missing key and for whitespace-only text, so both cases fall through to
     * the default without a problem.
     */
    private static String getTrimmedOrNull(Map<String, String> values, String key) {
        String raw = values.get(key);
        if (raw == null) {
            return null;
        }

        String trimmed = raw.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
