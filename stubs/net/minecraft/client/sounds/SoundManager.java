// Stand-in for Minecraft's SoundManager: knows the sound events of every sounds.json and plays instances of them.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundEvent;

import org.jetbrains.annotations.Nullable;

public class SoundManager {

    /** How long, in ticks, a track that does not loop plays before it ends. */
    public static final int TRACK_LENGTH_TICKS = 20;

    private final Map<Identifier, SoundEvent> events = new HashMap<>();
    /** Each playing instance, with the ticks it has left (a looping one is not counted down). */
    private final Map<SoundInstance, Integer> playing = new LinkedHashMap<>();
    private final List<SoundInstance> refused = new ArrayList<>();

    public SoundManager() {
        ResourceManager.readJsonInEveryNamespace("sounds.json").forEach((namespace, json) -> json.keySet().forEach(name -> {
            Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
            events.put(id, new SoundEvent(id));
        }));
    }

    public @Nullable SoundEvent getSoundEvent(Identifier id) {
        return events.get(id);
    }

    /** Starts {@code sound}; like the game's engine, it refuses an unknown event and a silent volume. */
    public void play(SoundInstance sound) {
        if (getSoundEvent(sound.getLocation()) != null && sound.getVolume() > 0.0F) {
            playing.put(sound, TRACK_LENGTH_TICKS);
        } else {
            refused.add(sound);
        }
    }

    public boolean isActive(SoundInstance sound) {
        return playing.containsKey(sound);
    }

    public void stop(SoundInstance sound) {
        playing.remove(sound);
    }

    /** One game tick: a track that does not loop ends when its length has played. */
    public void tick() {
        playing.replaceAll((sound, left) -> sound.isLooping() ? left : left - 1);
        playing.values().removeIf(left -> left <= 0);
    }

    public List<SoundInstance> getPlayingSounds() {
        return new ArrayList<>(playing.keySet());
    }

    /** Every sound {@link #play} refused, in order. */
    public List<SoundInstance> getRefusedSounds() {
        return refused;
    }
}
