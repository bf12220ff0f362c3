/*
 * Lists the kinds of options-file problem, pairing each with a translation key suffix and an
 * English format string.
 */
package dev.welvotra.policehat.config;

import lombok.Getter;

/**
 * Every way the options file can be wrong, with the English wording written for
 * it.
 */
public enum PoliceHatConfigProblemKind {
    /**
     * One placeholder: the unknown option's name.
     */
    UNKNOWN_OPTION(
            "unknown_option",
            "\"%s\" is not a PoliceHat option and was ignored"
    ),
    /**
     * The three placeholders are the option key, the raw text and the value used in its place.
     */
    NOT_A_NUMBER(
            "not_a_number",
            "%s: \"%s\" is not a number, using %s"
    ),
    NOT_A_BOOLEAN(
            "not_a_boolean",
            "%s: \"%s\" is not true or false, using %s"
    ),
    OUT_OF_RANGE(
            "out_of_range",
            "%s: %s is outside the allowed range, using %s"
    ),
    UNKNOWN_CATEGORY(
            "unknown_category",
            "%s: \"%s\" is not a sound category, using %s"
    ),
    INVALID_SOUND_ID(
            "invalid_sound_id",
            "%s: \"%s\" is not a valid sound id, using %s"
    ),
    UNKNOWN_SOUND(
            "unknown_sound",
            "%s: \"%s\" is not a sound this game has, using %s"
    ),
    /**
     * Two placeholders: the file and the reason it could not be read.
     */
    UNREADABLE_FILE(
            "unreadable_file",
            "%s could not be read (%s), the settings already in use were kept"
    );

    private final String translationSuffix;

    @Getter
    private final String englishFormat;

    PoliceHatConfigProblemKind(String translationSuffix, String englishFormat) {
        this.translationSuffix = translationSuffix;
        this.englishFormat = englishFormat;
    }

    /**
     * The key is the fixed prefix plus the suffix. For example, OUT_OF_RANGE yields
     * "policehat.config.problem.out_of_range".
     */
    public String getTranslationKey() {
        return "policehat.config.problem." + translationSuffix;
    }
}
