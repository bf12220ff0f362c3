/*
 * Feeds a PoliceHatMusicState one runTick call per tick and checks the START, STOP or NONE answers
 * in call order. Each call passes whether the hat is worn, whether its sound is playing, and the
 * settings.
 */
package dev.welvotra.policehat.music;

import static dev.welvotra.policehat.music.PoliceHatMusicAction.NONE;
import static dev.welvotra.policehat.music.PoliceHatMusicAction.START;
import static dev.welvotra.policehat.music.PoliceHatMusicAction.STOP;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import dev.welvotra.policehat.config.PoliceHatSoundSettings;

import org.junit.jupiter.api.Test;

/** The start/stop rules of {@link PoliceHatMusicState}, one tick per list entry. */
class PoliceHatMusicStateTest {

    private static final PoliceHatSoundSettings LOOPING = settings(true, 1.0f, true);
    private static final PoliceHatSoundSettings ONCE = settings(true, 1.0f, false);

    /**
     * Per-instance, and JUnit Jupiter makes a new test instance per method by default, so every
     * test starts from a fresh state.
     */
    private final PoliceHatMusicState state = new PoliceHatMusicState();

    @Test
    void startsWhenWornAndLeavesAnActiveSoundAlone() {
        assertEquals(List.of(NONE, START, NONE), List.of(
                state.runTick(false, false, LOOPING),
                state.runTick(true, false, LOOPING),
                state.runTick(true, true, LOOPING)));
    }

    @Test
    void stopsWhenTheHatComesOffOrMusicIsDisabled() {
        final PoliceHatSoundSettings disabled = settings(false, 1.0f, true);
        // Hat off while playing gives STOP; music disabled while playing gives STOP, then NONE as
        // nothing plays.
        assertEquals(List.of(START, STOP, START, STOP, NONE), List.of(
                state.runTick(true, false, LOOPING),
                state.runTick(false, true, LOOPING),
                state.runTick(true, false, LOOPING),
                state.runTick(true, true, disabled),
                state.runTick(true, false, disabled)));
    }

    @Test
    void restartsWhenASettingChanges() {
        final PoliceHatSoundSettings quieter = settings(true, 0.5f, true);
        // Volume 1.0 to 0.5 while playing: STOP, then START with the new settings, then NONE.
        assertEquals(List.of(START, STOP, START, NONE), List.of(
                state.runTick(true, false, LOOPING),
                state.runTick(true, true, quieter),
                state.runTick(true, false, quieter),
                state.runTick(true, true, quieter)));
    }

    @Test
    void restartsALoopingTrackThatEnded() {
        // Worn, looping and no longer playing counts as ended, so it starts again.
        assertEquals(List.of(START, NONE, START), List.of(
                state.runTick(true, false, LOOPING),
                state.runTick(true, true, LOOPING),
                state.runTick(true, false, LOOPING)));
    }

    @Test
    void playsANonLoopingTrackOncePerWearing() {
        // Worn but not playing after a one-shot START gives NONE; only taking the hat off and
        // putting it back gives START.
        assertEquals(List.of(START, NONE, NONE, NONE, START), List.of(
                state.runTick(true, false, ONCE),
                state.runTick(true, false, ONCE),
                state.runTick(true, false, ONCE),
                state.runTick(false, false, ONCE),
                state.runTick(true, false, ONCE)));
    }

    @Test
    void doesNotRetryARefusedStartUntilTheHatIsPutOnAgain() {
        assertEquals(START, state.runTick(true, false, LOOPING));
        // Right after a START; worn ticks then return NONE, and only wearing the hat again gives
        // START.
        state.markStartRefused();
        assertEquals(List.of(NONE, NONE, NONE, START), List.of(
                state.runTick(true, false, LOOPING),
                state.runTick(true, false, LOOPING),
                state.runTick(false, false, LOOPING),
                state.runTick(true, false, LOOPING)));
    }

    private static PoliceHatSoundSettings settings(final boolean enabled, final float volume, final boolean looping) {
        // Only enabled, volume and looping vary; the other three arguments are fixed.
        return new PoliceHatSoundSettings(enabled, volume, 1.0f, "records", looping, "policehat:police_hat_music");
    }
}
