/*
 * Holds the option keys, the default value for each option, the allowed float ranges, and a
 * settings object built entirely from those defaults.
 */
package dev.welvotra.policehat.config;

import lombok.experimental.UtilityClass;

/**
 * The names of the options, and the value each one starts on.
 */
@UtilityClass
public class PoliceHatSoundConfigConstants {
    /**
     * These strings are the keys the value reader looks up in the parsed options map.
     */
    public static final String MUSIC_ENABLED_KEY = "music.enabled";
    public static final String MUSIC_VOLUME_KEY = "music.volume";
    public static final String MUSIC_PITCH_KEY = "music.pitch";
    public static final String MUSIC_CATEGORY_KEY = "music.category";
    public static final String MUSIC_LOOP_KEY = "music.loop";
    public static final String MUSIC_SOUND_KEY = "music.sound";

    public static final boolean DEFAULT_MUSIC_ENABLED = true;
    public static final float DEFAULT_MUSIC_VOLUME = 1.0F;
    /**
     * Volume is allowed from 0.0 to 1.0, and its default sits at the top of that range.
     */
    public static final float MIN_MUSIC_VOLUME = 0.0F;
    public static final float MAX_MUSIC_VOLUME = 1.0F;
    public static final float DEFAULT_MUSIC_PITCH = 1.0F;
    /**
     * Pitch is allowed from 0.5 to 2.0, with a default of 1.0.
     */
    public static final float MIN_MUSIC_PITCH = 0.5F;
    public static final float MAX_MUSIC_PITCH = 2.0F;
    public static final String DEFAULT_MUSIC_CATEGORY = "records";
    public static final boolean DEFAULT_MUSIC_LOOP = true;
    public static final String DEFAULT_MUSIC_SOUND = "policehat:police_hat_music";

    /**
     * The arguments follow the order enabled, volume, pitch, category, loop, sound. Category and
     * sound are both Strings, so swapping them would still compile.
     */
    public static final PoliceHatSoundSettings DEFAULT_SETTINGS = new PoliceHatSoundSettings(
            DEFAULT_MUSIC_ENABLED,
            DEFAULT_MUSIC_VOLUME,
            DEFAULT_MUSIC_PITCH,
            DEFAULT_MUSIC_CATEGORY,
            DEFAULT_MUSIC_LOOP,
            DEFAULT_MUSIC_SOUND
    );
}
