/*
 * Drives one PoliceHatMusicState through sequences of tick calls and compares each returned action
 * with NONE, START or STOP. Each tick passes two flags, whether the hat is worn and whether the
 * sound is still playing, along with the sound settings. JUnit makes a new test instance per
 * method, so every sequence starts from a fresh state.
 */
package dev.welvotra.policehat;

import static dev.welvotra.policehat.PoliceHatMusicState.Action.NONE;
import static dev.welvotra.policehat.PoliceHatMusicState.Action.START;
import static dev.welvotra.policehat.PoliceHatMusicState.Action.STOP;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import dev.welvotra.policehat.config.PoliceHatSoundSettings;

import org.junit.jupiter.api.Test;

/** The start/stop rules of the root-package {@link PoliceHatMusicState}, one tick per list entry. */
class PoliceHatMusicStateTest {

    /**
     * The two settings differ only in the loop flag.
     */
    private static final PoliceHatSoundSettings LOOPING = settings(true, 1.0f, true);
    private static final PoliceHatSoundSettings ONCE = settings(true, 1.0f, false);

    private final PoliceHatMusicState state = new PoliceHatMusicState();

    @Test
    void startsWhenWornAndLeavesAnActiveSoundAlone() {
        // Worn with nothing playing starts the music; worn and already playing leaves it alone.
        assertEquals(List.of(NONE, START, NONE), List.of(
                state.tick(false, false, LOOPING),
                state.tick(true, false, LOOPING),
                state.tick(true, true, LOOPING)));
    }

    @Test
    void stopsWhenTheHatComesOffOrMusicIsDisabled() {
        final PoliceHatSoundSettings disabled = settings(false, 1.0f, true);
        // Taking the hat off or disabling music both stop a playing sound. With music disabled and
        // nothing playing, nothing starts.
        assertEquals(List.of(START, STOP, START, STOP, NONE), List.of(
                state.tick(true, false, LOOPING),
                state.tick(false, true, LOOPING),
                state.tick(true, false, LOOPING),
                state.tick(true, true, disabled),
                state.tick(true, false, disabled)));
    }

    @Test
    void restartsWhenASettingChanges() {
        final PoliceHatSoundSettings quieter = settings(true, 0.5f, true);
        // A volume change from 1.0 to 0.5 stops the playing sound, and the next tick with nothing
        // playing starts it again with the new settings.
        assertEquals(List.of(START, STOP, START, NONE), List.of(
                state.tick(true, false, LOOPING),
                state.tick(true, true, quieter),
                state.tick(true, false, quieter),
                state.tick(true, true, quieter)));
    }

    @Test
    void restartsALoopingTrackThatEnded() {
        // A looping track that is no longer playing while worn is started again.
        assertEquals(List.of(START, NONE, START), List.of(
                state.tick(true, false, LOOPING),
                state.tick(true, true, LOOPING),
                state.tick(true, false, LOOPING)));
    }

    @Test
    void playsANonLoopingTrackOncePerWearing() {
        // After a non-looping track starts, worn ticks with nothing playing give NONE until the
        // hat is taken off and put on again.
        assertEquals(List.of(START, NONE, NONE, NONE, START), List.of(
                state.tick(true, false, ONCE),
                state.tick(true, false, ONCE),
                state.tick(true, false, ONCE),
                state.tick(false, false, ONCE),
                state.tick(true, false, ONCE)));
    }

    @Test
    void doesNotRetryARefusedStartUntilTheHatIsPutOnAgain() {
        assertEquals(START, state.tick(true, false, LOOPING));
        // After a refused start, worn ticks give NONE until a tick with the hat off.
        state.onStartRefused();
        assertEquals(List.of(NONE, NONE, NONE, START), List.of(
                state.tick(true, false, LOOPING),
                state.tick(true, false, LOOPING),
                state.tick(false, false, LOOPING),
                state.tick(true, false, LOOPING)));
    }

    private static PoliceHatSoundSettings settings(final boolean enabled, final float volume, final boolean looping) {
        // Pitch 1.0, category "records" and the hat's sound id are the same in every test.
        return new PoliceHatSoundSettings(enabled, volume, 1.0f, "records", looping, "policehat:police_hat_music");
    }
}
