// Stand-in for Minecraft's SimpleSoundInstance: a sound instance that keeps what it is given.
package net.minecraft.client.resources.sounds;

import java.util.Random;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {

    private final Identifier location;
    private final SoundSource source;
    private final float volume;
    private final float pitch;
    private final Random random;
    private final boolean looping;
    private final int delay;
    private final Attenuation attenuation;
    private final double x;
    private final double y;
    private final double z;
    private final boolean relative;

    /**
     * The random, delay, attenuation, position and relative flag are stored, but no getter reads
     * them here, unlike Minecraft's sound instance, which hands them to the sound engine.
     */
    public SimpleSoundInstance(Identifier location, SoundSource source, float volume, float pitch, Random random, boolean looping,
            int delay, Attenuation attenuation, double x, double y, double z, boolean relative) {
        this.location = location;
        this.source = source;
        this.volume = volume;
        this.pitch = pitch;
        this.random = random;
        this.looping = looping;
        this.delay = delay;
        this.attenuation = attenuation;
        this.x = x;
        this.y = y;
        this.z = z;
        this.relative = relative;
    }

    @Override
    public Identifier getLocation() {
        return location;
    }

    @Override
    public SoundSource getSource() {
        return source;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public float getPitch() {
        return pitch;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }
}
