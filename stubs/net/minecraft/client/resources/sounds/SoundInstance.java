// Stand-in for Minecraft's SoundInstance: one playing of a sound.
package net.minecraft.client.resources.sounds;

import java.util.Random;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {

    /**
     * Gives a java.util.Random here, where Minecraft gives a RandomSource.
     */
    static Random createUnseededRandom() {
        return new Random();
    }

    Identifier getLocation();

    SoundSource getSource();

    float getVolume();

    float getPitch();

    boolean isLooping();

    enum Attenuation {
        NONE, LINEAR
    }
}
