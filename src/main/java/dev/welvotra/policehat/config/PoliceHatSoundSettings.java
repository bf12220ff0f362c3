package dev.welvotra.policehat.config;

/**
 * The client-side sound settings - everything {@code policehat-client.properties} has to say
 * about the police hat's music.
 *
 * <p>Actually <em>applying</em> one of these to a {@link net.minecraft.client.sounds.SoundManager} lives
 * in {@code dev.welvotra.policehat.client}, not here.
 */
public record PoliceHatSoundSettings(
        boolean isMusicEnabled,
        /** {@code 0.0}-{@code 1.0}; applied on top of the player's own volume sliders. */
        float getMusicVolume,
        /** {@code 0.5}-{@code 2.0}; the playback speed, {@code 1.0} being the track as recorded. */
        float getMusicPitch,
        /** The name of a {@link net.minecraft.sounds.SoundSource}, matched case-insensitively. */
        String getMusicCategory,
        /** Passed as the looping flag of the {@link net.minecraft.client.resources.sounds.SimpleSoundInstance}. */
        boolean isMusicLooping,
        String getMusicSoundId
) {}
