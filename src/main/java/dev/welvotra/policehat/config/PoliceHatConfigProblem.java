package dev.welvotra.policehat.config;

/**
 * A single thing wrong with {@code config/policehat-client.properties}, and what was done about it.
 *
 * <p>Problems carry {@link Kind}-specific fields rather than a pre-formatted string, so the message
 * can be translated where it is shown ({@link Kind#getTranslationKey}) or logged in English
 * ({@link #getLogMessage}).
 */
public record PoliceHatConfigProblem(
        PoliceHatConfigProblem.Kind getKind,
        /**
         * The setting's key, the unknown key itself for {@link Kind#UNKNOWN_OPTION}, or the file's path
         * for {@link Kind#UNREADABLE_FILE}.
         */
        String getOption,
        /**
         * What the file said for the option, so a report shows the player their own characters; the
         * reason for {@link Kind#UNREADABLE_FILE}.
         */
        String getRawValue,
        /**
         * What is used instead. Empty when there is no substitute value.
         */
        String getValueUsed
) {

    /**
     * Why a line had to be corrected.
     *
     * <p>{@link #getTranslationKey} and {@link #getEnglishFormat} are both keyed off this one enum
     * so that adding a reason cannot compile until it is given words - the player sees one and the
     * log the other, and those have to say the same thing.
     */
    public enum Kind {
        /**
         * The number of %s in each format must equal what getMessageArguments returns for that
         * kind: one for UNKNOWN_OPTION, two for UNREADABLE_FILE, three for every other kind. A new
         * kind with another shape needs its own branch there.
         */
        UNKNOWN_OPTION("unknown_option", "\"%s\" is not a PoliceHat option and was ignored"),
        NOT_A_NUMBER("not_a_number", "%s: \"%s\" is not a number, using %s"),
        NOT_A_BOOLEAN("not_a_boolean", "%s: \"%s\" is not true or false, using %s"),
        OUT_OF_RANGE("out_of_range", "%s: %s is outside the allowed range, using %s"),
        UNKNOWN_CATEGORY("unknown_category", "%s: \"%s\" is not a sound category, using %s"),
        INVALID_SOUND_ID("invalid_sound_id", "%s: \"%s\" is not a valid sound id, using %s"),
        UNKNOWN_SOUND("unknown_sound", "%s: \"%s\" is not a sound this game has, using %s"),
        /**
         * The file could not be read at all - {@link PoliceHatConfigProblem#getOption} is the path,
         * {@link PoliceHatConfigProblem#getRawValue} the reason.
         */
        UNREADABLE_FILE("unreadable_file", "%s could not be read (%s), the settings already in use were kept");

        private final String translationSuffix;
        private final String englishFormat;

        Kind(String translationSuffix, String englishFormat) {
            this.translationSuffix = translationSuffix;
            this.englishFormat = englishFormat;
        }

        public String getTranslationKey() {
            // Example: OUT_OF_RANGE gives "policehat.config.problem.out_of_range".
            return "policehat.config.problem." + translationSuffix;
        }

        public String getEnglishFormat() {
            return englishFormat;
        }
    }

    /** The arguments for this problem {@link Kind}'s message - see {@code Kind#getEnglishFormat} for the shape. */
    public Object[] getMessageArguments() {
        // The raw value of an unknown option is stored but not passed, so its message never shows
        // it.
        if (getKind == Kind.UNKNOWN_OPTION) {
            return new Object[]{getOption};
        }
        if (getKind == Kind.UNREADABLE_FILE) {
            return new Object[]{getOption, getRawValue};
        }
        return new Object[]{getOption, getRawValue, getValueUsed};
    }

    /** The English rendering, for the log. */
    public String getLogMessage() {
        // String.format ignores surplus arguments but throws MissingFormatArgumentException when
        // there are too few, so a format/argument mismatch fails here.
        return String.format(getKind.getEnglishFormat(), getMessageArguments());
    }
}
