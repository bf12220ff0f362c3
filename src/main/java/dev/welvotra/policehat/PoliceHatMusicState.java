package dev.welvotra.policehat;

import dev.welvotra.policehat.config.PoliceHatSoundSettings;

import org.jetbrains.annotations.Nullable;

/**
 * Decides, once a tick, whether the music should start, stop, or be left as it is.
 *
 * <p>It is deliberately blind to the game. It knows whether the hat is on, whether its own sound is still playing, and what
 * the player has configured, and it turns those three facts into an instruction. That makes it easy to test.
 */
public final class PoliceHatMusicState {

    public enum Action {
        /** Nothing to do this tick. */
        NONE,
        /** Start the music now. */
        START,
        /** Stop the music now. */
        STOP
    }

    /**
     * True from a START until the STOP, the end of the song, or a refused start.
     */
    private boolean playing;

    /**
     * The settings the current music was started with. Null when nothing has started since the
     * last reset.
     */
    private @Nullable PoliceHatSoundSettings playingSettings;

    /**
     * Set when a non-looping song has ended or a start was refused, so that the music does not start again until the hat
     * comes off or the settings change.
     */
    private boolean isDoneForThisWearing;

    /**
     * Decides what to do about the music this tick.
     *
     * @param wearing     whether the hat is worn this tick.
     * @param soundActive whether Minecraft's sound engine still has the music active.
     * @param settings    the player's sound configuration as of this tick.
     */
    public Action tick(final boolean wearing, final boolean soundActive, final PoliceHatSoundSettings settings) {
        // Any tick with the hat off or the music disabled clears every flag, so the next wearing
        // starts fresh.
        if (!wearing || !settings.isMusicEnabled()) {
            // Hat off or music disabled: reset for the next wearing and stop anything still playing.
            isDoneForThisWearing = false;
            playingSettings = null;
            if (playing) {
                playing = false;
                return Action.STOP;
            }
            return Action.NONE;
        }

        // This runs before the playing check, so a change also clears the done flag of a
        // non-looping song that has already ended. If nothing is playing, control falls through
        // and the music starts again on this same tick.
        if (playingSettings != null && !settings.equals(playingSettings)) {
            // The settings have changed since playback started, so start over with the new ones.
            isDoneForThisWearing = false;
            playingSettings = null;
            if (playing) {
                playing = false;
                return Action.STOP;
            }
        }

        if (playing) {
            if (soundActive) {
                return Action.NONE;
            }
            // The song has ended. A non-looping song stays ended until the hat comes off or the settings change.
            playing = false;
            // A non-looping song returns NONE here. Every later tick then returns NONE at
            // isDoneForThisWearing, until the hat comes off or the settings change.
            if (!settings.isMusicLooping()) {
                isDoneForThisWearing = true;
                return Action.NONE;
            }
            // fall through - a looping song has ended, so it is about to start again.
        }

        if (isDoneForThisWearing) {
            return Action.NONE;
        }

        // A looping song reaches this line on the same tick its end is noticed, so it restarts
        // with no silent tick.
        playing = true;
        playingSettings = settings;
        return Action.START;
    }

    /**
     * Called when the listener asked to play but the engine did not comply.
     * Treating this the same as a song that has played out stops it being retried every tick.
     */
    public void onStartRefused() {
        // playingSettings is kept, so a later settings change still clears the done flag and tries
        // to start again.
        playing = false;
        isDoneForThisWearing = true;
    }

    public boolean isPlaying() {
        return playing;
    }
}
