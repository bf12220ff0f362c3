package dev.welvotra.policehat.content;

import lombok.experimental.UtilityClass;

import net.minecraft.sounds.SoundEvent;

/**
 * The hat's one piece of music: {@code police_hat_music}.
 */
@UtilityClass
public class PoliceHatSounds {

    /**
     * Creates a new variable-range sound event for the hat's music.
     */
    public static SoundEvent createAndGetMusic() {
        // Variable range means the audible distance follows the volume. Each call makes a new
        // event, so register only one.
        return SoundEvent.createVariableRangeEvent(PoliceHatIds.createAndGetId("police_hat_music"));
    }
}
