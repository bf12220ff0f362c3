package dev.welvotra.policehat.music;

import dev.welvotra.policehat.config.PoliceHatSoundSettings;

import lombok.Getter;

import org.jetbrains.annotations.Nullable;

/**
 * Pure decision logic for when the music starts, stops, and is allowed to return - no audio, just the
 * rules.
 *
 * <p>The rules, in the order they bite:
 * <ul>
 *     <li><b>Nothing worth hearing.</b> Not wearing, or music switched off: reset and stop.</li>
 *     <li><b>The settings changed.</b> When the settings differ from those the current play began under,
 *     the play stops and a fresh one may start under the new settings.</li>
 *     <li><b>Still playing.</b> While the sound is active, there is nothing to do.</li>
 *     <li><b>Already had our say.</b> A non-looping track that ended is not started again during the same
 *     wearing.</li>
 *     <li><b>Everything else:</b> start it.</li>
 * </ul>
 */
public final class PoliceHatMusicState {

    /** Whether a start is outstanding and not yet withdrawn - i.e. whether the sound should be sounding. */
    @Getter
    private boolean playing;

    /**
     * The settings the current play began under - null outside a play, so the first start is not mistaken
     * for a settings change.
     */
    @Nullable
    private PoliceHatSoundSettings playingSettings;

    /**
     * Whether this wearing has had its say - a track that ended without looping. Without this a non-looping
     * track would be restarted as soon as it ended.
     */
    private boolean doneForThisWearing;

    /**
     * Decides this tick's move given whether the hat is on and the settings it wants.
     *
     * @param wearing     whether the local player wears the police hat
     * @param soundActive whether the sound is currently active
     * @param settings    the music settings to hold going forward
     */
    public PoliceHatMusicAction runTick(boolean wearing, boolean soundActive, PoliceHatSoundSettings settings) {
        // Checked first, so taking the hat off or disabling music beats every later rule. Clearing
        // doneForThisWearing means the next wearing plays again.
        if (!wearing || !settings.isMusicEnabled()) {
            // The hat came off or music is disabled - clear the slate so the next wearing starts from scratch.
            this.doneForThisWearing = false;
            this.playingSettings = null;
            return stopIfPlaying();
        }
        // A finished non-looping track leaves playingSettings set. A settings change then resets
        // doneForThisWearing and falls through to START, so it plays again.
        if (this.playingSettings != null && !settings.equals(this.playingSettings)) {
            // The settings changed mid-play: stop, and let the new settings start a fresh play.
            this.doneForThisWearing = false;
            this.playingSettings = null;
            if (this.playing) {
                // The STOP goes out this tick. Since playingSettings is now null, the fresh start
                // comes on the next tick.
                return stopIfPlaying();
            }
        }
        if (this.playing) {
            // The caller reports soundActive, and while it is true nothing changes.
            if (soundActive) {
                return PoliceHatMusicAction.NONE;
            }
            // the sound has ended: a non-looping track is done for this wearing
            this.playing = false;
            // A looping track that ended falls through and is started again in this same tick.
            if (!settings.isMusicLooping()) {
                this.doneForThisWearing = true;
                return PoliceHatMusicAction.NONE;
            }
        }
        if (this.doneForThisWearing) {
            return PoliceHatMusicAction.NONE;
        }
        // Remembering the settings lets later ticks spot a change mid-play.
        this.playing = true;
        this.playingSettings = settings;
        return PoliceHatMusicAction.START;
    }

    /**
     * Clears the playing flag after the sound could not be started, and marks this wearing as done so the
     * start is not retried every tick.
     */
    public void markStartRefused() {
        // For the caller to use after a START it could not honour. The wearing stays silent until
        // the hat comes off, music is disabled or the settings change.
        this.playing = false;
        this.doneForThisWearing = true;
    }

    /**
     * Only the first tick after a play returns STOP; later ticks return NONE.
     */
    private PoliceHatMusicAction stopIfPlaying() {
        if (!this.playing) {
            return PoliceHatMusicAction.NONE;
        }
        this.playing = false;
        return PoliceHatMusicAction.STOP;
    }
}
