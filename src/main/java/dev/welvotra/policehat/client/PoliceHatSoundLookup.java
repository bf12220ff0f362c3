package dev.welvotra.policehat.client;

import dev.welvotra.policehat.PoliceHatContent;
import dev.welvotra.policehat.config.PoliceHatSoundSettings;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/**
 * Sound lookups against a {@link net.minecraft.client.sounds.SoundManager}, and the music instance
 * the hat plays.
 */
final class PoliceHatSoundLookup {

    private PoliceHatSoundLookup() {}

    /**
     * Whether {@code soundId} parses as an identifier and the sound manager has a sound event for it.
     */
    static boolean hasSound(SoundManager soundManager, String soundId) {
        // tryParse returns null instead of throwing, so an id that cannot be parsed reads as "not
        // a sound" rather than an error.
        Identifier id = Identifier.tryParse(soundId);
        return id != null && soundManager.getSoundEvent(id) != null;
    }

    static String getModMusicId() {
        // The caller still checks this id with hasSound. Only when it is missing too does
        // getPlayableSoundIdOrNull return null and the hat stay silent.
        return PoliceHatContent.getMusic().location().toString();
    }

    /**
     * One complete music instance for {@code soundId}, which must be an id {@link #hasSound} accepted.
     */
    static SoundInstance createMusic(String soundId, PoliceHatSoundSettings settings) {
        // The category goes through getSourceOrDefault, so a name no SoundSource matches still
        // plays, on the default slider. Volume and pitch arrive already range-checked by the
        // parser.
        return new SimpleSoundInstance(
                requireParsed(soundId),
                PoliceHatSoundCategory.getSourceOrDefault(settings.getMusicCategory()),
                settings.getMusicVolume(),
                settings.getMusicPitch(),
                SoundInstance.createUnseededRandom(),
                settings.isMusicLooping(),
                // No delay.
                0,
                // The music follows the wearer, so it does not fade with distance.
                SoundInstance.Attenuation.NONE,
                // Not placed anywhere in the world.
                0.0,
                0.0,
                0.0,
                // Relative to the listener.
                true
        );
    }

    private static Identifier requireParsed(String soundId) {
        // `hasSound` has already accepted this id, so this should never fail.
        @Nullable Identifier id = Identifier.tryParse(soundId);
        // Reached only when called with an id hasSound did not accept.
        if (id == null) {
            throw new IllegalArgumentException(
                    "createMusic was given an id this Minecraft cannot parse: " + soundId
                            + " - it must be one hasSound() accepted"
            );
        }
        return id;
    }
}
