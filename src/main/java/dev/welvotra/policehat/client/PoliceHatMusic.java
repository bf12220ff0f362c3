package dev.welvotra.policehat.client;

import dev.welvotra.policehat.PoliceHatContent;
import dev.welvotra.policehat.PoliceHatMusicState;
import dev.welvotra.policehat.config.PoliceHatSoundConfig;
import dev.welvotra.policehat.config.PoliceHatSoundSettings;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The client-side driver for the police hat's music. Keeps the sound playing while the player wears it in-world. */
public final class PoliceHatMusic {

    /**
     * Shares the "PoliceHat" logger name with PoliceHatSoundConfig, so warnings from both land
     * under one name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("PoliceHat");
    private static final PoliceHatMusicState STATE = new PoliceHatMusicState();

    /**
     * The instance this class started. It is set only when the engine accepted it, and cleared on
     * stop, on a refused start, and once STATE reports nothing playing.
     */
    @Nullable private static SoundInstance playing;

    /**
     * The last configured id that was warned about. It is reset once the configured id resolves,
     * so re-entering the same bad id warns again.
     */
    @Nullable private static String reportedMissingSoundId;

    @Nullable private static String reportedUnknownCategory;

    private PoliceHatMusic() {}

    /** Reconciles the player's hat with the music once per client tick. */
    public static void tick(Minecraft minecraft) {
        SoundManager soundManager = minecraft.getSoundManager();
        LocalPlayer player = minecraft.player;
        PoliceHatSoundSettings settings = PoliceHatSoundConfig.getSettings();
        // With music disabled no lookup runs, so no missing-sound warning is logged and soundId
        // stays null.
        String soundId = settings.isMusicEnabled() ? getPlayableSoundIdOrNull(soundManager, settings) : null;
        if (soundId != null) {
            // Check the category only when there is music to play - warning about a category nobody will
            // ever hear is noise.
            reportUnknownCategoryOnce(settings);
        }
        // A null soundId (music disabled, or neither the configured sound nor the mod's exists)
        // makes wearing false, so STATE is told the same as if the hat were off.
        boolean wearing = soundId != null && player != null && PoliceHatContent.isWornBy(player);
        // A non-looping track that has ended makes this false even though `playing` is still set.
        boolean soundActive = playing != null && soundManager.isActive(playing);

        switch (STATE.tick(wearing, soundActive, settings)) {
            case START -> start(soundManager, soundId, settings);
            case STOP -> stop(soundManager);
            case NONE -> {
                // Once the state says nothing is playing, the finished instance is forgotten.
                if (!STATE.isPlaying()) {
                    playing = null;
                }
            }
        }
    }

    /** Whether this client's sound manager knows {@code soundId}. */
    public static boolean hasRegisteredSound(String soundId) {
        return PoliceHatSoundLookup.hasSound(Minecraft.getInstance().getSoundManager(), soundId);
    }

    // --- Keeping it playing ---

    /** Starts a fresh music instance, forgetting any previous one. */
    private static void start(SoundManager soundManager, String soundId, PoliceHatSoundSettings settings) {
        // Cleared before playing, so a refused start leaves no stale instance for the next tick's
        // isActive check.
        playing = null;
        SoundInstance instance = PoliceHatSoundLookup.createMusic(soundId, settings);
        soundManager.play(instance);
        // The sound engine can refuse a sound without throwing, so ask whether it is actually running
        // and let `STATE` know when it is not.
        if (soundManager.isActive(instance)) {
            playing = instance;
        } else {
            STATE.onStartRefused();
        }
    }

    /** Stops whatever instance we started and forgets it. Safe to call when nothing is playing. */
    private static void stop(SoundManager soundManager) {
        if (playing != null) {
            soundManager.stop(playing);
            playing = null;
        }
    }

    /**
     * The configured sound if this game actually knows it, otherwise the mod's own track, otherwise
     * nothing at all. The fallback keeps a typo in the config file from leaving the hat silent,
     * while still warning - once per value of the option, not once per tick.
     */
    private static @Nullable String getPlayableSoundIdOrNull(SoundManager soundManager, PoliceHatSoundSettings settings) {
        String configured = settings.getMusicSoundId();
        if (PoliceHatSoundLookup.hasSound(soundManager, configured)) {
            reportedMissingSoundId = null;
            return configured;
        }
        String fallback = PoliceHatSoundLookup.getModMusicId();
        boolean hasFallback = PoliceHatSoundLookup.hasSound(soundManager, fallback);
        // The warning is logged only when there is a fallback to name. With neither sound
        // available nothing is logged, and the method returns null.
        if (hasFallback && !configured.equals(reportedMissingSoundId)) {
            reportedMissingSoundId = configured;
            LOGGER.warn(
                    "music.sound is \"{}\", which is not a sound this game has; playing {} instead",
                    configured,
                    fallback
            );
        }
        return hasFallback ? fallback : null;
    }

    /**
     * Warns about a category this game does not have, once per value of the option, like
     * {@link #getPlayableSoundIdOrNull(SoundManager, PoliceHatSoundSettings)}.
     */
    private static void reportUnknownCategoryOnce(PoliceHatSoundSettings settings) {
        String category = settings.getMusicCategory();
        // The configured category is real: forget the last report, so a later typo is reported again.
        if (PoliceHatSoundCategory.getSourceOrNull(category) != null) {
            reportedUnknownCategory = null;
            return;
        }
        // Compared with the last report only, so switching between two bad values warns on every
        // switch.
        if (!category.equals(reportedUnknownCategory)) {
            reportedUnknownCategory = category;
            LOGGER.warn(
                    "music.category is \"{}\", which is not a sound category this game has; using {}",
                    category,
                    PoliceHatSoundCategory.getDefaultSource().name().toLowerCase(Locale.ROOT)
            );
        }
    }
}
